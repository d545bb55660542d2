/*
 * Shows one restaurant table as a dashboard tile with its name, current value and three buttons.
 * The status of the table sets which buttons are visible and enabled, and the background colour.
 * The constructor builds the widgets and subscribes an inner observer to the shared table stream.
 * Each emission that holds this table's id replaces the held table and redraws the tile through
 * setData. The buttons and the right-click popup open order, invoice or dine-in windows below the
 * given frame, or clear the table in the store. Nothing here calls setData during construction, so
 * the tile shows its initial texts until setData is called or the stream emits.
 */
package com.garririo.dboard.parts;

import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rtable.fs.FSRestroTable_Save;
import com.melrenia.db.rx.Rx_RestroTable;
import com.garririo.kot.entr.ui.Kot_2Invoice;
import com.garririo.kot.entr.ui.Kot_Create;
import com.garririo.kot.entr.utils.Kot_Observer;
import com.garririo.pos.entr.uis.Entr_DineIn;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.awt.Color;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;

import uiAction.win.WindowOpener;

public class KotTable extends javax.swing.JPanel {

    /**
     * The subscription comes after initComponents, so even an immediate emission finds the labels
     * and buttons that setData uses.
     */
    public KotTable(RestroTable table, JInternalFrame frame) {
        this.table = table;
        this.frame = frame;
        initComponents();

        Rx_RestroTable.get().getTables().subscribe(new TblChange());

    }

    public void setData() {

        // Always two decimals, so a value of 12.5 shows as 12.50.
        DecimalFormat df = new DecimalFormat("0.00");

        l_TableName.setText(table.getTblName());

        // A blank name empties the tile by removing every child of tblPnl. setData never adds them
        // back, so later calls only change widgets that are no longer shown. A null name or status
        // throws NullPointerException.
        if (table.getTblName().isEmpty()) {
            tblPnl.removeAll();
            tblPnl.invalidate();
            tblPnl.revalidate();
            tblPnl.repaint();
            return;
        }

        // Statuses are matched exactly and case-sensitively, and any status other than Empty or
        // Invoice takes the last branch. Empty: grey amount, ADD KOT enabled, INVOICE shown but
        // disabled, CLEAR hidden.
        if (table.getStatus().equals("Empty")) {
            l_Amount.setText(df.format(table.getCurrValue()));
            l_Amount.setForeground(Color.lightGray);
            btnOrder.setVisible(true);
            btnInvoice.setVisible(true);
            btnClear.setVisible(false);

            btnOrder.setEnabled(true);
            btnInvoice.setEnabled(false);
            btnClear.setEnabled(false);
            tblPnl.setBackground(new Color(240, 240, 240));
        } else if (table.getStatus().equals("Invoice")) {
            l_Amount.setText(df.format(table.getCurrValue()));
            l_Amount.setForeground(Color.red);
            btnOrder.setVisible(false);
            btnInvoice.setVisible(true);
            btnClear.setVisible(true);

            btnOrder.setEnabled(false);
            btnInvoice.setEnabled(true);
            btnClear.setEnabled(true);
            tblPnl.setBackground(new Color(241, 246, 234));
        } else {
            l_Amount.setText(df.format(table.getCurrValue()));
            l_Amount.setForeground(Color.red);
            btnOrder.setVisible(true);
            btnInvoice.setVisible(true);
            btnClear.setVisible(false);

            btnOrder.setEnabled(true);
            btnInvoice.setEnabled(true);
            btnClear.setEnabled(false);
            tblPnl.setBackground(new Color(251, 243, 192));
        }

        // Revalidating and repainting makes the changed visibility and colours show at once.
        tblPnl.invalidate();
        tblPnl.revalidate();
        tblPnl.repaint();

    }

    private void checkChange() {

    }

    /**
     * Only onNext acts, and subscription, error and completion are ignored. After onError or
     * onComplete the stream sends nothing more, so the tile stops updating.
     */
    class TblChange implements Observer<ArrayList<RestroTable>> {

        @Override
        public void onSubscribe(Disposable dspsbl) {

        }

        @Override
        public void onError(Throwable thrwbl) {

        }

        @Override
        public void onComplete() {

        }

        /**
         * Ids are compared with equals against the held table, and only matching entries replace
         * it and redraw. A list without this id leaves the tile unchanged, and with duplicate ids
         * the last match is the one kept.
         */
        @Override
        public void onNext(ArrayList<RestroTable> t) {
            for (RestroTable rt : t) {

                if (rt.getId().equals(table.getId())) {
                    table = rt;
                    setData();
                }
            }
        }

    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        tblPnl = new javax.swing.JPanel();
        l_TableName = new javax.swing.JLabel();
        l_Amount = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        btnOrder = new javax.swing.JButton();
        btnInvoice = new javax.swing.JButton();
        btnClear = new javax.swing.JButton();

