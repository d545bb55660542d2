/*
 * Lists KOTs in a date range in a read-only table with two total labels, and leaves every query to
 * a Utils__KotDatewise helper. The constructor gives the helper the two date pickers, the table
 * and the billed and unbilled labels through three setupUI overloads, then loads all KOTs once.
 * Each of the three buttons only runs one of the helper's loads. The frame never reads the pickers
 * itself; they are only handed to the helper.
 */
package com.garririo.kot.ui;

import com.garririo.kot.utils.Utils__KotDatewise;
import com.peasx.desktop.conf.Application;

/**
 * The KOTs between two dates (Utils__KotDatewise): ALL, BILLED or UNBILLED lists them, with the
 * billed and unbilled totals of the listed KOTs. Opens on today's KOTs.
 */
public class Kot_Datewise extends javax.swing.JInternalFrame {

    public Kot_Datewise() {
        initComponents();
        kots = new Utils__KotDatewise(this);
        // The three setupUI overloads are told apart by their argument types. All of them run
        // before the first load, so the load finds the pickers, table and labels already handed
        // over.
        kots.setupUI(pkrFrom, pkrTo);
        kots.setupUI(table);
        kots.setupUI(L_Billed, L_UnBilled);
        // The first list shown is the one pressing ALL would give.
        kots.loadAllData();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        pkrFrom = new org.jdesktop.swingx.JXDatePicker();
        jLabel2 = new javax.swing.JLabel();
        pkrTo = new org.jdesktop.swingx.JXDatePicker();
        btnAll = new javax.swing.JButton();
        btnBilled = new javax.swing.JButton();
        btnUnbilled = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        jPanel2 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        L_Billed = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        L_UnBilled = new javax.swing.JLabel();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("KOTS BY DATE");

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel1.setText("FROM");
        jPanel1.add(jLabel1);

        // Both pickers format and parse dates with the single pattern in Application.DATE_FORMAT,
        // so typed dates must match it.
        pkrFrom.setFormats(new String[] {Application.DATE_FORMAT});
        jPanel1.add(pkrFrom);

        jLabel2.setText("TO");
        jPanel1.add(jLabel2);

        pkrTo.setFormats(new String[] {Application.DATE_FORMAT});
        jPanel1.add(pkrTo);

        btnAll.setText("ALL");
        btnAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAllActionPerformed(evt);
            }
        });
        jPanel1.add(btnAll);

        btnBilled.setText("BILLED");
        btnBilled.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBilledActionPerformed(evt);
            }
        });
        jPanel1.add(btnBilled);

        btnUnbilled.setText("UNBILLED");
        btnUnbilled.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnUnbilledActionPerformed(evt);
            }
        });
        jPanel1.add(btnUnbilled);

        getContentPane().add(jPanel1, java.awt.BorderLayout.NORTH);

        table.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "ID", "SL", "KOT NO", "DATE", "TIME", "TABLE", "STATUS", "AMOUNT"
            }
        ) {
            // No cell in any row or column is editable.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        table.setRowHeight(24);
        // The selection mode is left at the JTable default, which allows several rows at once,
        // unlike the single-selection tables on the price list and KOT screens.
        jScrollPane1.setViewportView(table);

        // The table sits in the centre of the BorderLayout, so it takes all the space the top
        // buttons and the bottom totals leave.
        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

        // FlowLayout.RIGHT keeps the totals against the right edge, and the leading spaces in the
        // UNBILLED label put a gap after the billed figure.
        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        jLabel3.setText("BILLED:");
        jPanel2.add(jLabel3);

        L_Billed.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        // Both totals read 0 until the helper, which holds these labels, changes them.
        L_Billed.setText("0");
        jPanel2.add(L_Billed);

        jLabel4.setText("   UNBILLED:");
        jPanel2.add(jLabel4);

        L_UnBilled.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        L_UnBilled.setText("0");
        jPanel2.add(L_UnBilled);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        // setSize fixes the opening size at 900 by 520 px instead of packing.
        setSize(new java.awt.Dimension(900, 520));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Each button handler runs one load on the helper and nothing else; the helper decides which
     * rows each load keeps.
     */
    private void btnAllActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAllActionPerformed
        kots.loadAllData();
    }//GEN-LAST:event_btnAllActionPerformed

    private void btnBilledActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBilledActionPerformed
        kots.loadBilledData();
    }//GEN-LAST:event_btnBilledActionPerformed

    private void btnUnbilledActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnUnbilledActionPerformed
        kots.loadUnBilledData();
    }//GEN-LAST:event_btnUnbilledActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel L_Billed;
    private javax.swing.JLabel L_UnBilled;
    private javax.swing.JButton btnAll;
    private javax.swing.JButton btnBilled;
    private javax.swing.JButton btnUnbilled;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private org.jdesktop.swingx.JXDatePicker pkrFrom;
    private org.jdesktop.swingx.JXDatePicker pkrTo;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
    Utils__KotDatewise kots;
}
