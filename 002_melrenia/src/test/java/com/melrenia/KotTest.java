package com.melrenia;

import com.melrenia.db.kot.db.Db_KotItemsL;
import com.melrenia.db.kot.db.Db_KotMasterL;
import com.melrenia.db.kot.fs.FS_KotDelete;
import com.melrenia.db.kot.fs.FS_KotItemDelete;
import com.melrenia.db.kot.fs.FS_KotItemL;
import com.melrenia.db.kot.fs.FS_KotMasterL;
import com.melrenia.db.kot.fs.FS_KotNumber;
import com.melrenia.db.kot.fs.SaveKOT;
import com.melrenia.db.kot.item.KotItem_Loader;
import com.melrenia.db.kot.master.Kot_MasterLoader;
import com.melrenia.db.models.PickedItem;
import com.melrenia.db.models.restro.RestroKotItem;
import com.melrenia.db.models.restro.RestroKotMaster;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rtable.db.RestroTable_Loader;
import com.melrenia.db.rtable.fs.FSRestroTable_Save;
import com.melrenia.fs.utils.FSUpdate;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.melrenia.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * KOTs: SaveKOT, the serial, FS_KotDelete, FS_KotItemDelete and the local KOT list.
 */
class KotTest {

    @BeforeAll
    static void env() {
        TestEnv.init();
    }

    private static RestroTable table(double currValue) {
        RestroTable t = new RestroTable();
        t.setTblName(uid("T"));
        t.setTblType("DINE-IN");
        t.setCurrValue(currValue);
        t.setId(new FSRestroTable_Save().insert(t));
        return t;
    }

    private static PickedItem picked(String name, int qnty, double price) {
        PickedItem p = new PickedItem();
        p.setItemId(uid("ITEM"));
        p.setItemName(name);
        p.setQnty(qnty);
        p.setPrice(price);
        p.setAmount(qnty * price);
        return p;
    }

    private static String kot(RestroTable t, PickedItem... items) {
        SaveKOT save = new SaveKOT(new ArrayList<>(List.of(items))).setRestroTable(t).setWaiter("W-1", "Waiter One");
        save.save();
        return save.getMaster().getId();
    }

    private static RestroTable fsTable(RestroTable t) {
        return read("RESTRO_TABLES", t.getId(), RestroTable.class);
    }

    @Test
    void saveKotWritesMasterItemsTotalsAndAddsTheValueToTheTable() {
        long next = FS_KotNumber.getKotNo();
        RestroTable t = table(250);
        String id = kot(t, picked("Tea", 2, 10), picked("Dosa", 1, 100));

        RestroKotMaster m = new FS_KotMasterL().getMaster(id);
        assertEquals(next, m.getKotSLNo());
        assertEquals(2, m.getTotalItem());
        assertEquals(120, m.getTotalAmount());
        assertEquals("P", m.getKotStatus());
        assertEquals(t.getId(), m.getTableId());
        assertEquals("W-1", m.getWaiterId());
        ArrayList<RestroKotItem> items = new FS_KotItemL().getByMasterId(id);
        assertEquals(2, items.size());
        for (RestroKotItem i : items) {
            assertEquals(next, i.getKotSlNo());
            assertEquals(Application.FS_COMPANY_ID + t.getId() + "0", i.getIsBilled());
        }
        RestroTable saved = fsTable(t);
        assertEquals("Occupied", saved.getStatus());
        assertEquals(370, saved.getCurrValue());
    }

    @Test
    void kotNumberIsTheCompanysLastPlusOne() {
        long next = FS_KotNumber.getKotNo();
        RestroKotMaster other = new RestroKotMaster();
        other.setAppCompanyId(uid("OTHER"));
        other.setKotSLNo(next + 1000);
        add("RESTRO_KOT_MASTER", other);
        assertEquals(next, FS_KotNumber.getKotNo());

        RestroKotMaster own = new RestroKotMaster();
        own.setKotSLNo(next + 4);
        own.setKotStatus("DELETED");
        add("RESTRO_KOT_MASTER", own);
        assertEquals(next + 5, FS_KotNumber.getKotNo());
    }

