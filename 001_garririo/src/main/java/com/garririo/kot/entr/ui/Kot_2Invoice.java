/*
 * Shows the pending KOT items of one restaurant table in a read-only list and converts them into
 * an invoice when CONVERT is pressed. The frame is both the window and the POSObserver: it hands
 * itself to POSComponents and to Utils_Kot2Invoice, and the latter loads the rows for the given
 * table id. Its two observer callbacks do nothing here. A convert runs initPos on the POS
 * components before utils.convert, then closes the frame.
 */
package com.garririo.kot.entr.ui;

import com.melrenia.db.models.vch.VchItem;
import com.melrenia.db.models.vch.VchMaster;
import com.garririo.kot.entr.utils.Utils_Kot2Invoice;
import com.garririo.pos.entr.utils.POSComponents;
import com.garririo.pos.entr.utils.POSObserver;

import java.util.ArrayList;

/**
 * The pending KOT items of one table; CONVERT turns them into a dine-in invoice, which then opens.
 */
public class Kot_2Invoice extends javax.swing.JInternalFrame implements POSObserver {

    /**
     * setTable stores tableId on utils before loadData runs, so the load already knows which table
     * to read; the observers and widgets are also handed over before that first load.
     */
    public Kot_2Invoice(String tableId) {
        initComponents();
        pos = new POSComponents(this, this);
        utils = new Utils_Kot2Invoice(this);
        utils.setObservers(pos, this);
        // Btn_Convert starts disabled in initComponents. It is handed to utils here, and apart
        // from the convert handler this is the only shown code that gets hold of it.
        utils.setupUis(table, Btn_Convert);
        utils.setTable(tableId);
        utils.loadData();
    }

    // The invoice shows in Entr_DineIn, which opens after the convert.
    @Override
    public void setTableItems(ArrayList<VchItem> items) {
    }

    /**
     * Also left empty: this frame has no master fields to fill.
     */
    @Override
    public void setMasterUI(VchMaster master) {
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        Btn_Convert = new javax.swing.JButton();

        setClosable(true);
        setResizable(true);
        setTitle("KOT to Invoice");
        // pack() at the end sizes the frame to this preferred size, so it opens at 640 by 460 px
        // however many rows the table holds.
        setPreferredSize(new java.awt.Dimension(640, 460));
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 102, 102));
        jLabel1.setText("PENDING KOT ITEMS");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 10);
        getContentPane().add(jLabel1, gridBagConstraints);

        table.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "ID", "Item", "Price", "Qty", "Amount"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            // canEdit is false for all five columns and is indexed by column, so no cell in any
            // row can be edited.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        table.setRowHeight(24);
        jScrollPane1.setViewportView(table);
        // Column 0 holds the KOT item's id, which the user has no use for.
        if (table.getColumnModel().getColumnCount() > 0) {
            // The width is forced to zero at min, preferred and max, so the column cannot be
            // dragged open. The id stays in the model, where getValueAt(row, 0) still returns it.
            table.getColumnModel().getColumn(0).setMinWidth(0);
            table.getColumnModel().getColumn(0).setPreferredWidth(0);
            table.getColumnModel().getColumn(0).setMaxWidth(0);
        }

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // Only the scroll pane has weights, so it takes all extra width and height when the frame
        // is resized, while the heading and the button keep their size.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 5, 10);
        getContentPane().add(jScrollPane1, gridBagConstraints);

        Btn_Convert.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        Btn_Convert.setText("CONVERT");
        Btn_Convert.setEnabled(false);
        Btn_Convert.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Btn_ConvertActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        // ipadx 40 and ipady 12 make the button 40 px wider and 12 px taller than its preferred
        // size.
        gridBagConstraints.ipadx = 40;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 10, 10);
        getContentPane().add(Btn_Convert, gridBagConstraints);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The loaded items are converted into a new voucher dated now (initPos), the invoice opens, and
     * this frame closes.
     */
    private void Btn_ConvertActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Btn_ConvertActionPerformed
        // The button is disabled before any work starts, so further presses do nothing while the
        // convert runs and until the frame is gone.
        Btn_Convert.setEnabled(false);
        pos.initPos();
        utils.convert();
        // doDefaultCloseAction fires the internal-frame closing event, then applies the frame's
        // default close operation, which for a JInternalFrame is dispose unless it is changed.
        doDefaultCloseAction();
    }//GEN-LAST:event_Btn_ConvertActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton Btn_Convert;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
    POSComponents pos;
    /**
     * pos and utils are both set once in the constructor and used by the convert handler; utils
     * also holds pos, given through setObservers.
     */
    Utils_Kot2Invoice utils;
}
