/*
 * Fills a price-list table in an internal frame from InvMinList queries and binds shortcuts,
 * printing and Excel export to it. setupTable and setupUI must run first, because the loaders,
 * shortcuts and export use the table, model and style helper stored there. Every query runs
 * synchronously on the caller's thread. The result replaces the shared list, and PopulateTable
 * rebuilds the rows from it.
 */
package com.garririo.inv.master.utils;

import com.melrenia.db.inv.master.db.InvCounter;
import com.melrenia.db.inv.master.db.InvMinList;
import com.melrenia.db.models.inv.InvMaster;
import com.garririo.inv.entr.Inventory_Pricing;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Price_List {

    public Utils__Price_List(JInternalFrame frame) {
        this.frame = frame;
    }

    public void Load() {

        list = new InvMinList().latest();
        PopulateTable();

    }

    /**
     * The first row is selected only when the list has rows, because setRowSelectionInterval(0, 0)
     * on an empty table throws IllegalArgumentException.
     */
    public void LoadAll() {
        list = new InvMinList().all();
        PopulateTable();
        if (list.size() > 0) {
            table.grabFocus();
            table.setRowSelectionAllowed(true);
            table.setRowSelectionInterval(0, 0);
        }
    }

    public void LoadSearch(String str) {
        list = new InvMinList().search(str);
        PopulateTable();
    }

    public void InventoryCount(JLabel totalItem) {
        InvCounter counter = new InvCounter();
        int total = counter.getTotalItem();
        totalItem.setText(String.valueOf(total));
    }

    /**
     * ID, ITEM_TYPE, COST and PURCHASE_PRICE are hidden from view but remain in the model, so the
     * shortcut and export can still read them.
     */
    public void setupTable(JTable table) {
        this.table = table;
        this.model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(ID);
        ts.HideColumn(ITEM_TYPE);
        ts.HideColumn(COST);
        ts.HideColumn(PURCHASE_PRICE);
        ts.cellAlign(MRP, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TAX, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(PRICE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(SALE_PRICE, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();
    }

    public void setupUI(JTextField tf_ItemSearch) {
        this.tf_ItemSearch = tf_ItemSearch;
    }

    /**
     * Rows follow the index fields. COST and PRICE hold cost and price excluding tax, and
     * PURCHASE_PRICE and SALE_PRICE hold them including tax. Amounts are formatted with df, so
     * 12.5 becomes "12.50". The displayed name joins name and packing with a space, so "Soap" and
     * "100g" give "Soap 100g".
     */
    private void PopulateTable() {
        ts.clearRows();
        for (InvMaster price : list) {
            model.addRow(new Object[]{
                price.getId(),
                String.valueOf(price.getItemTypeId()),
                price.getItemCode(),
                price.getItemName() + " " + price.getPacking(),
                df.format(price.getMrp()),
                String.valueOf(price.getTaxPercentage()),
                df.format(price.getCostExclTax()),
                df.format(price.getPriceExclTax()),
                df.format(price.getCostInclTax()),
                df.format(price.getPriceInclTax())
            });
        }
    }

    /**
     * Enter reads the hidden ID and ITEM_TYPE of the current row, and either branch opens
     * Inventory_Pricing for that id. F5 reloads every item.
     */
    public void setShortCuts() {
        WinKeysAction act = new WinKeysAction(frame);
        act.setFocusOnTable(table);
        act.setFocusOnSearch(tf_ItemSearch);
        act.setF5(() -> {
            LoadAll();
        });
        TableKeysAction tKey = new TableKeysAction(table);
        tKey.onENTER(() -> {
            String invId = ts.getString(ID);
            int typeId = ts.getInt(ITEM_TYPE);
            if (typeId == 1002) {
                new WindowOpener(frame).OpenDown(new Inventory_Pricing(invId));
                return;
            }
            new WindowOpener(frame).OpenDown(new Inventory_Pricing(invId));
        });
    }

    /**
     * Each header maps to "COLUMN_" plus its index for the report file, next to the page title.
     */
    public void print() {
        Map<String, String> hm = new HashMap<>();
        hm.put("PAGE_TITLE", "PRICE LIST");
        for (int col = 0; col < table.getColumnCount(); col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }
        String fileName = "info/print/inv_price_list.jasper";
        Print_JTable PT = new Print_JTable(fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
        
    }

    /**
     * Labels pair with indexes by position. The export includes COST and PURCHASE_PRICE even
     * though they are hidden on screen.
     */
    public void exportToXL() {
        String header[] = new String[]{"ITEM CODE", "ITEM NAME", "MRP", "TAX", "COST", "PRICE", "PURCHASE PRICE", "SALE PRICE"};
        int column[] = new int[]{ITEM_CODE, ITEM_NAME, MRP, TAX, COST, PRICE, PURCHASE_PRICE, SALE_PRICE};
        new WindowOpener(frame).Open(new Table_XLSExport(table, header, column));
    }

    DecimalFormat df = new DecimalFormat("0.00");
    JInternalFrame frame;
    TableStyle ts;
    JTable table;
    JTextField tf_ItemSearch;
    DefaultTableModel model;
    ArrayList<InvMaster> list = new ArrayList<>();
    boolean maintainBatch = true;
    /**
     * These indexes must match the value order in PopulateTable and the table model's columns.
     */
    int ID = 0;
    int ITEM_TYPE = 1;
    int ITEM_CODE = 2;
    int ITEM_NAME = 3;
    int MRP = 4;
    int TAX = 5;
    int COST = 6;
    int PRICE = 7;
    int PURCHASE_PRICE = 8;
    int SALE_PRICE = 9;

}
