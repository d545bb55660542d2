/*
 * Lets the user enter or change one voucher line, shown as a shaded layer over a POS screen. For a
 * new line, call setInventory and then loadItemDetails, which show the item with quantity 1 and
 * reveal SAVE. For an existing line, call loadForEdit with its row, which reveals UPDATE instead.
 * Either button parses the price and quantity fields and builds a POS_InvVoucher with both taxes
 * set to zero. It calls calculate, passes the result to pos.addItem or pos.updateItem, and hides
 * the layer. inventory and editIndex carry state from the load calls to the button handlers, so a
 * load must come before its button is pressed.
 */
package com.garririo.pos.entr.utils;

import com.melrenia.db.models.inv.InvMaster;
import com.melrenia.db.models.vch.VchItem;
import com.peasx.desktop.utils.xtra.Decimals;

import java.math.BigDecimal;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The entry layer of a POS screen: one item or voucher line with its quantity and price. SAVE adds
 * a new line for the item, UPDATE replaces the line being edited; POS_InvVoucher computes the line
 * and pos stores it.
 */
public class Pos_EntryUI extends javax.swing.JPanel {

    public Pos_EntryUI(POSComponents pos) {
        this.pos = pos;
        initComponents();
    }

    /**
     * Shows the line at index (a row of pos's items) for editing.
     */
    public void loadForEdit(int index) {
        // editIndex is stored before the row is read. index must be a valid row of pos.getItems();
        // otherwise get throws, leaving editIndex already changed.
        editIndex = index;
        VchItem line = pos.getItems().get(index);
        L_ItemName.setText(line.getItemName());
        TF_Qnty.setText(line.getQntyStrBilled());
        TF_Price.setText(Decimals.get2(line.getPrice()));
        // Only one button is visible at a time, and that button decides whether confirming adds a
        // line or replaces one.
        BtnSave.setVisible(false);
        BtnUpdate.setVisible(true);
        focusQnty();
    }

    public void setInventory(InvMaster inventory) {
        this.inventory = inventory;
    }

    /**
     * Shows the item set by setInventory as a new line of quantity 1 at its price.
     */
    public void loadItemDetails() {
        // Uses whatever inventory setInventory last stored, which is an empty InvMaster if
        // setInventory was never called.
        L_ItemName.setText(inventory.getItemName());
        TF_Qnty.setText("1");
        // The starting price is the item's price before tax; the handlers set taxes to zero when
        // the line is saved.
        TF_Price.setText(Decimals.get2(inventory.getPriceExclTax()));
        BtnSave.setVisible(true);
        BtnUpdate.setVisible(false);
        focusQnty();
    }

    // Later, so the quantity field keeps the focus the screen may move after the layer opens.
    private void focusQnty() {
        SwingUtilities.invokeLater(() -> {
            TF_Qnty.requestFocusInWindow();
            TF_Qnty.selectAll();
        });
    }

    /**
     * The layer is this panel itself, not the inner box, so its shade covers whatever area it is
     * laid over.
     */
    public JPanel getGlassPanel() {
        return this;
    }

    /**
     * These getters expose the quantity field, both buttons and the [x] label so that outside code
     * can attach its own handlers. Nothing in this class reacts to the [x] label.
     */
    public JTextField getTF_Qnty() {
        return TF_Qnty;
    }

    public JButton getSaveButton() {
        return BtnSave;
    }

    public JButton getUpdateButton() {
        return BtnUpdate;
    }

