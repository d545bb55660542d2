/*
 * Shows sale vouchers between two dates. All loading, totals and key handling are delegated to a
 * Utils_Sale_Datewise helper kept in the `sales` field. The constructor builds the components,
 * hands the pickers, the table, then the footer labels and search field to the helper, and wires
 * the window keys and a row filter on the search field. It loads last. The LOAD button reloads
 * through the same helper, so the button and the first load share one path.
 */
package com.garririo.sale.ui;

import com.garririo.sale.utils.Utils_Sale_Datewise;
import com.peasx.desktop.conf.Application;

import uiAction.table.TableRowFilter;

/**
 * The sale vouchers between two dates (Utils_Sale_Datewise) with their grand total and count:
 * LOAD or F5 reloads, F2 goes to the dates, typing in the search field filters the rows, Enter
 * opens the selected invoice. Opens on the fiscal year.
 */
public class Sale_Datewise extends javax.swing.JInternalFrame {

    public Sale_Datewise() {
        // initComponents must run first, because every component field is null until it does, and
        // the helper is given those components right after.
        initComponents();
        sales = new Utils_Sale_Datewise(this);
        // Three setupUI overloads receive the date pickers, the table, and the two footer labels
        // with the search field. The helper holds these references for its later loads.
        sales.setupUI(pkrFrom, pkrTo);
        sales.setupUI(table);
        sales.setupUI(L_GrandTotal, L_Invoice, TF_Search);
        sales.setWinActions();
        // The filter is attached to the table after the helper has set it up, so typing in
        // TF_Search narrows the rows the helper filled. It hides rows in the view without removing
        // them from the model.
        new TableRowFilter(table).filterOnKeyPress(TF_Search);
        // The first load runs only after the pickers, table, labels and keys are wired, so it
        // reads the pickers' set dates and writes into ready labels.
        sales.loadData();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        pkrFrom = new org.jdesktop.swingx.JXDatePicker();
        jLabel2 = new javax.swing.JLabel();
        pkrTo = new org.jdesktop.swingx.JXDatePicker();
        btnLoad = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        TF_Search = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        jPanel2 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        L_Invoice = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        L_GrandTotal = new javax.swing.JLabel();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("SALES BY DATE");

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel1.setText("FROM [F2]");
        jPanel1.add(jLabel1);

        // Both pickers use the same Application.DATE_FORMAT for showing and parsing dates, so
        // typed dates follow the application's format.
        pkrFrom.setFormats(new String[] {Application.DATE_FORMAT});
        jPanel1.add(pkrFrom);

        jLabel2.setText("TO");
        jPanel1.add(jLabel2);

        pkrTo.setFormats(new String[] {Application.DATE_FORMAT});
        jPanel1.add(pkrTo);

        btnLoad.setText("LOAD [F5]");
        btnLoad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLoadActionPerformed(evt);
            }
        });
        jPanel1.add(btnLoad);

        jLabel3.setText("   SEARCH [F3]");
        jPanel1.add(jLabel3);

        TF_Search.setColumns(18);
        TF_Search.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jPanel1.add(TF_Search);

        getContentPane().add(jPanel1, java.awt.BorderLayout.NORTH);

        table.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // The generated model has eight read-only columns. Column 0 holds the voucher's ID, which
        // the invoice lookup can read even though the column is not shown.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "ID", "CUSTOMER ID", "DATE", "VOUCHER", "INVOICE NO", "LEDGER", "ITEMS", "GRAND TOTAL"
            }
        ) {
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        table.setRowHeight(24);
        table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(table);
        // Setting min, preferred and max width to 0 hides column 0 from view while keeping its
        // value in the model. The guard skips this when the model has no columns.
        if (table.getColumnModel().getColumnCount() > 0) {
            table.getColumnModel().getColumn(0).setMinWidth(0);
            table.getColumnModel().getColumn(0).setPreferredWidth(0);
            table.getColumnModel().getColumn(0).setMaxWidth(0);
        }

        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        jLabel4.setText("INVOICES:");
        jPanel2.add(jLabel4);

        // The footer labels start at "0" and "0.00" and keep those values until the helper writes
        // the loaded count and grand total.
        L_Invoice.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        L_Invoice.setText("0");
        jPanel2.add(L_Invoice);

        jLabel5.setText("   GRAND TOTAL:");
        jPanel2.add(jLabel5);

        L_GrandTotal.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        L_GrandTotal.setText("0.00");
        jPanel2.add(L_GrandTotal);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        setSize(new java.awt.Dimension(900, 520));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * LOAD reloads with whatever dates the pickers hold at that moment, through the same helper
     * call the constructor makes.
     */
    private void btnLoadActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLoadActionPerformed
        sales.loadData();
    }//GEN-LAST:event_btnLoadActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel L_GrandTotal;
    private javax.swing.JLabel L_Invoice;
    private javax.swing.JTextField TF_Search;
    private javax.swing.JButton btnLoad;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable table;
    private org.jdesktop.swingx.JXDatePicker pkrFrom;
    private org.jdesktop.swingx.JXDatePicker pkrTo;
    // End of variables declaration//GEN-END:variables
    Utils_Sale_Datewise sales;
}
