/*
 * Shows the unbilled KOT items of one restaurant table and lets the user remove a single item with
 * the Delete key. setUI must run first, because loadKotItems and setActions use the table, model
 * and tStyle. loadKotItems stores the table id, and the delete action later passes that id on to
 * FS_KotItemDelete, so items must be loaded before a delete.
 */
package com.garririo.kot.utils;

import com.melrenia.db.kot.fs.FS_KotItemDelete;
import com.melrenia.db.kot.item.KotItem_Loader;
import com.melrenia.db.models.restro.RestroKotItem;
import com.melrenia.db.models.restro.RestroKotMaster;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;

import uistyle.table.style.TableStyle;

public class Utils__Kot_UnbilledItems {

    JTextField tf_kotNo;
    JTextField tf_kotTable;
    JTextField tf_kotTotal;
    JTextField tfWaiter;
    ArrayList<RestroKotItem> kList;
    RestroKotMaster master;
    String tableId;

    JInternalFrame frame;
    JTable table;
    TableStyle tStyle;
    DefaultTableModel model;

    public Utils__Kot_UnbilledItems(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Hides the item-row id and item id columns, but both stay in the model. Quantity and amount
     * are right-aligned.
     */
    public void setUI(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        tStyle = new TableStyle(table);
        tStyle.clearRows();
        tStyle.HideColumn(KCOL_ID);
        tStyle.HideColumn(KCOL_ITEM_ID);
        tStyle.cellAlign(KCOL_QTY, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.cellAlign(KCOL_AMOUNT, TableStyle.CELL_ALIGN_RIGHT);
    }

    public void setupUI(JTextField tf_kotNo, JTextField tf_kotTable, JTextField tf_kotTotal, JTextField tfWaiter) {

        this.tf_kotNo = tf_kotNo;
        this.tf_kotTable = tf_kotTable;
        this.tf_kotTotal = tf_kotTotal;
        this.tfWaiter = tfWaiter;

    }

    public void loadKotItems(String tableId) {
        // Kept so the delete action can pass the table id along with the KOT and item ids.
        this.tableId = tableId;
        KotItem_Loader kLoad = new KotItem_Loader().load_Unbilled(tableId);
        kList = kLoad.getItems();
        populateTable();
    }

    /**
     * On Delete, reads the item id and its KOT master id from the selected row. After the user
     * confirms, it deletes the item through FS_KotItemDelete, and then removes only that row from
     * the model rather than redrawing the table.
     */
    public void setActions() {
        TableKeysAction tKeys = new TableKeysAction(table);

        tKeys.onDELETE(() -> {
            int row = table.getSelectedRow();
            String id = tStyle.getString(row, KCOL_ID);
            String kotId = tStyle.getString(row, KCOL_KOT_MST_ID);
            int ans = JOptionPane.showConfirmDialog(null, "Remove KOT item?");
            if (ans != JOptionPane.YES_OPTION) {
                return;
            }
            // Prints both ids to standard output.
            System.out.println("id: " + id);
            System.out.println("kotId: " + kotId);
            FS_KotItemDelete del = new FS_KotItemDelete(tableId, kotId, id);
            del.deleteItem();
            model.removeRow(row);
        });

    }

    /**
     * The values in each row follow the KCOL layout: id, master id, item id, name, quantity, unit,
     * amount. The amount is formatted as "0.00", so 8 shows as "8.00".
     */
    private void populateTable() {
        tStyle.clearRows();
        for (RestroKotItem item : kList) {

            model.addRow(new Object[]{
                item.getId(),
                item.getKotMasterId(),
                item.getItemId(),
                item.getItemName(),
                item.getQntyBilled(),
                item.getUnit(),
                df.format(item.getAmount())
            });

        }
    }

    DecimalFormat df = new DecimalFormat("0.00");

    /* INDEXES */
    private static final int KCOL_ID = 0;
    /**
     * The name (index 3) and unit (index 5) columns have no constant, because no code here reads
     * or styles them.
     */
    private static final int KCOL_KOT_MST_ID = 1;
    private static final int KCOL_ITEM_ID = 2;
    private static final int KCOL_QTY = 4;
    private static final int KCOL_AMOUNT = 6;

}
