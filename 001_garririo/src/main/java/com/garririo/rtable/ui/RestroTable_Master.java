package com.garririo.rtable.ui;

import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rtable.db.RestroTable_Loader;
import com.melrenia.db.rtable.fs.FSRestroTable_Save;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * A restaurant table's name and type. An empty id makes a new table (Empty, value 0) in Firestore;
 * a known id edits the local row and writes it back. The live sync brings the change to the local
 * list and the dashboard. A successful save closes the frame.
 */
public class RestroTable_Master extends javax.swing.JInternalFrame {

    public RestroTable_Master(String tableId) {
        initComponents();
        if (!tableId.isEmpty()) {
            table = new RestroTable_Loader().getById(tableId);
            tf_Name.setText(table.getTblName());
            tf_Type.setText(table.getTblType());
        }
    }

    private void saveTable() {
        table.setTblName(tf_Name.getText().trim());
        table.setTblType(tf_Type.getText().trim());
        boolean saved;
        if (table.getId().isEmpty()) {
            table.setStatus("Empty");
            table.setCurrValue(0);
            saved = !new FSRestroTable_Save().insert(table).isEmpty();
        } else {
            saved = new FSRestroTable_Save().update(table);
        }
        if (saved) {
            dispose();
        } else {
            JOptionPane.showMessageDialog(this, "Table not saved.");
        }
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        tf_Name = new JTextField();
        tf_Type = new JTextField();
        Btn_Save = new JButton();

        setClosable(true);
        setResizable(true);
        setTitle("RESTAURANT TABLE");
        getContentPane().setLayout(new GridBagLayout());

        jLabel1.setFont(new Font("Tahoma", Font.PLAIN, 14));
        jLabel1.setText("Table Name");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(20, 20, 5, 10);
        getContentPane().add(jLabel1, gridBagConstraints);

        tf_Name.setFont(new Font("Tahoma", Font.PLAIN, 14));
        tf_Name.setColumns(20);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(20, 0, 5, 20);
        getContentPane().add(tf_Name, gridBagConstraints);

        jLabel2.setFont(new Font("Tahoma", Font.PLAIN, 14));
        jLabel2.setText("Table Type");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 20, 5, 10);
        getContentPane().add(jLabel2, gridBagConstraints);

        tf_Type.setFont(new Font("Tahoma", Font.PLAIN, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 20);
        getContentPane().add(tf_Type, gridBagConstraints);

        Btn_Save.setFont(new Font("Tahoma", Font.PLAIN, 14));
        Btn_Save.setText("SAVE");
        Btn_Save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Btn_SaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 0, 20, 20);
        getContentPane().add(Btn_Save, gridBagConstraints);

        pack();
    }

    private void Btn_SaveActionPerformed(ActionEvent evt) {
        saveTable();
    }

    RestroTable table = new RestroTable();

    private JButton Btn_Save;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JTextField tf_Name;
    private JTextField tf_Type;
}
