/*
 * Tests the sync layer against Firestore and the local database. Several tests start the live
 * listeners with TestEnv.listen, write Firestore documents for the current company and poll with
 * waitFor until the local row appears. The pull tests instead run under asOtherCompany, call the
 * pull once and assert as soon as it returns. Streams from Rx_RestroTable, Rx_InnRooms and RxSync
 * are subscribed to collect what they publish, and each is disposed in a finally block.
 */
package com.melrenia;

import com.melrenia.db.models.inn.InnRooms;
import com.melrenia.db.models.inv.InvCategory;
import com.melrenia.db.models.restro.RestroKotItem;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.models.vch.VchItem;
import com.melrenia.db.pull.PullData;
import com.melrenia.db.pull.PullInnRooms;
import com.melrenia.db.pull.PullRestroVch;
import com.melrenia.db.rtable.db.RestroTable_Loader;
import com.melrenia.db.rx.RxSync;
import com.melrenia.db.rx.Rx_InnRooms;
import com.melrenia.db.rx.Rx_RestroTable;
import com.melrenia.db.rx.SyncStatus;
import com.melrenia.db.schema.check.DeleteData;
import com.melrenia.db.schema.check.PEASxTables;
import com.melrenia.db.schema.check.PEASxViews;
import com.melrenia.fs.listen.Fsl_RestroTable;
import com.google.cloud.firestore.WriteBatch;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;
import io.reactivex.rxjava3.disposables.Disposable;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.melrenia.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * The schema checked again, the live sync of every collection (tables and inn rooms published,
 * rooms mirrored as tables), the pulls (the voucher pull at the start is StartTest's) and
 * DeleteData.
 */
class SyncTest {

    @BeforeAll
    static void env() {
        TestEnv.init();
    }

    @Test
    void checkingTheSchemaAgainKeepsTheRowsAndTheView() {
        // A room saved locally before the checks must survive them, and the view must still be
        // listed as a VIEW, so running check again drops neither rows nor the view.
        InnRooms room = new InnRooms();
        room.setId(uid("ROOM"));
        new DbUpdater().save(room);
        new PEASxTables().check();
        new PEASxViews().check();
        assertEquals(1, localRows("INN_ROOM_MASTER", room.getId()));
        // Reads the type of VIEW_VCH_ITEMS from INFORMATION_SCHEMA, binding the name as parameter
        // 1 and taking column 1.
        assertEquals("VIEW", new DbLoader().setQuery("SELECT TABLE_TYPE FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME = ?")
                .bindParam(1, "VIEW_VCH_ITEMS").getStringValue(1));
    }

    @Test
    void companyDocumentsOfEveryCollectionLandInTheLocalTableOfTheSameName() {
        TestEnv.listen();
        // Only appCompanyId and updateOn are set; the test expects that to be enough for a
        // document of any collection to sync.
        Map<String, Object> fields = Map.of("appCompanyId", Application.FS_COMPANY_ID, "updateOn", System.currentTimeMillis());
        Map<String, String> ids = new LinkedHashMap<>();
        for (String collection : List.of("RESTRO_TABLES", "INN_ROOM_MASTER", "RESTRO_KOT_MASTER", "RESTRO_KOT_ITEMS",
                "RESTRO_VCH_MASTER", "RESTRO_VCH_ITEMS", "RESTRO_ITEM_MASTER", "RESTRO_ITEM_CATEGORY",
                "RESTRO_LEDGER_MASTER", "RESTRO_LEDGER_ACCOUNT")) {
            ids.put(collection, add(collection, fields));
        }
        // RESTRO_VCH_SETUP documents also carry an slNo, here 9100, so that collection gets its
        // own copy of the fields.
        Map<String, Object> setup = new LinkedHashMap<>(fields);
        setup.put("slNo", 9100);
        ids.put("RESTRO_VCH_SETUP", add("RESTRO_VCH_SETUP", setup));
        // Each collection's document is awaited separately, and the LinkedHashMap's insertion
        // order means a timeout names the first collection still missing.
        ids.forEach((collection, id) -> TestEnv.waitFor(collection, () -> localRows(collection, id) == 1));
    }

    @Test
    void aChangeAfterAFullWindowOfChangesStillLands() throws Exception {
        TestEnv.listen();
        // as many changes after the start's watermark as a snapshot holds (100), then one more
        // (the KOT items' window of 300 is left out: its snapshots take too long to save)
        for (String collection : List.of("RESTRO_KOT_MASTER", "RESTRO_VCH_MASTER", "RESTRO_VCH_ITEMS")) {
            // Each batch holds 100 documents with updateOn from now to now + 99, so one commit
            // fills the window; the last document, at now + 1000, lies past it and must still
            // reach the local table.
            long now = System.currentTimeMillis();
            WriteBatch batch = fs().batch();
            for (int i = 0; i < 100; i++) {
                batch.set(fs().collection(collection).document(), Map.of("appCompanyId", Application.FS_COMPANY_ID,
                        "updateOn", now + i));
            }
            batch.commit().get();
            String last = add(collection, Map.of("appCompanyId", Application.FS_COMPANY_ID, "updateOn", now + 1000));
            TestEnv.waitFor(collection, () -> localRows(collection, last) == 1);
        }
    }

    @Test
    void removedTableListenersLetNoChangeInUntilListeningAgain() throws Exception {
        TestEnv.listen();
        RestroTable table = new RestroTable();
        table.setAppCompanyId(Application.FS_COMPANY_ID);
        table.setUpdateOn(System.currentTimeMillis());
        // With the table listener removed, a new table document must not reach the local table
        // within 1.5 seconds.
        Fsl_RestroTable.get().removeListenr();
        String id;
        try {
            id = add("RESTRO_TABLES", table);
            Thread.sleep(1500);
            assertEquals(0, localRows("RESTRO_TABLES", id));
        } finally {
            // Listening is restored in finally, so a failed assertion does not leave later tests
            // without the table listener.
            Fsl_RestroTable.get().listenChange();
        }
        // Once restarted, the listener must pick up the document that was written while it was
        // off.
        TestEnv.waitFor("listening again", () -> localRows("RESTRO_TABLES", id) == 1);
    }

    @Test
    void tablesArePublishedAndEachInnRoomIsMirroredAsATable() {
        TestEnv.listen();
        // The list is synchronized because the subscriber may add ids from a thread other than the
        // test's.
        List<String> published = Collections.synchronizedList(new ArrayList<>());
        Disposable sub = Rx_RestroTable.get().getTables().subscribe(list -> list.forEach(t -> published.add(t.getId())));
        try {
            String tableId = table(uid("T"), "Empty", 0).getId();

            InnRooms room = new InnRooms();
            room.setAppCompanyId(Application.FS_COMPANY_ID);
            room.setRoomNo(uid("R"));
            room.setBookingId("BK-1");
            room.setUpdateOn(System.currentTimeMillis());
            String roomId = add("INN_ROOM_MASTER", room);

            TestEnv.waitFor("tables published", () -> published.contains(tableId) && published.contains(roomId));
            // A booked room must show up locally as a table named by its room number, with type
            // HOTEL-ROOMS, isInnRoom YES, the room id as innRoomid, its booking id and status
            // Empty.
            TestEnv.waitFor("room mirrored locally", () -> room.getRoomNo().equals(new RestroTable_Loader().getById(roomId).getTblName()));
            RestroTable mirror = read("RESTRO_TABLES", roomId, RestroTable.class);
            assertEquals("HOTEL-ROOMS", mirror.getTblType());
            assertEquals("YES", mirror.getIsInnRoom());
            assertEquals(roomId, mirror.getInnRoomid());
            assertEquals("BK-1", mirror.getInnBookingId());
            assertEquals("Empty", mirror.getStatus());
        } finally {
            sub.dispose();
        }
    }

    @Test
    void pullDataBringsTheCompanysCategories() throws Exception {
        asOtherCompany(() -> {
            InvCategory category = new InvCategory();
            category.setAppCompanyId(Application.FS_COMPANY_ID);
            category.setUpdateOn(System.currentTimeMillis());
            String id = add("RESTRO_ITEM_CATEGORY", category);

            // The row is checked without waiting, so PullData.start is expected to finish its work
            // before it returns.
            PullData.start();
            assertEquals(1, localRows("RESTRO_ITEM_CATEGORY", id));
        });
    }

    @Test
    void pullInnRoomsSavesTheRoomsMirrorsThemAsTablesAndPublishesThem() throws Exception {
        List<String> published = Collections.synchronizedList(new ArrayList<>());
        Disposable sub = Rx_InnRooms.get().getRooms().subscribe(list -> list.forEach(r -> published.add(r.getId())));
        try {
            asOtherCompany(() -> {
                InnRooms room = new InnRooms();
                room.setAppCompanyId(Application.FS_COMPANY_ID);
                room.setRoomNo(uid("R"));
                room.setUpdateOn(System.currentTimeMillis());
                String id = add("INN_ROOM_MASTER", room);

                // One pull must save the room, publish it on Rx_InnRooms and mirror it as a
                // HOTEL-ROOMS table named by its room number.
                PullInnRooms.pull();
                assertEquals(1, localRows("INN_ROOM_MASTER", id));
                assertTrue(published.contains(id));
                RestroTable mirror = read("RESTRO_TABLES", id, RestroTable.class);
                assertEquals(room.getRoomNo(), mirror.getTblName());
                assertEquals("HOTEL-ROOMS", mirror.getTblType());

                // with nothing new the pull still ends as stopped
                List<Integer> codes = Collections.synchronizedList(new ArrayList<>());
                Disposable status = RxSync.get().status().subscribe(codes::add);
                PullInnRooms.pull();
                status.dispose();
                // Only the last status code is checked, so any earlier codes from the second pull
                // don't matter.
                assertEquals(SyncStatus.PULL_STATUS_STOPPED, codes.get(codes.size() - 1));
            });
        } finally {
            sub.dispose();
        }
    }

    @Test
    void pullRestroVchItemsBringsTheCompanysVoucherItems() throws Exception {
        asOtherCompany(() -> {
            VchItem item = new VchItem();
            item.setAppCompanyId(Application.FS_COMPANY_ID);
            item.setUpdateOn(System.currentTimeMillis());
            String itemId = add("RESTRO_VCH_ITEMS", item);

            // vchItems pulls just the voucher items, and the row is checked as soon as it returns.
            PullRestroVch.vchItems();
            assertEquals(1, localRows("RESTRO_VCH_ITEMS", itemId));
        });
    }

    @Test
    void deleteDataRemovesEveryKotItemLocallyAndInFirestore() {
        // a company outside the live sync, so no snapshot puts the rows back while they go
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            RestroKotItem item = new RestroKotItem();
            item.setAppCompanyId(uid("OTHER"));
            // The Firestore id from add is reused as the local row's id, so the same entry exists
            // in both places before DeleteData runs.
            item.setId(add("RESTRO_KOT_ITEMS", item));
            new DbUpdater().save(item);
            ids.add(item.getId());
        }

        new DeleteData().delete();
        for (String id : ids) {
            assertEquals(0, localRows("RESTRO_KOT_ITEMS", id));
            // Local deletion is checked at once, while the Firestore side is awaited by polling.
            TestEnv.waitFor("deleted in Firestore", () -> !doc("RESTRO_KOT_ITEMS", id).exists());
        }
    }
}
