/*
 * Builds the KOT entry window for one restaurant table. It has a group and category list, a
 * searchable item list, and the KOT lines with a waiter choice, item and amount totals and a print
 * preview box. The frame only lays out widgets. Loading lists, reacting to picks and keys,
 * totalling, saving and printing all go through one Kot__Collect helper, made with this frame and
 * the observer passed in. The constructor loads items, groups and waiters before key events are
 * set, and SAVE does nothing while the helper's KOT list is empty.
 */
package com.garririo.kot.entr.ui;

import com.garririo.kot.entr.utils.Kot_Observer;
import com.garririo.kot.entr.utils.Kot__Collect;
import com.melrenia.db.models.restro.RestroTable;

/**
 * A new KOT for one restaurant table: groups and categories on the left, the items in the middle,
 * the KOT lines with waiter and totals on the right. SAVE writes the KOT, prints it and closes.
 */
public class Kot_Create extends javax.swing.JInternalFrame {

    /**
     * table must not be null, because its name is read for the title. It is stored before
     * initComponents, although initComponents does not use it.
     */
    public Kot_Create(RestroTable table, Kot_Observer observer) {
        this.table = table;
        initComponents();
        // This runs after initComponents, which sets the title to KOT; in the other order that
        // fixed title would overwrite this one. A table named T4 gives "KOT - T4".
        setTitle("KOT - " + table.getTblName());

        // The frame does not use the observer itself; it goes straight to the helper.
        collect = new Kot__Collect(this, observer);
        // The helper receives the tables in the order item, KOT, group, which differs from their
        // left-to-right order on screen.
        collect.setupTable(itemTable, kotTable, groupTable);
        collect.setupUI(l_TotalItem, l_TotalAmount, tfSearch, cbxWaiter);
        collect.LoadItemList();
        collect.LoadGroupList();
        collect.loadWaitr();
        collect.setKeyEvents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        groupTable = new javax.swing.JTable();
        jPanel1 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        tfSearch = new javax.swing.JTextField();
        jScrollPane2 = new javax.swing.JScrollPane();
        itemTable = new javax.swing.JTable();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane3 = new javax.swing.JScrollPane();
        kotTable = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        cbxWaiter = new javax.swing.JComboBox<>();
        jLabel2 = new javax.swing.JLabel();
        l_TotalItem = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        l_TotalAmount = new javax.swing.JLabel();
        chkPreview = new javax.swing.JCheckBox();
        btnSave = new javax.swing.JButton();

        setClosable(true);
        setIconifiable(true);
        setResizable(true);
        setTitle("KOT");
        getContentPane().setLayout(new java.awt.GridBagLayout());

        groupTable.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        groupTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "ID", "GROUP / CATEGORY", "GRP"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        groupTable.setRowHeight(26);
        // Single selection means at most one group or category is picked at a time.
        groupTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // The preferred sizes of the three scroll panes (200, 420 and 380 px wide, each 400 high)
        // drive the size pack() gives the frame.
        jScrollPane1.setPreferredSize(new java.awt.Dimension(200, 400));
        jScrollPane1.setViewportView(groupTable);
        // Only columns 1 and 2 get widths; the ID column keeps JTable's default width of 75 px and
        // stays visible.
        if (groupTable.getColumnModel().getColumnCount() > 0) {
            groupTable.getColumnModel().getColumn(1).setPreferredWidth(150);
            groupTable.getColumnModel().getColumn(2).setPreferredWidth(30);
        }

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        // The three top-level cells have weightx 0.2, 0.5 and 0.3, which sum to 1, so extra width
        // splits 20/50/30. A frame 100 px wider than packed gives the groups 20 px, the items 50
        // px and the KOT panel 30 px.
        gridBagConstraints.weightx = 0.2;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentPane().add(jScrollPane1, gridBagConstraints);

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel4.setText("SEARCH");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 8);
        jPanel1.add(jLabel4, gridBagConstraints);

