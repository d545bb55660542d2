/*
 * Shows one restaurant table's unbilled KOTs in a six-column, read-only JTable, with a header row
 * for the table name, the KOT count and the total. The constructor builds every component first.
 * It then passes the frame and those components to a Utils__Kot_Unbilled helper, in a fixed order:
 * the JTable, the header fields, a load by the table's id, the name label, and key setup last. The
 * frame's own code adds no rows, because the model starts empty.
 */
package com.garririo.kot.ui;

import com.garririo.kot.utils.Utils__Kot_Unbilled;
import com.melrenia.db.models.restro.RestroTable;

/**
 * The unbilled KOTs of one table with their count and total. Delete cancels the selected KOT,
 * Enter opens it in Kot_View.
 */
public class Kot_Unbilled extends javax.swing.JInternalFrame {

    /**
     * rTable must not be null, since its name and id are read straight away.
     */
    public Kot_Unbilled(RestroTable rTable) {
        // Must run first, because it creates every component field and they stay null until then;
        // the helper calls below receive those fields.
        initComponents();
        // Set after initComponents, which sets the plain "UNBILLED KOT" title; an earlier call
        // would be overwritten. For example, a table named T4 gives "UNBILLED KOT - T4".
        setTitle("UNBILLED KOT - " + rTable.getTblName());

        // This list shows no single waiter, so the waiter field is left out.
        Utils__Kot_Unbilled utils = new Utils__Kot_Unbilled(this);
        // The JTable goes to the helper before the header fields and before any loading.
        utils.setUI(table);
        utils.setupUI(tf_kotCount, tf_tableName, tf_total, null);
        // Loading goes by the table's id, not its name; the name goes to setLabel separately.
        utils.loadKots(rTable.getId());
        utils.setLabel(rTable.getTblName());
        // Key handling is set up last, after loadKots and setLabel.
        utils.setupKey();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        tf_tableName = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        tf_kotCount = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        tf_total = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        setClosable(true);
        setIconifiable(true);
        setResizable(true);
        setTitle("UNBILLED KOT");
        setPreferredSize(new java.awt.Dimension(650, 450));
        // Two rows in column 0: the header panel at gridy 0 and the scrolling table at gridy 1.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        // The header panel puts its three label and field pairs in one row, across columns 0 to 5.
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("TABLE");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 10);
        jPanel1.add(jLabel1, gridBagConstraints);

        // Read-only like the other two header fields, so the user cannot type into them.
        tf_tableName.setEditable(false);
        tf_tableName.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 10);
        jPanel1.add(tf_tableName, gridBagConstraints);

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel2.setText("KOTs");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 10);
        jPanel1.add(jLabel2, gridBagConstraints);

        tf_kotCount.setEditable(false);
        tf_kotCount.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        tf_kotCount.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // Half the weight of the name and total fields, so the count field gets half their share
        // of any spare width.
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 10);
        jPanel1.add(tf_kotCount, gridBagConstraints);

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel3.setText("TOTAL");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 10);
        jPanel1.add(jLabel3, gridBagConstraints);

        tf_total.setEditable(false);
        // Style 1 is Font.BOLD, which makes the total stand out from the plain (0) fonts used
        // elsewhere.
        tf_total.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        tf_total.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        jPanel1.add(tf_total, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 10);
        // Weight in x only: the header stretches across but keeps its height, leaving all spare
        // height to the table.
        getContentPane().add(jPanel1, gridBagConstraints);

        table.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "ID", "KOT NO", "DATE", "TIME", "TABLE", "AMOUNT"
            }
        ) {
            // One flag per column. isCellEditable indexes this array by column, so a column added
            // to the header array needs a flag here too, or that index falls outside the array.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false
            };

            // Every flag is false, so no cell can be edited.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        table.setRowHeight(26);
        // At most one KOT row can be selected at a time.
        table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(table);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // weighty 1.0 gives the table all extra height when the frame is resized.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 10, 10);
        getContentPane().add(jScrollPane1, gridBagConstraints);

        // pack sizes the frame to its preferred size, set above to 650 by 450.
        pack();
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * The KOT list, backed by the read-only DefaultTableModel built in initComponents.
     */
    private javax.swing.JTable table;
    private javax.swing.JTextField tf_kotCount;
    private javax.swing.JTextField tf_tableName;
    /**
     * Shows the total in bold and right-aligned; the frame's own code never writes it, only the
     * helper receives it in setupUI.
     */
    private javax.swing.JTextField tf_total;
    // End of variables declaration//GEN-END:variables
}
