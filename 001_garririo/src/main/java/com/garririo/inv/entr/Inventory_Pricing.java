/*
 * Lets the user edit one item's MRP and its prices excluding and including tax, then saves the
 * whole item. The constructor loads the InvMaster for the id through InvLoader, keeps it in inv
 * and writes the three prices into the fields through Decimals.get2. The Save button calls
 * savePrices. savePrices parses the three fields into inv and passes the whole object to
 * Fs_InvMaster.update, the same call Inventory_Update makes when it edits an item. Every other
 * field of the item therefore goes back with the values it had when loaded. A true result closes
 * the frame; false shows a message and leaves it open.
 */
package com.garririo.inv.entr;

import com.melrenia.db.inv.master.db.InvLoader;
import com.melrenia.db.inv.master.fs.Fs_InvMaster;
import com.melrenia.db.models.inv.InvMaster;
import com.peasx.desktop.utils.xtra.Decimals;

import javax.swing.JOptionPane;

/**
 * The prices of one item (MRP, price excluding and including tax), written back with the whole
 * item. A successful save closes the frame.
 */
public class Inventory_Pricing extends javax.swing.JInternalFrame {

    /**
     * The fields are filled from whatever InvLoader returns for invId, so the id must name an item
     * it can load.
     */
    public Inventory_Pricing(String invId) {
        initComponents();
        inv = new InvLoader().getInventory(invId);
        l_ItemName.setText(inv.getItemCode() + "  " + inv.getItemName());
        // All three prices are shown through Decimals.get2 but read back with Double.parseDouble.
        // The text in each field must therefore be something parseDouble accepts when Save is
        // pressed.
        tf_Mrp.setText(Decimals.get2(inv.getMrp()));
        tf_PriceExcl.setText(Decimals.get2(inv.getPriceExclTax()));
        tf_PriceIncl.setText(Decimals.get2(inv.getPriceInclTax()));
    }

    /**
     * The setters run in field order: MRP, then the price excluding tax, then the price including
     * tax. If the second or third field fails to parse, NumberFormatException stops the method
     * after the earlier setters have already changed inv, but nothing has been written yet. Each
     * price is taken as typed; none is worked out from another or from the item's tax percentage.
     */
    private void savePrices() {
        inv.setMrp(Double.parseDouble(tf_Mrp.getText().trim()));
        inv.setPriceExclTax(Double.parseDouble(tf_PriceExcl.getText().trim()));
        inv.setPriceInclTax(Double.parseDouble(tf_PriceIncl.getText().trim()));
        // update receives the whole InvMaster, not just the three prices. On a false result the
        // frame stays open, so the user can press Save again to retry with the same fields.
        if (new Fs_InvMaster().update(inv)) {
            dispose();
        } else {
            JOptionPane.showMessageDialog(this, "Prices not saved.");
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        l_ItemName = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        tf_Mrp = new javax.swing.JTextField();
        tf_PriceExcl = new javax.swing.JTextField();
        tf_PriceIncl = new javax.swing.JTextField();
        Btn_Save = new javax.swing.JButton();

        setClosable(true);
        setResizable(true);
        setTitle("ITEM PRICES");
        getContentPane().setLayout(new java.awt.GridBagLayout());

        // The name label spans both columns, caption and field, across the top of the form.
        l_ItemName.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(20, 20, 10, 20);
        getContentPane().add(l_ItemName, gridBagConstraints);

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("MRP");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 10);
        getContentPane().add(jLabel1, gridBagConstraints);

        tf_Mrp.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        tf_Mrp.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 20);
        getContentPane().add(tf_Mrp, gridBagConstraints);

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel2.setText("Price (Excl. Tax)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 10);
        getContentPane().add(jLabel2, gridBagConstraints);

        // Only this field sets a column count. The other two price fields fill the same column
        // horizontally, so all three take the width it sets.
        tf_PriceExcl.setColumns(12);
        tf_PriceExcl.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        tf_PriceExcl.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 20);
        getContentPane().add(tf_PriceExcl, gridBagConstraints);

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel3.setText("Price (Incl. Tax)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 10);
        getContentPane().add(jLabel3, gridBagConstraints);

        tf_PriceIncl.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        tf_PriceIncl.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 20);
        getContentPane().add(tf_PriceIncl, gridBagConstraints);

        Btn_Save.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        Btn_Save.setText("SAVE");
        Btn_Save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Btn_SaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        // This row's weighty takes all the extra height on resize, so the price rows stay together
        // at the top. The EAST anchor keeps the button at the right edge of the field column.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(15, 0, 20, 20);
        getContentPane().add(Btn_Save, gridBagConstraints);

        // pack sizes the frame to the preferred sizes of the grid, chiefly the name label and the
        // twelve-column price field.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void Btn_SaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Btn_SaveActionPerformed
        savePrices();
    }//GEN-LAST:event_Btn_SaveActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton Btn_Save;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel l_ItemName;
    private javax.swing.JTextField tf_Mrp;
    private javax.swing.JTextField tf_PriceExcl;
    private javax.swing.JTextField tf_PriceIncl;
    // End of variables declaration//GEN-END:variables
    InvMaster inv;
}