    @Test
    void deleteLeavesAnInvoicedKotUntouched() {
        RestroTable t = table(0);
        String id = kot(t, picked("Tea", 1, 80));
        Map<String, Object> invoice = new HashMap<>();
        invoice.put("invoiceId", "INV-1");
        assertTrue(new FSUpdate<>("RESTRO_KOT_MASTER").update(id, invoice) > 0);

        new FS_KotDelete(id).delete();
        RestroKotMaster m = new FS_KotMasterL().getMaster(id);
        assertEquals("P", m.getKotStatus());
        assertEquals(80, m.getTotalAmount());
        assertEquals(80, new FS_KotItemL().getByMasterId(id).get(0).getAmount());
        assertEquals("Occupied", fsTable(t).getStatus());
    }

    @Test
    void deleteCancelsTheItemsMarksTheKotDeletedAndClearsTheTable() {
        RestroTable t = table(0);
        String id = kot(t, picked("Tea", 2, 50), picked("Dosa", 1, 30));

        new FS_KotDelete(id).delete();
        RestroKotMaster m = new FS_KotMasterL().getMaster(id);
        assertEquals("DELETED", m.getKotStatus());
        assertEquals(0, m.getTotalAmount());
        Map<String, RestroKotItem> items = new FS_KotItemL().getByMasterId(id).stream()
                .collect(Collectors.toMap(RestroKotItem::getItemName, i -> i));
        assertEquals(2, items.get("Tea").getQntyCanceled());
        assertEquals(1, items.get("Dosa").getQntyCanceled());
        for (RestroKotItem i : items.values()) {
            assertEquals(0, i.getQntyBilled());
            assertEquals(0, i.getPrice());
            assertEquals(0, i.getAmount());
            assertEquals(Application.FS_COMPANY_ID + t.getId() + "2", i.getIsBilled());
        }
        RestroTable cleared = fsTable(t);
        assertEquals("Empty", cleared.getStatus());
        assertEquals(0, cleared.getCurrValue());
    }

    @Test
    void deleteRecomputesTheTableFromTheKotsStillPending() {
        RestroTable t = table(0);
        String first = kot(t, picked("Tea", 1, 60));
        kot(t, picked("Dosa", 1, 40));

        new FS_KotDelete(first).delete();
        RestroTable saved = fsTable(t);
        assertEquals("Occupied", saved.getStatus());
        assertEquals(40, saved.getCurrValue());
    }

    @Test
    void aMissingKotGivesABlankMasterAndItsDeleteDoesNothing() {
        String id = uid("NO-KOT");
        assertEquals("", new FS_KotMasterL().getMaster(id).getId());
        new FS_KotDelete(id).delete();
        assertFalse(doc("RESTRO_KOT_MASTER", id).exists());
    }

    @Test
    void itemDeleteCancelsOneItemAndRecomputesTheKotAndTheTable() {
        TestEnv.listen();
        RestroTable t = table(0);
        String id = kot(t, picked("Tea", 1, 100), picked("Dosa", 1, 50), picked("Vada", 1, 30));
        // the delete reads the local tables: wait for the sync to bring the KOT there
        TestEnv.waitFor("KOT synced", () -> new Db_KotMasterL().getById(id).getTotalAmount() == 180
                && new Db_KotItemsL().getByMaster(id).size() == 3);
        String dosa = new FS_KotItemL().getByMasterId(id).stream()
                .filter(i -> i.getItemName().equals("Dosa")).findFirst().get().getId();

        new FS_KotItemDelete(t.getId(), id, dosa).deleteItem();
        RestroKotItem item = read("RESTRO_KOT_ITEMS", dosa, RestroKotItem.class);
        assertEquals(0, item.getQntyBilled());
        assertEquals(1, item.getQntyCanceled());
        assertEquals(0, item.getAmount());
        assertEquals(50, item.getPrice());
        assertEquals(Application.FS_COMPANY_ID + t.getId() + "2", item.getIsBilled());
        RestroKotMaster m = new FS_KotMasterL().getMaster(id);
        assertEquals(130, m.getTotalAmount());
        assertEquals(2, m.getTotalItem());
        assertEquals("P", m.getKotStatus());
        RestroTable saved = fsTable(t);
        assertEquals("Occupied", saved.getStatus());
        assertEquals(130, saved.getCurrValue());
    }

