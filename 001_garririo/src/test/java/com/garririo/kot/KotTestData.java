package com.garririo.kot;

import com.garririo.UiTest;
import com.garririo.dboard.parts.KotTable;
import com.melrenia.TestData;
import com.melrenia.TestEnv;
import com.melrenia.db.kot.db.Db_KotItemsL;
import com.melrenia.db.kot.db.Db_KotMasterL;
import com.melrenia.db.models.PickedItem;
import com.melrenia.db.models.inv.InvMaster;
import com.melrenia.db.models.restro.RestroKotMaster;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rtable.db.RestroTable_Loader;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JInternalFrame;
import javax.swing.JTable;

/**
 * Rows the KOT and invoice tests start from (tables, items and KOTs of their own, each waited for
 * in the local tables the screens read), the tile, and the row picks and clicks the tests do on
 * the screens' tables.
 */
public class KotTestData {

    /** A restaurant table in Firestore with that status and value, once synced locally. */
    public static RestroTable table(String status, double value) {
        TestEnv.listen();
        String id = TestData.table(TestData.uid("T"), status, value).getId();
        TestEnv.waitFor("table synced", () -> id.equals(new RestroTable_Loader().getById(id).getId()));
        return new RestroTable_Loader().getById(id);
    }

    /** The table as Firestore holds it now. */
    public static RestroTable tableInFs(String id) {
        return TestData.read("RESTRO_TABLES", id, RestroTable.class);
    }

    /** An item in Firestore, once synced locally; returns its id. */
    public static String item(String name, double price, String groupId, String categoryId) {
        InvMaster inv = new InvMaster();
        inv.setItemCode(TestData.uid("C"));
        inv.setItemName(name);
        inv.setPriceExclTax(price);
        inv.setGroupId(groupId);
        inv.setCategoryId(categoryId);
        return TestData.item(inv).getId();
    }

    /**
     * A KOT saved for the table as its current Firestore state stands, waited for until the
     * master, its items and the table value are synced locally.
     */
    public static RestroKotMaster kot(String tableId, PickedItem... items) {
        RestroKotMaster m = TestData.kot(tableInFs(tableId), items);
        TestEnv.waitFor("KOT synced", () -> new Db_KotItemsL().getByMaster(m.getId()).size() == items.length
                && new Db_KotMasterL().getById(m.getId()).getTotalAmount() == m.getTotalAmount()
                && new RestroTable_Loader().getById(tableId).getCurrValue() == tableInFs(tableId).getCurrValue());
        return m;
    }

    /** The table's dashboard tile, drawn from the local row, shown on a host frame. */
    public static KotTable tile(String tableId) {
        JInternalFrame host = UiTest.host();
        RestroTable t = new RestroTable_Loader().getById(tableId);
        return UiTest.onEdt(() -> {
            KotTable tile = new KotTable(t, host);
            host.getContentPane().add(tile);
            host.validate();
            tile.setData();
            return tile;
        });
    }

    /** The JTable under root whose column col has that header. */
    public static JTable tableWith(Container root, int col, String header) {
        return UiTest.find(root, JTable.class, t -> t.getColumnCount() > col && header.equals(t.getColumnName(col)));
    }

    /** The first row whose column col shows that value, selected; -1 when none does. */
    public static int select(JTable table, int col, Object value) {
        return UiTest.onEdt(() -> {
            for (int row = 0; row < table.getRowCount(); row++) {
                if (String.valueOf(value).equals(String.valueOf(table.getValueAt(row, col)))) {
                    table.setRowSelectionInterval(row, row);
                    return row;
                }
            }
            return -1;
        });
    }

    /** A mouse click on the selected row, as the user's click that selected it. */
    public static void clickSelected(JTable table) {
        UiTest.onEdt(() -> {
            Rectangle cell = table.getCellRect(table.getSelectedRow(), 1, true);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    cell.x + 1, cell.y + 1, 1, false));
        });
    }

    public static Object cell(JTable table, int row, int col) {
        return UiTest.onEdt(() -> table.getValueAt(row, col));
    }
}
