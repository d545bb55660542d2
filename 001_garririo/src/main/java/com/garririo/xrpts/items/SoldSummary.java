/*
 * Base frame shared by the sold summaries. A subclass supplies the column names, the row for one
 * VchItem, the headline, the loading step and the Enter handling. The constructor replaces the
 * generated table model with a read-only one, hides column 0, right-aligns the last three columns
 * and wires the keys. It then queues the first loadData. setTableItems and setTotal both read the
 * shared `items` field, so a load must call setItems before them. With an empty list the table is
 * cleared and both totals show zero.
 */
package com.garririo.xrpts.items;

import com.melrenia.db.models.vch.VchItem;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

/**
 * The screen the sold item, group and category summaries share: a headline, a period of two
 * dates (today by default), a table whose hidden column 0 holds the row's id, and the item total
 * and total amount of the rows. F5 or a changed date reloads; Enter hands the row's id on.
 */
public abstract class SoldSummary extends javax.swing.JInternalFrame {

    protected SoldSummary(String[] columns) {
        initComponents();
        // This model replaces the generated one. Its columns come from the subclass, so the header
        // and getRow must list values in the same order.
        table.setModel(new DefaultTableModel(new Object[][]{}, columns) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        // The cast holds because the model was set to a DefaultTableModel on the line above. model
        // and ts are assigned here, before any load can use them.
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        // The last three columns are the item total, taxes and total amount.
        for (int col = columns.length - 3; col < columns.length; col++) {
            // The loop starts at length minus 3, so columns needs at least three entries. For
            // GroupSummary's five columns it aligns columns 2, 3 and 4.
            ts.cellAlignRight(col);
        }
        setShortcuts();
        // setHeadline is called from this constructor, before the subclass's own field
        // initializers have run, so it must not rely on subclass fields.
        setHeadline();
        // Queued, so the subclass's own fields are set before its first load.
        SwingUtilities.invokeLater(this::loadData);
    }

    public abstract void setHeadline();

    public abstract void loadData();

    protected abstract void onRowEnter(String id);

    /** The table row of one summary line, its id first. */
    protected abstract Object[] getRow(VchItem item);

    public void setHeadlineText(String text) {
        l_Headline.setText(text);
    }

    /**
     * Reads the from and to dates off the two pickers through DatePkrs. Both pickers start at
     * Duration.today()[0], so the first load asks for a period from and to the same day.
     */
    public long[] getPeriod() {
        return DatePkrs.getPeriod(dp_From, dp_To);
    }

    /**
     * The taxes column is the sum of getGstA, getVatA and getSchrgA. For example, 9.00 + 0 + 1.00
     * gives 10.00.
     */
    protected static double taxes(VchItem item) {
        return item.getGstA() + item.getVatA() + item.getSchrgA();
    }

    /**
     * The given list itself is stored, not a copy. A null list would make setTableItems and
     * setTotal throw when they loop over it.
     */
    public void setItems(ArrayList<VchItem> list) {
        items = list;
    }

    /**
     * Clears the rows and adds one row per item, in list order, through the subclass's getRow.
     * Nothing is merged here, so the list must already hold one entry per row wanted.
     */
    public void setTableItems() {
        ts.clearRows();
        for (VchItem item : items) {
            model.addRow(getRow(item));
        }
        ts.autoResize();
    }

    /**
     * Totals are summed over the items list, not over the table rows, and taxes are not totalled
     * in the footer. Two items with item totals 100 and 50 put 150.00 in l_ItemTotal.
     */
    public void setTotal() {
        double itemTotal = 0;
        double totalAmount = 0;
        for (VchItem item : items) {
            itemTotal += item.getItemTotal();
            totalAmount += item.getTotalAmount();
        }
        l_ItemTotal.setText(Decimals.get2(itemTotal));
        l_TotalAmount.setText(Decimals.get2(totalAmount));
    }

    private void setShortcuts() {
        // Window keys move focus to the table or to the From picker, and F5 calls the same
        // loadData as a changed date.
        WinKeysAction wKey = new WinKeysAction(this);
        wKey.setFocusOnTable(table);
        wKey.setFocusDuration(dp_From);
        wKey.setF5(() -> loadData());
        // Enter reads column 0 of the selected row through ts, which is the hidden id, so the id
        // reaches onRowEnter even though the column is not visible.
        new TableKeysAction(table).onENTER(() -> onRowEnter(ts.getString(0)));
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        l_Headline = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        dp_From = new org.jdesktop.swingx.JXDatePicker();
        jLabel2 = new javax.swing.JLabel();
        dp_To = new org.jdesktop.swingx.JXDatePicker();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        jPanel2 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        l_ItemTotal = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        l_TotalAmount = new javax.swing.JLabel();

        setClosable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("SALES SUMMARY");

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 10, 8));

        l_Headline.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jPanel1.add(l_Headline);

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("   From");
        jPanel1.add(jLabel1);

        dp_From.setFormats(Application.DATE_FORMAT);
        dp_From.setDateInMillis(Duration.today()[0]);
        // Each committed date on either picker reloads right away, so changing both dates loads
        // twice.
        dp_From.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dp_FromActionPerformed(evt);
            }
        });
        jPanel1.add(dp_From);

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel2.setText("To");
        jPanel1.add(jLabel2);

        dp_To.setFormats(Application.DATE_FORMAT);
        // The To picker starts on the same value as From, giving a one-day period until a date is
        // changed.
        dp_To.setDateInMillis(Duration.today()[0]);
        dp_To.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dp_ToActionPerformed(evt);
            }
        });
        jPanel1.add(dp_To);

        getContentPane().add(jPanel1, java.awt.BorderLayout.NORTH);

        table.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        jScrollPane1.setViewportView(table);

        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 10, 8));

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel3.setText("ITEM TOTAL");
        jPanel2.add(jLabel3);

        l_ItemTotal.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        l_ItemTotal.setText("0.00");
        jPanel2.add(l_ItemTotal);

        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel4.setText("    TOTAL AMOUNT");
        jPanel2.add(jLabel4);

        l_TotalAmount.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        l_TotalAmount.setText("0.00");
        jPanel2.add(l_TotalAmount);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        setSize(new java.awt.Dimension(900, 550));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Both picker handlers just reload. They read the period fresh through getPeriod inside the
     * subclass's loadData.
     */
    private void dp_FromActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_dp_FromActionPerformed
        loadData();
    }//GEN-LAST:event_dp_FromActionPerformed

    private void dp_ToActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_dp_ToActionPerformed
        loadData();
    }//GEN-LAST:event_dp_ToActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private org.jdesktop.swingx.JXDatePicker dp_From;
    private org.jdesktop.swingx.JXDatePicker dp_To;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel l_Headline;
    private javax.swing.JLabel l_ItemTotal;
    private javax.swing.JLabel l_TotalAmount;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
    protected ArrayList<VchItem> items = new ArrayList<>();
    /**
     * Set once in the constructor and used by setTableItems and the Enter action. They stay tied
     * to the model installed there.
     */
    DefaultTableModel model;
    TableStyle ts;
}
