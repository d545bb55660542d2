package com.garririo.inv.entr;

import com.melrenia.db.inv.master.db.InvLoader;
import com.melrenia.db.inv.master.fs.Fs_InvMaster;
import com.melrenia.db.models.inv.InvMaster;
import com.peasx.desktop.utils.xtra.Decimals;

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
 * The prices of one item (MRP, price excluding and including tax), written back with the whole
 * item. A successful save closes the frame.
 */
public class Inventory_Pricing extends javax.swing.JInternalFrame {

    public Inventory_Pricing(String invId) {
        initComponents();
        inv = new InvLoader().getInventory(invId);
        l_ItemName.setText(inv.getItemCode() + "  " + inv.getItemName());
        tf_Mrp.setText(Decimals.get2(inv.getMrp()));
        tf_PriceExcl.setText(Decimals.get2(inv.getPriceExclTax()));
        tf_PriceIncl.setText(Decimals.get2(inv.getPriceInclTax()));
    }

    private void savePrices() {
        inv.setMrp(Double.parseDouble(tf_Mrp.getText().trim()));
        inv.setPriceExclTax(Double.parseDouble(tf_PriceExcl.getText().trim()));
        inv.setPriceInclTax(Double.parseDouble(tf_PriceIncl.getText().trim()));
        if (new Fs_InvMaster().update(inv)) {
            dispose();
        } else {
            JOptionPane.showMessageDialog(this, "Prices not saved.");
        }
    }

    private void initComponents() {

        l_ItemName = new JLabel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        tf_Mrp = new JTextField();
        tf_PriceExcl = new JTextField();
        tf_PriceIncl = new JTextField();
        Btn_Save = new JButton();

        setClosable(true);
        setResizable(true);
        setTitle("ITEM PRICES");
        getContentPane().setLayout(new GridBagLayout());

        l_ItemName.setFont(new Font("Tahoma", Font.BOLD, 14));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(20, 20, 10, 20);
        getContentPane().add(l_ItemName, gridBagConstraints);

        jLabel1.setText("MRP");
        addRow(jLabel1, tf_Mrp, 1);
        jLabel2.setText("Price (Excl. Tax)");
        tf_PriceExcl.setColumns(12);
        addRow(jLabel2, tf_PriceExcl, 2);
        jLabel3.setText("Price (Incl. Tax)");
        addRow(jLabel3, tf_PriceIncl, 3);

        Btn_Save.setFont(new Font("Tahoma", Font.PLAIN, 14));
        Btn_Save.setText("SAVE");
        Btn_Save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Btn_SaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 0, 20, 20);
        getContentPane().add(Btn_Save, gridBagConstraints);

        pack();
    }

    private void addRow(JLabel label, JTextField field, int row) {
        label.setFont(new Font("Tahoma", Font.PLAIN, 14));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = row;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 20, 5, 10);
        getContentPane().add(label, gridBagConstraints);

        field.setFont(new Font("Tahoma", Font.PLAIN, 14));
        field.setHorizontalAlignment(JTextField.RIGHT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = row;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 20);
        getContentPane().add(field, gridBagConstraints);
    }

    private void Btn_SaveActionPerformed(ActionEvent evt) {
        savePrices();
    }

    InvMaster inv;

    private JButton Btn_Save;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel l_ItemName;
    private JTextField tf_Mrp;
    private JTextField tf_PriceExcl;
    private JTextField tf_PriceIncl;
}
