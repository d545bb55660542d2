/*
 * Lets the user edit one item's opening stock and saves it back. The constructor loads the item by
 * id through InvLoader, keeps the returned InvMaster in inv, and fills the name label, the stock
 * field and the unit label from it. The Save button calls saveStock. saveStock changes inv in
 * place, recomputes the closing stock from the item's other stock figures and passes inv to
 * Fs_InvMaster.updateOpStock. A true result closes the frame; false shows a message and leaves the
 * frame open with the typed value.
 */
package com.garririo.inv.entr;

import com.melrenia.db.inv.master.db.InvLoader;
import com.melrenia.db.inv.master.fs.Fs_InvMaster;
import com.melrenia.db.models.inv.InvMaster;

import javax.swing.JOptionPane;

/**
 * The opening stock of one item. The closing stock follows it (opening + inward - outward). A
 * successful save closes the frame.
 */
public class Inventory_OpStock extends javax.swing.JInternalFrame {

    /**
     * Every field is filled from whatever InvLoader returns for invId, so the id must name an item
     * it can load.
     */
    public Inventory_OpStock(String invId) {
        initComponents();
        inv = new InvLoader().getInventory(invId);
        l_ItemName.setText(inv.getItemCode() + "  " + inv.getItemName());
        tf_OpStock.setText(String.valueOf(inv.getOpeningStock()));
        // The label beside the stock field shows the item's sub unit, not its unit.
        l_Unit.setText(inv.getSubUnit());
    }

    private void saveStock() {
        // The text is trimmed, so spaces around the number still parse. Text that
        // Double.parseDouble cannot read throws NumberFormatException here, before inv is changed
        // or anything is written.
        double opening = Double.parseDouble(tf_OpStock.getText().trim());
        inv.setOpeningStock(opening);
        // Inward and outward stock stay as loaded, so closing stock moves by exactly as much as
        // opening stock does. Example: opening 10, inward 25 and outward 7 give a closing stock of
        // 28; changing opening to 12 gives 30.
        inv.setClosingStock(opening + inv.getInwardStock() - inv.getOutwardStock());
        // Only updateOpStock is called here, not the whole-item update used by the pricing and
        // item frames. After a false result, inv already holds the new values, and a second Save
        // parses the field again and recomputes them.
        if (new Fs_InvMaster().updateOpStock(inv)) {
            dispose();
        } else {
            JOptionPane.showMessageDialog(this, "Opening stock not saved.");
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        l_ItemName = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        tf_OpStock = new javax.swing.JTextField();
        l_Unit = new javax.swing.JLabel();
        Btn_Save = new javax.swing.JButton();

        setClosable(true);
        setResizable(true);
        setTitle("OPENING STOCK");
        getContentPane().setLayout(new java.awt.GridBagLayout());

        // The name label spans all three columns of the row below it: caption, field and unit.
        l_ItemName.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(20, 20, 10, 20);
        getContentPane().add(l_ItemName, gridBagConstraints);

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("Opening Stock");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 10);
        getContentPane().add(jLabel1, gridBagConstraints);

        // Twelve columns set the field's preferred width, which pack uses. Its weightx lets it
        // take the extra width when the frame is resized.
        tf_OpStock.setColumns(12);
        tf_OpStock.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        tf_OpStock.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 5);
        getContentPane().add(tf_OpStock, gridBagConstraints);

        l_Unit.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 20);
        getContentPane().add(l_Unit, gridBagConstraints);

        Btn_Save.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        Btn_Save.setText("SAVE");
        Btn_Save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Btn_SaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        // This row's weighty gives it all the extra height on resize, so the rows above stay
        // together at the top. The EAST anchor keeps the button at the right edge.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(15, 0, 20, 20);
        getContentPane().add(Btn_Save, gridBagConstraints);

        // pack sizes the frame to the grid's preferred sizes, so the item name's length and the
        // twelve-column field set its width.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void Btn_SaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Btn_SaveActionPerformed
        saveStock();
    }//GEN-LAST:event_Btn_SaveActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton Btn_Save;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel l_ItemName;
    private javax.swing.JLabel l_Unit;
    private javax.swing.JTextField tf_OpStock;
    // End of variables declaration//GEN-END:variables
    InvMaster inv;
}