    private static RestroKotMaster local(String tableId, String status, long date, long slNo) {
        RestroKotMaster m = new RestroKotMaster();
        m.setId(uid("KOT"));
        m.setTableId(tableId);
        m.setKotStatus(status);
        m.setLongDate(date);
        m.setKotSLNo(slNo);
        new DbUpdater().save(m);
        return m;
    }

    private static List<String> ids(List<RestroKotMaster> list, List<String> mine) {
        return list.stream().map(RestroKotMaster::getId).filter(mine::contains).collect(Collectors.toList());
    }

    @Test
    void localKotListsByDatesAndStatus() {
        long from = 946684800000L; // 1 Jan 2000, a day no other test uses
        String table = uid("T");
        String p1 = local(table, "P", from, 2).getId();
        String billed = local(table, "Invoiced", from + 1000, 3).getId();
        String deleted = local(table, "DELETED", from + 2000, 4).getId();
        String p2 = local(table, "P", from + 3000, 5).getId();
        String later = local(table, "P", from + 3001, 6).getId();
        RestroKotMaster other = local(table, "P", from + 10, 7);
        other.setAppCompanyId(uid("OTHER"));
        new DbUpdater().save(other);
        List<String> mine = List.of(p1, billed, deleted, p2, later, other.getId());
        long to = from + 3000;

        assertEquals(List.of(p1, billed, deleted, p2), ids(new Kot_MasterLoader().all(from, to).getMasters(), mine));
        assertEquals(List.of(billed), ids(new Kot_MasterLoader().billed(from, to).getMasters(), mine));
        assertEquals(List.of(p1, p2), ids(new Kot_MasterLoader().unbilled(from, to).getMasters(), mine));
    }

    @Test
    void localUnbilledKotsOfATableBySerial() {
        String table = uid("T");
        String second = local(table, "P", 0, 2).getId();
        String first = local(table, "P", 0, 1).getId();
        local(table, "Invoiced", 0, 3);
        local(uid("T"), "P", 0, 4);

        List<String> ids = new Kot_MasterLoader().unbilled(table).getMasters().stream()
                .map(RestroKotMaster::getId).collect(Collectors.toList());
        assertEquals(List.of(first, second), ids);
    }

    @Test
    void localUnbilledItemsOfATableArePendingOnesOnly() {
        String table = uid("T");
        String master = uid("KOT");
        List<String> ids = new ArrayList<>();
        for (String state : List.of("0", "2", "1")) {
            RestroKotItem item = new RestroKotItem();
            item.setId(uid("KI"));
            item.setKotMasterId(master);
            item.setIsBilled(Application.FS_COMPANY_ID + table + state);
            new DbUpdater().save(item);
            ids.add(item.getId());
        }

        List<String> unbilled = new KotItem_Loader().load_Unbilled(table).getMasters().stream()
                .map(RestroKotItem::getId).collect(Collectors.toList());
        assertEquals(List.of(ids.get(0)), unbilled);
        assertEquals(3, new KotItem_Loader().getKotItems(master).size());
    }

    @Test
    void localLookupsOfAMissingIdGiveABlankModel() {
        String missing = uid("NONE");
        assertEquals("", new Db_KotMasterL().getById(missing).getId());
        assertEquals("", new Db_KotItemsL().getById(missing).getId());
        assertEquals("", new RestroTable_Loader().getById(missing).getId());
    }
}
