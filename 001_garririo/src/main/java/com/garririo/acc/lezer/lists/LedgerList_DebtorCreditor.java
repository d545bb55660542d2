/*
 * Lists ledgers in a read-only table with a search field above and count and total labels below,
 * delegating the work to Utils__LedgerList_DebtorCreditor. The constructor builds the components
 * and hands the table, search field and three labels to that helper. It then has the helper set up
 * its shortcuts and load every row, and the print button also goes through the helper.
 */
package com.garririo.acc.lezer.lists;

/**
 * The debtor and creditor ledgers (Utils__LedgerList_DebtorCreditor) with their balances: typing
 * in the search field filters the rows, Ctrl+Enter opens the selected ledger.
 */
public class LedgerList_DebtorCreditor extends javax.swing.JInternalFrame {

    /**
     * The helper is created after initComponents, since it receives the components that method
     * builds. loadAll runs last, once the table and all three labels are attached.
     */
    public LedgerList_DebtorCreditor() {
        initComponents();
        ledgers = new Utils__LedgerList_DebtorCreditor(this);
        ledgers.setupUI(table, tf_search);
        ledgers.setupUI(l_ledgerCount, l_debtor, l_creditor);
        ledgers.shortcuts();
        ledgers.loadAll();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        tf_search = new javax.swing.JTextField();
        btnPrint = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        l_ledgerCount = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        l_debtor = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        l_creditor = new javax.swing.JLabel();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("DEBTORS / CREDITORS");

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel1.setText("SEARCH [F3]");
        jPanel1.add(jLabel1);

        tf_search.setColumns(24);
        tf_search.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jPanel1.add(tf_search);

        btnPrint.setText("PRINT");
        btnPrint.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPrintActionPerformed(evt);
            }
        });
        jPanel1.add(btnPrint);

        getContentPane().add(jPanel1, java.awt.BorderLayout.NORTH);

        table.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "ID", "SL", "LEDGER NAME", "GROUP", "ADDRESS", "PHONE", "BALANCE"
            }
        ) {
            // No cell is editable, so a double-click never starts editing and the rows can only be
            // read.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        table.setRowHeight(24);
        // Single selection means at most one row is selected at a time.
        table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(table);
        if (table.getColumnModel().getColumnCount() > 0) {
            // Column 0 holds the ID. Zero widths hide it on screen while its values stay in the
            // table model.
            table.getColumnModel().getColumn(0).setMinWidth(0);
            table.getColumnModel().getColumn(0).setPreferredWidth(0);
            table.getColumnModel().getColumn(0).setMaxWidth(0);
        }

        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        jLabel2.setText("LEDGERS:");
        jPanel2.add(jLabel2);

        l_ledgerCount.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jPanel2.add(l_ledgerCount);

        jLabel3.setText("   DEBTORS:");
        jPanel2.add(jLabel3);

        l_debtor.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jPanel2.add(l_debtor);

        jLabel4.setText("   CREDITORS:");
        jPanel2.add(jLabel4);

        l_creditor.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jPanel2.add(l_creditor);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        // The frame takes a fixed starting size here instead of using pack.
        setSize(new java.awt.Dimension(900, 520));
    }// </editor-fold>//GEN-END:initComponents

    private void btnPrintActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnPrintActionPerformed
        ledgers.print();
    }//GEN-LAST:event_btnPrintActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnPrint;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel l_creditor;
    private javax.swing.JLabel l_debtor;
    private javax.swing.JLabel l_ledgerCount;
    private javax.swing.JTable table;
    private javax.swing.JTextField tf_search;
    // End of variables declaration//GEN-END:variables
    Utils__LedgerList_DebtorCreditor ledgers;
}
