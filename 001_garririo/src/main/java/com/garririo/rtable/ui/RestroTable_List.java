package com.garririo.rtable.ui;

import com.garririo.rtable.utils.Utils__RestroTable_List;

/**
 * The list of restaurant tables (Utils__RestroTable_List): F4 focuses the list, Ctrl+Enter opens
 * the selected table; the list reloads when the sync brings table changes.
 */
public class RestroTable_List extends javax.swing.JInternalFrame {

    public RestroTable_List() {
        initComponents();
        Utils__RestroTable_List utils = new Utils__RestroTable_List(this);
        utils.setupTable(table);
        utils.setActions();
        utils.loadTable();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("TABLES");

        table.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "ID", "SL", "TABLE NAME", "TYPE", "STATUS"
            }
        ) {
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        table.setRowHeight(24);
        table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(table);

        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(600, 450));
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
}