        tfSearch.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        tfSearch.setToolTipText("Search by code or name (F3)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // ipady 8 makes the field 8 px taller than its preferred height, and weightx 1 lets it
        // take all the spare width beside the label.
        gridBagConstraints.ipady = 8;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(tfSearch, gridBagConstraints);

        itemTable.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        itemTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "ID", "CODE", "ITEM NAME", "PRICE", "UNIT", "BATCH"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        itemTable.setRowHeight(26);
        itemTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane2.setPreferredSize(new java.awt.Dimension(420, 400));
        jScrollPane2.setViewportView(itemTable);
        // Widths are set for columns 1 to 5 only; column 0, the ID, keeps the default.
        if (itemTable.getColumnModel().getColumnCount() > 0) {
            itemTable.getColumnModel().getColumn(1).setPreferredWidth(50);
            itemTable.getColumnModel().getColumn(2).setPreferredWidth(180);
            itemTable.getColumnModel().getColumn(3).setPreferredWidth(60);
            itemTable.getColumnModel().getColumn(4).setPreferredWidth(40);
            itemTable.getColumnModel().getColumn(5).setPreferredWidth(40);
        }

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // gridwidth 2 lets the item list run under both the label and the search field.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        jPanel1.add(jScrollPane2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentPane().add(jPanel1, gridBagConstraints);

        jPanel2.setLayout(new java.awt.GridBagLayout());

        kotTable.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        kotTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "ID", "ITEM ID", "ITEM NAME", "QTY", "UNIT", "AMOUNT"
            }
        ) {
            // All six KOT columns refuse edits, so quantities and amounts can change only through
            // the helper, never by typing in a cell.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        kotTable.setRowHeight(26);
        kotTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane3.setPreferredSize(new java.awt.Dimension(380, 400));
        jScrollPane3.setViewportView(kotTable);
        // Column 4, UNIT, gets no width and keeps the default, like column 0.
        if (kotTable.getColumnModel().getColumnCount() > 0) {
            kotTable.getColumnModel().getColumn(1).setPreferredWidth(40);
            kotTable.getColumnModel().getColumn(2).setPreferredWidth(180);
            kotTable.getColumnModel().getColumn(3).setPreferredWidth(40);
            kotTable.getColumnModel().getColumn(5).setPreferredWidth(70);
        }

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // Within this panel only the KOT list has weighty 1, so it takes all spare height while
        // the waiter, totals and save rows keep theirs.
        gridBagConstraints.weighty = 1.0;
        jPanel2.add(jScrollPane3, gridBagConstraints);

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("WAITER");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(8, 0, 3, 10);
        jPanel2.add(jLabel1, gridBagConstraints);

        cbxWaiter.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(8, 0, 3, 0);
        // cbxWaiter is typed JComboBox<Object>, so whatever the helper puts into it is not checked
        // against any waiter type at compile time.
        jPanel2.add(cbxWaiter, gridBagConstraints);

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel2.setText("TOTAL ITEMS");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 0, 3, 10);
        jPanel2.add(jLabel2, gridBagConstraints);

        l_TotalItem.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        l_TotalItem.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Both totals show 0 and 0.00 until the helper, which holds these labels, changes them.
        l_TotalItem.setText("0");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(3, 0, 3, 0);
        jPanel2.add(l_TotalItem, gridBagConstraints);

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel3.setText("TOTAL AMOUNT");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 0, 3, 10);
        jPanel2.add(jLabel3, gridBagConstraints);

        l_TotalAmount.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        // Style 1 is Font.BOLD; at size 18 the amount is the largest text on the panel, and it is
        // drawn in red.
        l_TotalAmount.setForeground(new java.awt.Color(204, 0, 0));
        l_TotalAmount.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        l_TotalAmount.setText("0.00");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(3, 0, 3, 0);
        jPanel2.add(l_TotalAmount, gridBagConstraints);

        chkPreview.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        chkPreview.setText("PRINT PREVIEW");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 0, 3, 10);
        jPanel2.add(chkPreview, gridBagConstraints);

        btnSave.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        btnSave.setText("SAVE");
        btnSave.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 102, 102)));
        // With a line border and no filled content area, the save button draws as a flat outlined
        // button.
        btnSave.setContentAreaFilled(false);
        btnSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // ipady 12 adds 12 px to the save button's height.
        gridBagConstraints.ipady = 12;
        gridBagConstraints.insets = new java.awt.Insets(3, 0, 3, 0);
        jPanel2.add(btnSave, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.3;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentPane().add(jPanel2, gridBagConstraints);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btnSaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSaveActionPerformed
        // Nothing picked, nothing to send to the kitchen. The print needs the saved master, so it
        // follows the save, and the frame closes only after the print (the preview opens beside it).
        if (collect.getKotList().isEmpty()) {
            return;
        }
        // Save_KOT receives the table stored at construction, so the KOT is written for the table
        // named in the title.
        collect.Save_KOT(table);
        // The flag passed is the negation of the checkbox: ticked passes false, unticked passes
        // true.
        collect.printKot(!chkPreview.isSelected());
        // dispose closes the frame directly; unlike doDefaultCloseAction, it neither fires the
        // closing event nor consults the default close operation.
        dispose();
    }//GEN-LAST:event_btnSaveActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSave;
    private javax.swing.JComboBox<Object> cbxWaiter;
    private javax.swing.JCheckBox chkPreview;
    private javax.swing.JTable groupTable;
    private javax.swing.JTable itemTable;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JTable kotTable;
    private javax.swing.JLabel l_TotalAmount;
    private javax.swing.JLabel l_TotalItem;
    private javax.swing.JTextField tfSearch;
    // End of variables declaration//GEN-END:variables
    RestroTable table;
    /**
     * table and collect are each set once in the constructor and read by the save handler.
     */
    Kot__Collect collect;
}
