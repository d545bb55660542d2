/*
 * Shows one dine-in voucher in an internal frame and connects it to UIActions_DINE_IN and
 * POSComponents. The constructor first builds the widgets and creates pos, with this frame as both
 * its owner and its observer. It then hands the item search field, the item table, the voucher
 * table and a Pos_EntryUI layer to actions, and only after that starts loading. Loading waits off
 * the event thread until the voucher's master and lines are in the local tables, then asks pos to
 * load it. As observer, the frame gets the lines through setTableItems, which passes them to
 * actions for the voucher table, and the master through setMasterUI, which fills the header and
 * total labels.
 */
package com.garririo.pos.entr.uis;

import com.melrenia.db.models.vch.VchItem;
import com.melrenia.db.models.vch.VchMaster;
import com.melrenia.db.vch.db.VchItemsL;
import com.melrenia.db.vch.db.VchMasterL;
import com.garririo.pos.entr.actions.UIActions_DINE_IN;
import com.garririo.pos.entr.utils.POSComponents;
import com.garririo.pos.entr.utils.POSObserver;
import com.garririo.pos.entr.utils.Pos_EntryUI;
import com.peasx.desktop.utils.xtra.Decimals;

import java.util.ArrayList;

import javax.swing.SwingWorker;
import javax.swing.Timer;

/**
 * A dine-in invoice: the voucher's lines and totals, an item search, and the keys F6 (discount),
 * F8 (receipt) and F9 (print).
 */
public class Entr_DineIn extends javax.swing.JInternalFrame implements POSObserver {

    /**
     * voucherId is assigned first because loadVoucher's background check and the final pos.loadAll
     * both read it.
     */
    public Entr_DineIn(String voucherId) {
        this.voucherId = voucherId;
        initComponents();
        // This frame fills both arguments, since it is a JInternalFrame and also a POSObserver.
        pos = new POSComponents(this, this);
        actions = new UIActions_DINE_IN(this);
        // actions is linked to the same pos and observer before any table or field is handed to
        // it.
        actions.setObserver(pos, this);
        actions.setTextFields(TF_ItemSearch);
        actions.setItemTable(itemTable);
        actions.setupTables(posTable);
        // The entry layer shares this pos, so the lines it saves or updates go into the voucher
        // shown here.
        actions.prepareEntryLayer(new Pos_EntryUI(pos));
        actions.layerActions();
        actions.setItemPicker();
        actions.setActions2();
        // Loading starts last, after every part is wired, because the rows and totals it leads to
        // are shown through actions.setPosTableItem and the labels built above.
        loadVoucher();
    }

    /**
     * The voucher is read from the local tables. One saved a moment ago (a KOT just converted)
     * reaches them through the live sync, so loading waits a little, then up to five seconds more
     * for its master and lines.
     */
    private void loadVoucher() {
        // doInBackground runs on a worker thread, so the wait of up to five seconds does not
        // freeze the frame. done runs on the event thread, where the labels and tables may be
        // touched.
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // Each pass runs the two queries in isLocal. The loop stops as soon as both
                // succeed, or after 20 sleeps of 250 ms, which is 20 × 250 = 5000 ms. For example,
                // if the lines arrive 0.6 s in, the check after the third sleep (0.75 s) passes.
                for (int i = 0; i < 20 && !isLocal(); i++) {
                    Thread.sleep(250);
                }
                return null;
            }

