/*
 * Builds a read-only item price table with a search field, print and export buttons and an item
 * count label, and leaves all loading, searching, printing and exporting to one Utils__Price_List
 * helper. The constructor lays out the widgets first. It then hands the table and search field to
 * the helper, wires shortcuts and a key-release search, passes the count label over and runs the
 * first load. The helper is the one piece of state the handlers share: both buttons and the search
 * callback call into it.
 */
package com.garririo.inv.master.ui;

import com.garririo.inv.master.utils.Utils__Price_List;

import uiAction.tfield.TFieldKeys;

/**
 * The price list (Utils__Price_List): the latest items at first, F5 all, typing in the search
 * field searches code and name, Enter on an item opens its prices.
 */
public class Price_List extends javax.swing.JInternalFrame {

    /**
     * The widgets must exist before the helper is given them, so initComponents runs first, and
     * the helper is created with this frame before any setup call uses it.
     */
    public Price_List() {
        initComponents();
        prices = new Utils__Price_List(this);
        prices.setupTable(table);
        prices.setupUI(tf_ItemSearch);
        prices.setShortCuts();
        // The lambda reads the field's text when it runs, so each key release searches on the text
        // as it stands at that moment, not as it was at construction; prices is already assigned
        // by the time the lambda can run.
        new TFieldKeys(tf_ItemSearch).onKeyRelease(() -> prices.LoadSearch(tf_ItemSearch.getText()));
        prices.InventoryCount(L_TotalItems);
        prices.Load();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        tf_ItemSearch = new javax.swing.JTextField();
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
        setTitle("PRICE LIST");

        // FlowLayout.LEFT packs the controls from the left edge in the order they are added:
        // label, field, print, export, then the total.
        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel1.setText("SEARCH [F3]");
        jPanel1.add(jLabel1);

        // Setting 24 columns gives the field a preferred width of about 24 average characters, and
        // FlowLayout keeps that width instead of stretching the field.
        tf_ItemSearch.setColumns(24);
        tf_ItemSearch.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jPanel1.add(tf_ItemSearch);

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

        // Style 1 is Font.BOLD, so the count stands out against the plain text used elsewhere; it
        // reads 0 until the helper changes it.
        L_TotalItems.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        L_TotalItems.setText("0");
        jPanel1.add(L_TotalItems);

        getContentPane().add(jPanel1, java.awt.BorderLayout.NORTH);

        table.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "ID", "TYPE", "ITEM CODE", "ITEM NAME", "MRP", "TAX %", "COST", "PRICE", "PURCHASE PRICE", "SALE PRICE"
            }
        ) {
            // Every cell of every row refuses edits, so a double click never opens a cell editor
            // on a price.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        table.setRowHeight(24);
        // Only one row can be selected, so anything acting on the selection sees at most one item.
        table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(table);

        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

        // setSize fixes the opening size at 900 by 520 px instead of packing to the widgets'
        // preferred sizes.
        setSize(new java.awt.Dimension(900, 520));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Both button handlers only delegate to the helper; the frame itself holds no print or export
     * logic.
     */
    private void btnPrintActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnPrintActionPerformed
        prices.print();
    }//GEN-LAST:event_btnPrintActionPerformed

    private void btnExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnExportActionPerformed
        prices.exportToXL();
    }//GEN-LAST:event_btnExportActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel L_TotalItems;
    private javax.swing.JButton btnExport;
    private javax.swing.JButton btnPrint;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable table;
    private javax.swing.JTextField tf_ItemSearch;
    // End of variables declaration//GEN-END:variables
    Utils__Price_List prices;
}
