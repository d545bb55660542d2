/*
 * Builds the item list window and hands its table, search field and total label to an All__Items
 * helper. Loading, searching, category filtering, printing and exporting are all passed on to that
 * helper. The constructor wires the helper in a fixed order: table first, then the search field
 * and count label, then the shortcut keys, then a key-release hook on the search field, and only
 * then the count and the first load. The buttons only forward calls to the helper. FILTER opens a
 * category picker and passes the chosen category back to the helper through a callback.
 */
package com.garririo.inv.master.ui;

import com.garririo.inv.master.parts.InvCat_Filtre;
import com.garririo.inv.master.utils.All__Items;

import uiAction.tfield.TFieldKeys;
import uiAction.win.WindowOpener;

/**
 * The item list (All__Items): the latest items at first, F5 all, typing in the search field
 * searches code and name, FILTER picks a category. Keys on the list: Ctrl+Enter edit, P prices,
 * O opening stock, Delete removes the item.
 */
public class Inventory_List extends javax.swing.JInternalFrame {

    public Inventory_List() {
        initComponents();
        // The helper is built with this frame and given the table and fields before any of its
        // count or load calls run.
        items = new All__Items(this);
        items.setupTable(table);
        items.setupUI(tf_ItemSearch, L_TotalItems);
        items.setShortCuts();
        // This runs on every key release, including keys that leave the text unchanged. Each time
        // it sends the whole current text of the field, not only the new character.
        new TFieldKeys(tf_ItemSearch).onKeyRelease(() -> items.LoadSearch(tf_ItemSearch.getText()));
        // The count is set before the first load fills the table.
        items.inventoryCount();
        items.load();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        tf_ItemSearch = new javax.swing.JTextField();
        btnFilter = new javax.swing.JButton();
        btnPrint = new javax.swing.JButton();
        btnExport = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        L_TotalItems = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("ITEMS");

        // Search, buttons and the item total sit in one left-aligned row across the top, and the
        // table fills the rest of the window.
        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel1.setText("SEARCH [F3]");
        jPanel1.add(jLabel1);

        tf_ItemSearch.setColumns(24);
        tf_ItemSearch.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jPanel1.add(tf_ItemSearch);

        btnFilter.setText("FILTER");
        btnFilter.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnFilterActionPerformed(evt);
            }
        });
        jPanel1.add(btnFilter);

        btnPrint.setText("PRINT");
        btnPrint.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPrintActionPerformed(evt);
            }
        });
        jPanel1.add(btnPrint);

        btnExport.setText("EXPORT");
        btnExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExportActionPerformed(evt);
            }
        });
        jPanel1.add(btnExport);

        jLabel2.setText("   TOTAL ITEMS:");
        jPanel1.add(jLabel2);

        L_TotalItems.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        L_TotalItems.setText("0");
        jPanel1.add(L_TotalItems);

        getContentPane().add(jPanel1, java.awt.BorderLayout.NORTH);

        table.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // The first three columns hold ids and the rest hold the item's code, name, group,
        // category and stock. The helper receives this model through setupTable.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "ID", "GROUP ID", "CATEGORY ID", "ITEM CODE", "ITEM NAME", "GROUP", "CATEGORY", "STOCK"
            }
        ) {
            // No cell can be edited in place; every row is read-only in this table.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        table.setRowHeight(24);
        // At most one row can be selected at a time, so the per-row keys always refer to a single
        // item.
        table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(table);

        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(900, 520));
    }// </editor-fold>//GEN-END:initComponents

    private void btnFilterActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnFilterActionPerformed
        // The picker is opened through WindowOpener with this frame and is given a callback. The
        // category id it passes back reloads the list through loadByCategory.
        new WindowOpener(this).Open(new InvCat_Filtre(categoryId -> items.loadByCategory(categoryId)));
    }//GEN-LAST:event_btnFilterActionPerformed

    private void btnPrintActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnPrintActionPerformed
        // Printing is handed to the helper; nothing is read from this frame first.
        items.print();
    }//GEN-LAST:event_btnPrintActionPerformed

    private void btnExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnExportActionPerformed
        // Export is handed to the helper in the same way as printing.
        items.exportToXL();
    }//GEN-LAST:event_btnExportActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel L_TotalItems;
    private javax.swing.JButton btnExport;
    private javax.swing.JButton btnFilter;
    private javax.swing.JButton btnPrint;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable table;
    private javax.swing.JTextField tf_ItemSearch;
    // End of variables declaration//GEN-END:variables
    All__Items items;
}