            @Override
            protected void done() {
                // done runs whether or not the voucher turned up, and it never calls get. A
                // timeout or a check that threw therefore still leads to loadAll with the same
                // voucherId.
                pos.loadAll(voucherId);
            }
        };
        // The Timer fires once on the event thread, 800 ms after it starts. A SwingWorker runs
        // only once, so execute is reached a single time. In the worst case loadAll starts after
        // 0.8 s plus 5 s plus the query time.
        Timer delay = new Timer(800, e -> task.execute());
        delay.setRepeats(false);
        delay.start();
    }

    /**
     * True only when the master has a non-empty id and at least one line exists. The && skips the
     * line query when no master is found. A master stored without lines keeps this false, so the
     * loop then waits the full five seconds.
     */
    private boolean isLocal() {
        return !new VchMasterL().getMaster(voucherId).getId().isEmpty()
                && !new VchItemsL().getItemsByMaster(voucherId).isEmpty();
    }

    @Override
    public void setTableItems(ArrayList<VchItem> items) {
        // The lines go to actions, which was given posTable through setupTables in the
        // constructor.
        actions.setPosTableItem(items);
    }

    @Override
    public void setMasterUI(VchMaster master) {
        // The header labels replace the "-" placeholders set in initComponents, and the totals
        // below replace "0.00".
        L_VchNo.setText(master.getVchNo());
        L_TableNo.setText(master.getTableNo());
        L_Date.setText(master.getStrDate());
        L_LedgerName.setText(master.getLedgerName());
        L_ItemTotal.setText(Decimals.get2(master.getItemTotal()));
        L_Disc.setText(Decimals.get2(master.getDiscA()));
        // Tax shows GST plus VAT, while the service charge has its own label. For example, GST
        // 9.50 and VAT 0.50 pass the sum 10.0 to Decimals.get2.
        L_Tax.setText(Decimals.get2(master.getGstTotal() + master.getVatTotal()));
        L_SCharge.setText(Decimals.get2(master.getSchrgTotal()));
        L_GrandTotal.setText(Decimals.get2(master.getGrandTotal()));
        // Received shows the master's receipt total beside the grand total; no balance between
        // them is worked out here.
        L_Received.setText(Decimals.get2(master.getRcptTotal()));
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        L_VchNo = new javax.swing.JLabel();
        L_TableNo = new javax.swing.JLabel();
        L_Date = new javax.swing.JLabel();
        L_LedgerName = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        posTable = new javax.swing.JTable();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        TF_ItemSearch = new javax.swing.JTextField();
        jScrollPane2 = new javax.swing.JScrollPane();
        itemTable = new javax.swing.JTable();
        jPanel3 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        L_ItemTotal = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        L_Disc = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        L_Tax = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        L_SCharge = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        L_GrandTotal = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        L_Received = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();

        // The frame can be closed, maximized and resized. 1000x600 is only its preferred size,
        // which pack uses at the end of this method.
        setClosable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("Dine In Invoice");
        setPreferredSize(new java.awt.Dimension(1000, 600));
        // The content pane is a two-column grid. Row 0 is the header across both columns, row 1
        // holds the voucher table and the item search panel, and row 2 is the totals across both
        // columns.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jPanel1.setBackground(new java.awt.Color(0, 102, 102));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 255, 255));
        jLabel1.setText("DINE IN");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // A weight of 1 with a WEST anchor keeps the title at the left, and the voucher number,
        // table, date and ledger labels follow in columns 1 to 4.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel1.add(jLabel1, gridBagConstraints);

        L_VchNo.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        L_VchNo.setForeground(new java.awt.Color(255, 255, 255));
        L_VchNo.setText("-");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel1.add(L_VchNo, gridBagConstraints);

        L_TableNo.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        L_TableNo.setForeground(new java.awt.Color(255, 255, 255));
        L_TableNo.setText("-");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel1.add(L_TableNo, gridBagConstraints);

        L_Date.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        L_Date.setForeground(new java.awt.Color(255, 255, 255));
        L_Date.setText("-");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel1.add(L_Date, gridBagConstraints);

        L_LedgerName.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        L_LedgerName.setForeground(new java.awt.Color(255, 255, 255));
        L_LedgerName.setText("-");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel1.add(L_LedgerName, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        // The header spans both grid columns and stretches only across, so its height stays that
        // of its labels.
        getContentPane().add(jPanel1, gridBagConstraints);

        posTable.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        posTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "#", "Item", "Qty", "Price", "Disc", "Tax", "Total"
            }
        ) {
            // Every cell of the voucher table is read-only. canEdit is looked up by column index,
            // so a column added to the header array needs an entry here too, or isCellEditable
            // throws.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        posTable.setRowHeight(26);
        // Only one voucher row can be selected at a time.
        posTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(posTable);
        // The widths are set only when the model has columns. The "#" column is capped at 40 px,
        // so the Item column gets most of the width.
        if (posTable.getColumnModel().getColumnCount() > 0) {
            posTable.getColumnModel().getColumn(0).setMaxWidth(40);
            posTable.getColumnModel().getColumn(1).setPreferredWidth(250);
        }

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // Both weights are 1 and fill is BOTH, so the voucher table takes all the extra width and
        // height when the frame grows.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 5);
        getContentPane().add(jScrollPane1, gridBagConstraints);

        jPanel2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        // The search panel is held at 300 px wide, both as minimum and preferred size. Its
        // constraints give weight only in y, so it grows in height and not in width.
        jPanel2.setMinimumSize(new java.awt.Dimension(300, 100));
        jPanel2.setPreferredSize(new java.awt.Dimension(300, 100));
        jPanel2.setLayout(new java.awt.GridBagLayout());

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel2.setText("Item code or name (Enter)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 2, 5);
        jPanel2.add(jLabel2, gridBagConstraints);

        TF_ItemSearch.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // ipady adds 6 px of height to the search field.
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 5, 5);
        jPanel2.add(TF_ItemSearch, gridBagConstraints);

        itemTable.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        itemTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Item", "Packing", "MRP"
            }
        ) {
            // The item table is read-only in the same way, with one entry for each of its three
            // columns.
            boolean[] canEdit = new boolean [] {
                false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // The item results use a 24 px row height, slightly shorter than the 26 px voucher rows.
        itemTable.setRowHeight(24);
        jScrollPane2.setViewportView(itemTable);
        if (itemTable.getColumnModel().getColumnCount() > 0) {
            itemTable.getColumnModel().getColumn(0).setPreferredWidth(150);
        }

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 5, 5);
        // Inside the search panel the results table takes all the spare height below the label and
        // the field.
        jPanel2.add(jScrollPane2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.VERTICAL;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 5, 5, 10);
        // The search panel sits in column 1 beside the voucher table and stretches only
        // vertically.
        getContentPane().add(jPanel2, gridBagConstraints);

        jPanel3.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        // The totals panel puts each caption in row 0 and its value in row 1 of the same column,
        // in columns 0 to 5.
        jPanel3.setLayout(new java.awt.GridBagLayout());

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel3.setText("Item Total");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 10);
        jPanel3.add(jLabel3, gridBagConstraints);

        L_ItemTotal.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        L_ItemTotal.setText("0.00");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 10);
        jPanel3.add(L_ItemTotal, gridBagConstraints);

        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel4.setText("Discount");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 10);
        jPanel3.add(jLabel4, gridBagConstraints);

        L_Disc.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        L_Disc.setText("0.00");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 10);
        jPanel3.add(L_Disc, gridBagConstraints);

        jLabel5.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel5.setText("Tax");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 10);
        jPanel3.add(jLabel5, gridBagConstraints);

        L_Tax.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        L_Tax.setText("0.00");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 10);
        jPanel3.add(L_Tax, gridBagConstraints);

        jLabel6.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel6.setText("S.Charge");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 10);
        jPanel3.add(jLabel6, gridBagConstraints);

        L_SCharge.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        L_SCharge.setText("0.00");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 10);
        jPanel3.add(L_SCharge, gridBagConstraints);

        jLabel8.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel8.setText("Received");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 10);
        jPanel3.add(jLabel8, gridBagConstraints);

        L_Received.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        L_Received.setText("0.00");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 10);
        jPanel3.add(L_Received, gridBagConstraints);

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(204, 51, 0));
        jLabel7.setText("GRAND TOTAL");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        // The only weight in this panel is on the GRAND TOTAL column; with the EAST anchor, it
        // pushes the grand total to the right edge.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 10);
        jPanel3.add(jLabel7, gridBagConstraints);

        L_GrandTotal.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        L_GrandTotal.setForeground(new java.awt.Color(204, 51, 0));
        L_GrandTotal.setText("0.00");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 10);
        jPanel3.add(L_GrandTotal, gridBagConstraints);

        jLabel9.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(0, 102, 102));
        jLabel9.setText("F6: discount    F8: receipt    F9: print");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // The key hint spans all six total columns in a row of its own.
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 5, 10);
        jPanel3.add(jLabel9, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 10, 10);
        // The totals panel spans both content columns under the table and the search panel.
        getContentPane().add(jPanel3, gridBagConstraints);

        // pack sizes the frame from the preferred sizes set above, including the 1000x600.
        pack();
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel L_Date;
    private javax.swing.JLabel L_Disc;
    private javax.swing.JLabel L_GrandTotal;
    private javax.swing.JLabel L_ItemTotal;
    private javax.swing.JLabel L_LedgerName;
    private javax.swing.JLabel L_Received;
    private javax.swing.JLabel L_SCharge;
    private javax.swing.JLabel L_TableNo;
    private javax.swing.JLabel L_Tax;
    private javax.swing.JLabel L_VchNo;
    private javax.swing.JTextField TF_ItemSearch;
    private javax.swing.JTable itemTable;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable posTable;
    // End of variables declaration//GEN-END:variables
    String voucherId;
    /**
     * pos and actions are created once in the constructor. They are then used by the load steps
     * and by both observer callbacks.
     */
    POSComponents pos;
    UIActions_DINE_IN actions;
}
