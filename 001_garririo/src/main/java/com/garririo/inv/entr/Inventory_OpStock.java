package com.garririo.inv.entr;

import com.melrenia.db.inv.master.db.InvLoader;
import com.melrenia.db.inv.master.fs.Fs_InvMaster;
import com.melrenia.db.models.inv.InvMaster;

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
 * The opening stock of one item. The closing stock follows it (opening + inward - outward). A
 * successful save closes the frame.
 */
public class Inventory_OpStock extends javax.swing.JInternalFrame {

    public Inventory_OpStock(String invId) {
        initComponents();
        inv = new InvLoader().getInventory(invId);
        l_ItemName.setText(inv.getItemCode() + "  " + inv.getItemName());
        tf_OpStock.setText(String.valueOf(inv.getOpeningStock()));
        l_Unit.setText(inv.getSubUnit());
    }

    private void saveStock() {
        double opening = Double.parseDouble(tf_OpStock.getText().trim());
        inv.setOpeningStock(opening);
        inv.setClosingStock(opening + inv.getInwardStock() - inv.getOutwardStock());
        if (new Fs_InvMaster().updateOpStock(inv)) {
            dispose();
        } else {
            JOptionPane.showMessageDialog(this, "Opening stock not saved.");
        }
    }

    private void initComponents() {

        l_ItemName = new JLabel();
        jLabel1 = new JLabel();
        tf_OpStock = new JTextField();
        l_Unit = new JLabel();
        Btn_Save = new JButton();

        setClosable(true);
        setResizable(true);
        setTitle("OPENING STOCK");
        getContentPane().setLayout(new GridBagLayout());

        l_ItemName.setFont(new Font("Tahoma", Font.BOLD, 14));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(20, 20, 10, 20);
        getContentPane().add(l_ItemName, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", Font.PLAIN, 14));
        jLabel1.setText("Opening Stock");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 20, 5, 10);
        getContentPane().add(jLabel1, gridBagConstraints);

        tf_OpStock.setFont(new Font("Tahoma", Font.PLAIN, 14));
        tf_OpStock.setHorizontalAlignment(JTextField.RIGHT);
        tf_OpStock.setColumns(12);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        getContentPane().add(tf_OpStock, gridBagConstraints);

        l_Unit.setFont(new Font("Tahoma", Font.PLAIN, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 20);
        getContentPane().add(l_Unit, gridBagConstraints);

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
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 0, 20, 20);
        getContentPane().add(Btn_Save, gridBagConstraints);

        pack();
    }

    private void Btn_SaveActionPerformed(ActionEvent evt) {
        saveStock();
    }

    InvMaster inv;

    private JButton Btn_Save;
    private JLabel jLabel1;
    private JLabel l_ItemName;
    private JLabel l_Unit;
    private JTextField tf_OpStock;
}
