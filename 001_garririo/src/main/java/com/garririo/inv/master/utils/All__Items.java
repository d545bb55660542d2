/*
 * Drives an item-list table inside an internal frame: it fills rows from InvMinList queries, binds
 * keyboard shortcuts, and offers printing and Excel export. setupTable and setupUI must run before
 * loading, shortcuts, counting or printing, because those methods use the table, model, style
 * helper and widgets stored there. The three loaders query on a single-use scheduled thread and
 * fill the table in SwingWorker.done on the event thread. LoadSearch queries and fills the table
 * synchronously on the caller's thread. All loaders replace the shared list, which PopulateTable
 * turns into rows.
 */
package com.garririo.inv.master.utils;

import com.melrenia.db.inv.master.db.InvCounter;
import com.melrenia.db.inv.master.db.InvMinList;
import com.melrenia.db.inv.master.db.InvSave;
import com.melrenia.db.inv.master.fs.Fs_InvMaster;
import com.melrenia.db.models.inv.InvMaster;
import com.garririo.inv.entr.Inventory_OpStock;
import com.garririo.inv.entr.Inventory_Pricing;
import com.garririo.inv.entr.Inventory_Update;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class All__Items {

    /**
     * These indexes must match the model's column order, and PopulateTable writes values in this
     * same order. Columns 0–2 are hidden from view but still read for ids.
     */
    public final static int TCOL_INV_ID = 0;
    public final static int TCOL_GROUP_ID = 1;
    public final static int TCOL_CATEGORY_ID = 2;
    public final static int TCOL_ITEM_CODE = 3;
    public final static int TCOL_ITEM_NAME = 4;
    public final static int TCOL_INV_GROUP = 5;
    public final static int TCOL_INV_CATEGORY = 6;
    public final static int TCOL_STOCK = 7;

    public All__Items(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * The hidden id columns stay in the model, so the shortcut handlers can still read TCOL_INV_ID
     * from a selected row.
     */
    public void setupTable(JTable table) {
        this.table = table;
        this.model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.HideColumn(TCOL_INV_ID);
        ts.HideColumn(TCOL_GROUP_ID);
        ts.HideColumn(TCOL_CATEGORY_ID);
        ts.changeHeader();
        ts.cellAlign(TCOL_STOCK, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();
    }

    public void setupUI(JTextField tf_ItemSearch, JLabel L_TotalItems) {
        this.tf_ItemSearch = tf_ItemSearch;
        this.L_TotalItems = L_TotalItems;
    }

    /**
     * The executor thread runs SwingWorker.run, which executes doInBackground there after a
     * one-second delay. done then refills the table on the event thread. shutdown still lets this
     * already-scheduled delayed task run, and then the thread ends.
     */
    public void load() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            protected Void doInBackground() throws Exception {
                list = new InvMinList().latest();
                return null;
            }

            protected void done() {
                PopulateTable();
            }

        };
        ScheduledExecutorService schd = Executors.newSingleThreadScheduledExecutor();
        schd.schedule(task, 1, TimeUnit.SECONDS);
        schd.shutdown();
    }

    /**
     * Same flow as load, but with no delay and with every item instead of the latest ones.
     */
    public void loadAll() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            protected Void doInBackground() throws Exception {
                list = new InvMinList().all();
                return null;
            }

            protected void done() {
                PopulateTable();
            }

        };
        ScheduledExecutorService schd = Executors.newSingleThreadScheduledExecutor();
        schd.schedule(task, 0, TimeUnit.SECONDS);
        schd.shutdown();
    }

    /**
     * The category string is captured by the worker and queried on the executor thread with no
     * delay.
     */
    public void loadByCategory(String cat) {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            protected Void doInBackground() throws Exception {
                list = new InvMinList().byCategory(cat);
                return null;
            }

            protected void done() {
                PopulateTable();
            }

        };
        ScheduledExecutorService schd = Executors.newSingleThreadScheduledExecutor();
        schd.schedule(task, 0, TimeUnit.SECONDS);
        schd.shutdown();
    }

    /**
     * Unlike the other loaders, this blocks the calling thread for the query.
     */
    public void LoadSearch(String str) {
        list = new InvMinList().search(str);
        PopulateTable();
    }

    public void LoadByGroup(long group) {

    }

    /**
     * Each table shortcut reads the hidden id in TCOL_INV_ID of the selected row: P opens pricing,
     * O opens opening stock, and Ctrl+Enter opens the update window. F5 reloads every item through
     * loadAll.
     */
    public void setShortCuts() {
        WinKeysAction act = new WinKeysAction(frame);
        act.setFocusOnTable(table);
        act.setFocusOnSearch(tf_ItemSearch);
        act.setF5(() -> {
            loadAll();
        });
        TableKeysAction tKey = new TableKeysAction(table);
        tKey.onP(() -> {
            // TCOL_INV_ID is the hidden item id.
            String l = ts.getString(table.getSelectedRow(), TCOL_INV_ID);
            new WindowOpener(frame).OpenDown(new Inventory_Pricing(l));
        });
        tKey.onO(() -> {
            String l = ts.getString(table.getSelectedRow(), TCOL_INV_ID);
            new WindowOpener(frame).OpenDown(new Inventory_OpStock(l));
        });
        tKey.onCtrlEnter(() -> {
            String l = ts.getString(table.getSelectedRow(), TCOL_INV_ID);
            new WindowOpener(frame).OpenDown(new Inventory_Update(l));
        });
        // The item is removed through Fs_InvMaster first. Only if that returns true is it also
        // deleted through InvSave and its row dropped from the model. A false result leaves the
        // table unchanged.
        tKey.onDELETE(() -> {
            int row = table.getSelectedRow();
            String l = ts.getString(row, TCOL_INV_ID);
            int ans = JOptionPane.showConfirmDialog(null, "Item will be removed. Proceed?");
            // No, Cancel or closing the dialog (-1) abort.
            if (ans != JOptionPane.YES_OPTION) {
                return;
            }
            boolean success = new Fs_InvMaster().deleteItem(l);
            if (success) {
                new InvSave().deleteItem(l);
                model.removeRow(row);
            }
        });
    }

    /**
     * Shows InvCounter's total item count, not the number of rows on screen, so it needs the label
     * from setupUI.
     */
    public void inventoryCount() {
        InvCounter counter = new InvCounter();
        int total = counter.getTotalItem();
        L_TotalItems.setText(String.valueOf(total));
    }

    /**
     * Old rows are cleared before new ones are appended, so an empty list leaves an empty table.
     * The group id is stored as a string, while the other ids keep their returned type.
     */
    public void PopulateTable() {
        new TableStyle(table).clearRows();
        if (list.size() > 0) {
            for (InvMaster item : list) {
                model.addRow(new Object[]{
                    item.getId(),
                    String.valueOf(item.getGroupId()),
                    item.getCategoryId(),
                    item.getItemCode(),
                    item.getItemName(),
                    item.getGroupName(),
                    item.getCategoryName(),
                    item.getStrStock()
                });
            }
        }
        model.fireTableDataChanged();
    }

    /**
     * Maps each column header to a placeholder named by its index, so the fifth column's header
     * maps to "COLUMN_4". The page title is added alongside these entries for the report file.
     */
    public void print() {
        Map<String, String> hm = new HashMap<>();
        hm.put("PAGE_TITLE", "ITEM LIST");
        for (int col = 0; col < table.getColumnCount(); col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }
        String fileName = "info/print/inv_list_of_items.jasper";
        Print_JTable PT = new Print_JTable("ITEM LIST", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);

    }

    /**
     * header[i] labels column[i], so the export holds five visible columns and leaves out the
     * hidden ids. The two arrays must stay the same length and order.
     */
    public void exportToXL() {
        String header[] = new String[]{
            "ITEM CODE",
            "ITEM NAME",
            "GROUP",
            "CATEGORY",
            "STOCK"};
        int column[] = new int[]{TCOL_ITEM_CODE, TCOL_ITEM_NAME, TCOL_INV_GROUP, TCOL_INV_CATEGORY, TCOL_STOCK};
        new WindowOpener(frame).Open(new Table_XLSExport(table, header, column));
    }

    DecimalFormat df = new DecimalFormat("0.00");
    JInternalFrame frame;
    JTable table;
    JTextField tf_ItemSearch;
    DefaultTableModel model;
    TableStyle ts;
    /**
     * Starts empty, so PopulateTable before any load just clears the table.
     */
    ArrayList<InvMaster> list = new ArrayList<>();
    JLabel L_TotalItems;

}
