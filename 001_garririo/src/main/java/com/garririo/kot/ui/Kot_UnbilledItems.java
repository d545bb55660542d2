/*
 * Shows the items of one restaurant table's unbilled KOTs in a single seven-column, read-only
 * JTable, with no header fields. The constructor builds the components, gives the JTable to a
 * Utils__Kot_UnbilledItems helper, loads by the table's id and then sets up the actions.
 */
package com.garririo.kot.ui;

import com.garririo.kot.utils.Utils__Kot_UnbilledItems;
import com.melrenia.db.models.restro.RestroTable;

/**
 * The items of a table's unbilled KOTs. Delete cancels the selected item.
 */
public class Kot_UnbilledItems extends javax.swing.JInternalFrame {

    /**
     * rTable supplies both the name in the title and the id used for loading, so it must not be
     * null.
     */
    public Kot_UnbilledItems(RestroTable rTable) {
        // Runs before the title is set, because it sets the plain "UNBILLED KOT ITEMS" title, and
        // before the helper calls, because it creates the table.
        initComponents();
        setTitle("UNBILLED KOT ITEMS - " + rTable.getTblName());

        Utils__Kot_UnbilledItems utils = new Utils__Kot_UnbilledItems(this);
        utils.setUI(table);
        utils.loadKotItems(rTable.getId());
        // Actions are set up last, after loadKotItems.
        utils.setActions();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        setClosable(true);
        setIconifiable(true);
        setResizable(true);
        setTitle("UNBILLED KOT ITEMS");
        setPreferredSize(new java.awt.Dimension(600, 420));
        getContentPane().setLayout(new java.awt.GridBagLayout());

        table.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "ID", "KOT ID", "ITEM ID", "ITEM NAME", "QTY", "UNIT", "AMOUNT"
            }
        ) {
            // Seven flags for the seven columns; isCellEditable indexes this array by column, and
            // all flags are false.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        table.setRowHeight(26);
        table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(table);
        // Always true here, since the model has seven columns. Column 1 (KOT ID) is narrowed to 40
        // and column 3 (ITEM NAME) widened to 220.
        if (table.getColumnModel().getColumnCount() > 0) {
            table.getColumnModel().getColumn(1).setPreferredWidth(40);
            table.getColumnModel().getColumn(3).setPreferredWidth(220);
        }

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // The table is the only component, so it takes all spare width and height.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        getContentPane().add(jScrollPane1, gridBagConstraints);

        pack();
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
}