        // Minimum, preferred and maximum size all fix the height at 150 pixels, while the width
        // can grow from 200 without limit.
        setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 150));
        setMinimumSize(new java.awt.Dimension(200, 150));
        setPreferredSize(new java.awt.Dimension(200, 150));
        setLayout(new java.awt.GridBagLayout());

        tblPnl.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 102, 102)));
        // All three mouse handlers are wired, but only press and release do anything, both through
        // the popup check.
        tblPnl.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tblPnlMouseEntered(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tblPnlMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                tblPnlMouseReleased(evt);
            }
        });
        tblPnl.setLayout(new java.awt.GridBagLayout());

        l_TableName.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        l_TableName.setForeground(new java.awt.Color(0, 102, 102));
        l_TableName.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        l_TableName.setText("Table Name");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        // weighty 1 gives the name row the spare height, which keeps the amount at the top and the
        // buttons at the bottom.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        tblPnl.add(l_TableName, gridBagConstraints);

        l_Amount.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        l_Amount.setForeground(new java.awt.Color(255, 0, 0));
        l_Amount.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        l_Amount.setText("0.00");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        tblPnl.add(l_Amount, gridBagConstraints);

        jPanel1.setLayout(new java.awt.GridBagLayout());

        btnOrder.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        btnOrder.setText("ADD KOT");
        btnOrder.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 102, 102)));
        btnOrder.setContentAreaFilled(false);
        btnOrder.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOrderActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        // Each button gets the same padding and weightx, so the three share any extra row width
        // equally.
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        jPanel1.add(btnOrder, gridBagConstraints);

        btnInvoice.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        btnInvoice.setText("INVOICE");
        btnInvoice.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 102, 102)));
        btnInvoice.setContentAreaFilled(false);
        btnInvoice.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnInvoiceActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        jPanel1.add(btnInvoice, gridBagConstraints);

        btnClear.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        btnClear.setText("CLEAR");
        btnClear.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 102, 102)));
        btnClear.setContentAreaFilled(false);
        btnClear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnClearActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        jPanel1.add(btnClear, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        tblPnl.add(jPanel1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(tblPnl, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens the order window for the held table and passes it the observer field.
     */
    private void btnOrderActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnOrderActionPerformed

        new WindowOpener(frame).OpenDown(new Kot_Create(table, observer));

    }//GEN-LAST:event_btnOrderActionPerformed

    /**
     * INVOICE is disabled for Empty tables, so this runs for Invoice, which opens the dine-in
     * entry for the stored invoice id. It also runs for any other status, which opens Kot_2Invoice
     * with the table id.
     */
    private void btnInvoiceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnInvoiceActionPerformed
        if (table.getStatus().equals("Invoice")) {
            new WindowOpener(frame).OpenDown(new Entr_DineIn(table.getInvoiceId()));

        } else {
            new WindowOpener(frame).OpenDown(new Kot_2Invoice(table.getId()));

        }
    }//GEN-LAST:event_btnInvoiceActionPerformed

    /**
     * setData redraws from the table field, and clearTable gets only the id. The cleared status
     * therefore shows once onNext puts the updated table into the field.
     */
    private void btnClearActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnClearActionPerformed
        new FSRestroTable_Save().clearTable(table.getId());
        setData();
    }//GEN-LAST:event_btnClearActionPerformed

    private void tblPnlMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tblPnlMouseEntered

    }//GEN-LAST:event_tblPnlMouseEntered

    private void tblPnlMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tblPnlMousePressed
        tblPnlMouseReleased(evt);
    }//GEN-LAST:event_tblPnlMousePressed

    private void tblPnlMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tblPnlMouseReleased
        // The popup trigger depends on the platform (press on X11, release on Windows); the press
        // handler checks it here as well.
        if (evt.isPopupTrigger()) {
            // A new popup is built on each trigger from the current table field, so it reflects
            // the latest matching emission.
            PopUp_KotTable pop = new PopUp_KotTable(table, observer, frame);
            pop.show(evt.getComponent(), evt.getX(), evt.getY());
        }
    }//GEN-LAST:event_tblPnlMouseReleased


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnClear;
    private javax.swing.JButton btnInvoice;
    private javax.swing.JButton btnOrder;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel l_Amount;
    private javax.swing.JLabel l_TableName;
    private javax.swing.JPanel tblPnl;
    // End of variables declaration//GEN-END:variables
    RestroTable table = new RestroTable();
    /**
     * Parent for every window and the popup opened from this tile.
     */
    JInternalFrame frame;
    /**
     * Passed to the order window and to the popup.
     */
    Kot_Observer observer;

}
