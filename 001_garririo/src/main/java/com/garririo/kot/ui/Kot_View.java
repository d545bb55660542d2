/*
 * Shows one KOT: a two-row header with number, table, waiter and total, and below it a
 * seven-column, read-only JTable of the KOT's items. The constructor builds the components, then
 * hands the frame, the JTable and all four header fields to a Utils__Kot_View helper. It loads
 * first the KOT master and then its items, using the same masterId, and sets up the actions last.
 * The title stays the plain "KOT" set by initComponents, because the constructor never changes it.
 */
package com.garririo.kot.ui;

import com.garririo.kot.utils.Utils__Kot_View;

/**
 * One KOT: its number, table, total and waiter, and its items. Delete cancels the selected item.
 */
public class Kot_View extends javax.swing.JInternalFrame {

    /**
     * masterId is the only input. It is passed unchanged to both loads, so the header and the
     * items come from the same KOT.
     */
    public Kot_View(String masterId) {
        // Must run first, because the fields it creates are null until then.
        initComponents();

        Utils__Kot_View utils = new Utils__Kot_View(this);
        utils.setUI(table);
        // Unlike the unbilled list, all four fields are passed here, including the waiter field.
        // The argument order is number, table, total, waiter, which is not the on-screen order
        // (waiter sits before total).
        utils.setupUI(tf_kotNo, tf_kotTable, tf_kotTotal, tfWaiter);
        // The master is loaded before the items.
        utils.loadKotMaster(masterId);
        utils.loadKotItems(masterId);
        // Actions come last, after both loads.
        utils.setActions();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        tf_kotNo = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        tf_kotTable = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        tfWaiter = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        tf_kotTotal = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        setClosable(true);
        setIconifiable(true);
        setResizable(true);
        setTitle("KOT");
        setPreferredSize(new java.awt.Dimension(650, 450));
        // Two rows in column 0: the header panel at gridy 0 and the item table at gridy 1.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        // Four label and field pairs in a 2 by 2 grid. KOT NO and TABLE sit in row 0, WAITER and
        // TOTAL in row 1; labels are in columns 0 and 2, fields in columns 1 and 3.
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("KOT NO");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Labels are anchored WEST so they line up on the left edge of their cells.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 10);
        jPanel1.add(jLabel1, gridBagConstraints);

        // All four header fields are read-only; only code can fill them.
        tf_kotNo.setEditable(false);
        tf_kotNo.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 10);
        jPanel1.add(tf_kotNo, gridBagConstraints);

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel2.setText("TABLE");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 10);
        jPanel1.add(jLabel2, gridBagConstraints);

        tf_kotTable.setEditable(false);
        tf_kotTable.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        // Fields in the last column (3) get a right inset of 3 instead of 10, because nothing
        // follows them.
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        jPanel1.add(tf_kotTable, gridBagConstraints);

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel3.setText("WAITER");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 10);
        jPanel1.add(jLabel3, gridBagConstraints);

        tfWaiter.setEditable(false);
        tfWaiter.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 10);
        jPanel1.add(tfWaiter, gridBagConstraints);

        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel4.setText("TOTAL");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 10);
        jPanel1.add(jLabel4, gridBagConstraints);

        tf_kotTotal.setEditable(false);
        // Bold (style 1) and right-aligned, so the total reads like an amount.
        tf_kotTotal.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        tf_kotTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        jPanel1.add(tf_kotTotal, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 10);
        // Weight in x only, so the header keeps its height and all spare height goes to the item
        // table.
        getContentPane().add(jPanel1, gridBagConstraints);

        table.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "ID", "KOT ID", "ITEM ID", "ITEM NAME", "QTY", "UNIT", "AMOUNT"
            }
        ) {
            // One flag per column, all false. isCellEditable indexes this array by column, so a
            // column added to the header array needs a flag here too.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        table.setRowHeight(26);
        // At most one item row can be selected at a time.
        table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(table);
        // True for this seven-column model. It narrows KOT ID (column 1) to 40 and widens ITEM
        // NAME (column 3) to 220.
        if (table.getColumnModel().getColumnCount() > 0) {
            table.getColumnModel().getColumn(1).setPreferredWidth(40);
            table.getColumnModel().getColumn(3).setPreferredWidth(220);
        }

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // weighty 1.0 gives the item table all extra height.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 10, 10);
        getContentPane().add(jScrollPane1, gridBagConstraints);

        // pack applies the preferred 650 by 450 size set above.
        pack();
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable table;
    /**
     * The frame's own code never writes this field; it is handed to the helper through setupUI.
     */
    private javax.swing.JTextField tfWaiter;
    private javax.swing.JTextField tf_kotNo;
    private javax.swing.JTextField tf_kotTable;
    private javax.swing.JTextField tf_kotTotal;
    // End of variables declaration//GEN-END:variables
}
