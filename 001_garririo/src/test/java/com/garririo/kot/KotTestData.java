package com.garririo.kot;

import com.garririo.UiTest;
import com.garririo.dboard.parts.KotTable;
import com.melrenia.TestEnv;
import com.melrenia.db.inv.master.db.InvMinList;
import com.melrenia.db.inv.master.fs.Fs_InvMaster;
import com.melrenia.db.kot.db.Db_KotItemsL;
import com.melrenia.db.kot.db.Db_KotMasterL;
import com.melrenia.db.kot.fs.SaveKOT;
import com.melrenia.db.models.PickedItem;
import com.melrenia.db.models.inv.InvCategory;
import com.melrenia.db.models.inv.InvMaster;
import com.melrenia.db.models.restro.RestroKotMaster;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rtable.db.RestroTable_Loader;
import com.melrenia.db.rtable.fs.FSRestroTable_Save;
import com.melrenia.fs.utils.FSObject;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JInternalFrame;
import javax.swing.JTable;

/**
 * Rows the KOT tests start from: tables, groups, categories and items of their own (unique
 * names), and KOTs saved the way Kot_Create saves them, each waited for in the local tables the
 * screens read; and the row picks, clicks and typing the tests do on the screens' tables and fields.
 */
public class KotTestData {

    private static final AtomicInteger SEQ = new AtomicInteger();

    /** A name no other row of this run has. */
    public static String unique(String prefix) {
        return prefix + System.currentTimeMillis() % 100000 + "-" + SEQ.incrementAndGet();
    }

    /** A restaurant table in Firestore with that status and value, once synced locally. */
    public static RestroTable table(String status, double value) {
        TestEnv.listen();
        RestroTable t = new RestroTable();
        t.setTblName(unique("T"));
        t.setTblType("TABLE");
        t.setStatus(status);
        t.setCurrValue(value);
        String id = new FSRestroTable_Save().insert(t);
        TestEnv.waitFor("table synced", () -> id.equals(new RestroTable_Loader().getById(id).getId()));
        return new RestroTable_Loader().getById(id);
    }

    /** The table as Firestore holds it now. */
    public static RestroTable tableInFs(String id) {
        return new FSObject("RESTRO_TABLES").getById(id).toObject(RestroTable.class);
    }

    /** A group ("GROUP") or category ("CATEGORY"), saved locally; returns its id. */
    public static String category(String name, String type) {
        TestEnv.init();
        InvCategory c = new InvCategory();
        c.setId(unique("CAT"));
        c.setAppCompanyId(Application.FS_COMPANY_ID);
        c.setCategoryName(name);
        c.setCategoryType(type);
        c.setUpdateOn(System.currentTimeMillis());
        new DbUpdater().save(c);
        return c.getId();
    }

    /** An item in Firestore, once synced locally; returns its id. */
    public static String item(String name, double price, String groupId, String categoryId) {
        TestEnv.listen();
        InvMaster inv = new InvMaster();
        inv.setItemCode(unique("C"));
        inv.setItemName(name);
        inv.setPriceExclTax(price);
        inv.setGroupId(groupId);
        inv.setCategoryId(categoryId);
        String id = new Fs_InvMaster().insert(inv);
        TestEnv.waitFor("item synced", () -> new InvMinList().search(name).size() == 1);
        return id;
    }

    public static PickedItem picked(String itemId, String name, double price, int qnty) {
        PickedItem p = new PickedItem();
        p.setItemId(itemId);
        p.setItemName(name);
        p.setPrice(price);
        p.setUnit("NOS");
        p.setQnty(qnty);
        p.setAmount(price * qnty);
        return p;
    }

    /**
     * A KOT saved for the table as its current Firestore state stands, waited for until the
     * master, its items and the table value are synced locally.
     */
    public static RestroKotMaster kot(String tableId, PickedItem... items) {
        ArrayList<PickedItem> list = new ArrayList<>(List.of(items));
        SaveKOT save = new SaveKOT(list).setRestroTable(tableInFs(tableId)).setWaiter(Application.FS_USER_ID, Application.USER_NAME);
        save.save();
        RestroKotMaster m = save.getMaster();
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
