/*
 * Shows a single KOT, found by its master id. The header fields come from the KOT master, and the
 * table lists the KOT's items. The Delete key removes one item after a confirmation. setUI and
 * setupUI bind the table and the four fields, and must run before the load methods. loadKotMaster
 * reads the master and records its table id, and the delete action passes that id to
 * FS_KotItemDelete, so the master should be loaded before a delete.
 */
package com.garririo.kot.utils;

import com.melrenia.db.kot.db.Db_KotMasterL;
import com.melrenia.db.kot.fs.FS_KotItemDelete;
import com.melrenia.db.kot.item.KotItem_Loader;
import com.melrenia.db.models.restro.RestroKotItem;
import com.melrenia.db.models.restro.RestroKotMaster;
import com.peasx.desktop.utils.xtra.Decimals;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;

import uistyle.table.style.TableStyle;

public class Utils__Kot_View {

    JTextField tf_kotNo;
    JTextField tf_kotTable;
    JTextField tf_kotTotal;
    JTextField tfWaiter;
    ArrayList<RestroKotItem> kList;
    RestroKotMaster master;
    String tableId;
    String masterId;

    JInternalFrame frame;
    JTable table;
    TableStyle tStyle;
    DefaultTableModel model;

    public Utils__Kot_View(JInternalFrame frame) {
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

    /**
     * Loads the items of this one KOT on the calling thread and redraws the table.
     */
    public void loadKotItems(String masterId) {
        this.masterId = masterId;
        KotItem_Loader kLoad = new KotItem_Loader();
        kList = kLoad.getKotItems(masterId);
        populateTable();
    }

    /**
     * Fetches the master by id and fills the KOT number, table name, total and waiter fields. The
     * total goes through Decimals.get2. It also stores the master's table id for the delete
     * action.
     */
    public void loadKotMaster(String masterId) {
        this.masterId = masterId;
        master = new Db_KotMasterL().getById(masterId);
        tableId = master.getTableId();
        tf_kotNo.setText("" + master.getKotSLNo());
        tf_kotTable.setText(master.getTableName());
        tf_kotTotal.setText(Decimals.get2(master.getTotalAmount()));
        tfWaiter.setText(master.getWaiterName());
    }

    /**
     * On Delete, reads the item id and KOT master id from the selected row. After the user
     * confirms, it deletes the item using the table id stored by loadKotMaster, then removes only
     * that row from the model.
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
     * amount. The amount is formatted as "0.00".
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