    public JLabel getL_LayerCloser() {
        return L_LayerCloser;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        L_ItemName = new javax.swing.JLabel();
        L_LayerCloser = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        TF_Qnty = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        TF_Price = new javax.swing.JTextField();
        BtnSave = new javax.swing.JButton();
        BtnUpdate = new javax.swing.JButton();

        // Black with alpha 90 of 255 gives the shade. Because the panel is not opaque, Swing does
        // not fill it, and paintComponent does so instead.
        setBackground(new java.awt.Color(0, 0, 0, 90));
        setOpaque(false);
        // Clicks on the shaded area stay on the layer instead of reaching the screen below.
        addMouseListener(new java.awt.event.MouseAdapter() {
        });
        setLayout(new java.awt.GridBagLayout());

        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 102, 102)));
        // The inner box is fixed at 420x200 as its minimum and preferred size.
        jPanel1.setMinimumSize(new java.awt.Dimension(420, 200));
        jPanel1.setPreferredSize(new java.awt.Dimension(420, 200));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        L_ItemName.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        L_ItemName.setForeground(new java.awt.Color(0, 102, 102));
        L_ItemName.setText("Item");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel1.add(L_ItemName, gridBagConstraints);

        L_LayerCloser.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        L_LayerCloser.setText("[x]");
        L_LayerCloser.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel1.add(L_LayerCloser, gridBagConstraints);

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel1.setText("Qty");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 10, 3, 10);
        jPanel1.add(jLabel1, gridBagConstraints);

        TF_Qnty.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        TF_Qnty.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 10, 3, 10);
        jPanel1.add(TF_Qnty, gridBagConstraints);

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel2.setText("Price");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 10, 3, 10);
        jPanel1.add(jLabel2, gridBagConstraints);

        TF_Price.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        TF_Price.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 10, 3, 10);
        jPanel1.add(TF_Price, gridBagConstraints);

        BtnSave.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        BtnSave.setText("SAVE");
        BtnSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtnSaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipady = 10;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel1.add(BtnSave, gridBagConstraints);

        BtnUpdate.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        BtnUpdate.setText("UPDATE");
        BtnUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtnUpdateActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipady = 10;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel1.add(BtnUpdate, gridBagConstraints);

        // Default constraints use no fill, so the box keeps its 420x200 size and sits centred in
        // the shaded area.
        add(jPanel1, new java.awt.GridBagConstraints());
    }// </editor-fold>//GEN-END:initComponents

    @Override
    protected void paintComponent(java.awt.Graphics g) {
        // The panel is not opaque, so its translucent shade is painted here.
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        super.paintComponent(g);
    }

    private void BtnSaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_BtnSaveActionPerformed
        // The price text must parse as a BigDecimal. If it is blank or not a number, the
        // constructor throws NumberFormatException before addItem and setVisible, so the layer
        // stays open. The quantity goes in as trimmed text with the item's sub-unit, for example
        // "2" at price "120.00".
        POS_InvVoucher iv = new POS_InvVoucher().setPosComponent(pos).setInventory(inventory)
                .setPrice(new BigDecimal(TF_Price.getText().trim())).setTaxes(BigDecimal.ZERO, BigDecimal.ZERO)
                .setQnty(TF_Qnty.getText().trim(), inventory.getSubUnit());
        // calculate runs before getInvVoucher, so the line passed to addItem is the one it just
        // computed.
        iv.calculate();
        pos.addItem(iv.getInvVoucher());
        // The layer is hidden only after the line has been handed to pos.
        setVisible(false);
    }//GEN-LAST:event_BtnSaveActionPerformed

    private void BtnUpdateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_BtnUpdateActionPerformed
        // Reads the line chosen in loadForEdit. If loadForEdit was never called, editIndex is
        // still -1 and get throws.
        VchItem line = pos.getItems().get(editIndex);
        // For an edit, the item is set from the line's item id and the quantity uses the line's
        // own unit, not the inventory sub-unit that SAVE uses. Taxes are set to zero here as well.
        POS_InvVoucher iv = new POS_InvVoucher().setPosComponent(pos).setInventory(line.getItemId())
                .setPrice(new BigDecimal(TF_Price.getText().trim())).setTaxes(BigDecimal.ZERO, BigDecimal.ZERO)
                .setQnty(TF_Qnty.getText().trim(), line.getUnit());
        iv.calculate();
        // The recomputed line replaces the row at editIndex, so the row count stays the same.
        pos.updateItem(editIndex, iv.getInvVoucher());
        setVisible(false);
    }//GEN-LAST:event_BtnUpdateActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton BtnSave;
    private javax.swing.JButton BtnUpdate;
    private javax.swing.JLabel L_ItemName;
    private javax.swing.JLabel L_LayerCloser;
    private javax.swing.JTextField TF_Price;
    private javax.swing.JTextField TF_Qnty;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    // End of variables declaration//GEN-END:variables
    POSComponents pos;
    /**
     * The inventory starts as an empty InvMaster rather than null until setInventory is called.
     */
    InvMaster inventory = new InvMaster();
    /**
     * editIndex stays -1 until loadForEdit picks a row.
     */
    int editIndex = -1;
}
