package com.melrenia;

import com.melrenia.db.inn.db.InnRoomsL;
import com.melrenia.db.inn.fs.FS_InnBookingL;
import com.melrenia.db.models.inn.InnBooking;
import com.melrenia.db.models.inn.InnRooms;
import com.melrenia.db.models.restro.RestroKotMaster;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rtable.db.RestroTable_Loader;
import com.melrenia.db.rtable.fs.FSRestroTable_Save;
import com.melrenia.db.rtable.fs.FS_RestroTableL;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.stream.Collectors;

import static com.melrenia.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Restaurant tables and inn rooms: FSRestroTable_Save, FS_RestroTableL, the local table loaders,
 * InnRoomsL and FS_InnBookingL.
 */
class TableTest {

    @BeforeAll
    static void env() {
        TestEnv.init();
    }

    private static RestroTable fsTable(String id) {
        return read("RESTRO_TABLES", id, RestroTable.class);
    }

    private static String newTable() {
        RestroTable t = new RestroTable();
        t.setTblName(uid("T"));
        return new FSRestroTable_Save().insert(t);
    }

    @Test
    void insertStampsTheCompanyAndUpdateReplacesTheTable() {
        RestroTable t = new RestroTable();
        t.setTblName(uid("T"));
        String id = new FSRestroTable_Save().insert(t);
        RestroTable saved = fsTable(id);
        assertEquals(t.getTblName(), saved.getTblName());
        assertEquals(Application.FS_COMPANY_ID, saved.getAppCompanyId());
        assertTrue(saved.getUpdateOn() > 0);

        saved.setTblName("Renamed");
        saved.setTblType("GARDEN");
        assertTrue(new FSRestroTable_Save().update(saved));
        assertEquals("Renamed", fsTable(id).getTblName());
        assertEquals("GARDEN", fsTable(id).getTblType());
    }

    @Test
    void tableGoesOccupiedInvoicedAndClearedAndAMissingTableIsNotUpdated() {
        FSRestroTable_Save save = new FSRestroTable_Save();
        String id = newTable();

        assertTrue(save.setAsOccupied(id, 99.5));
        assertEquals("Occupied", fsTable(id).getStatus());
        assertEquals(99.5, fsTable(id).getCurrValue());
        assertTrue(save.setAsInvoiceCreated(id, "INV-9", 99.5));
        assertEquals("Invoice", fsTable(id).getStatus());
        assertEquals("INV-9", fsTable(id).getInvoiceId());
        assertTrue(save.clearTable(id));
        RestroTable cleared = fsTable(id);
        assertEquals("Empty", cleared.getStatus());
        assertEquals("", cleared.getInvoiceId());
        assertEquals(0, cleared.getCurrValue());

        String missing = uid("NO-TABLE");
        assertFalse(save.setAsOccupied(missing, 10));
        assertFalse(doc("RESTRO_TABLES", missing).exists());
    }

    private static void kotMaster(String tableId, String status, double total) {
        RestroKotMaster m = new RestroKotMaster();
        m.setTableId(tableId);
        m.setKotStatus(status);
        m.setTotalAmount(total);
        add("RESTRO_KOT_MASTER", m);
    }

    @Test
    void resetTableStatusSumsThePendingKotsOrClearsTheTable() {
        FSRestroTable_Save save = new FSRestroTable_Save();
        String busy = newTable();
        kotMaster(busy, "P", 120);
        kotMaster(busy, "P", 80.5);
        kotMaster(busy, "DELETED", 500);
        save.resetTableStatus(busy);
        assertEquals("Occupied", fsTable(busy).getStatus());
        assertEquals(200.5, fsTable(busy).getCurrValue());

        String free = newTable();
        save.setAsOccupied(free, 75);
        save.resetTableStatus(free);
        assertEquals("Empty", fsTable(free).getStatus());
        assertEquals(0, fsTable(free).getCurrValue());
    }

    private static RestroTable room(String id, String name, String booking) {
        RestroTable t = new RestroTable();
        t.setId(id);
        t.setAppCompanyId(Application.FS_COMPANY_ID);
        t.setTblType("HOTEL-ROOMS");
        t.setTblName(name);
        t.setIsInnRoom("YES");
        t.setInnRoomid(id);
        t.setInnBookingId(booking);
        return t;
    }

    @Test
    void importInnRoomSavesANewRoomUnderItsOwnId() {
        String id = uid("ROOM");
        new FSRestroTable_Save().importInnRoom(room(id, "R-1", "BK-1"));
        RestroTable saved = fsTable(id);
        assertEquals("R-1", saved.getTblName());
        assertEquals("HOTEL-ROOMS", saved.getTblType());
        assertEquals("YES", saved.getIsInnRoom());
        assertEquals("BK-1", saved.getInnBookingId());
        assertEquals("Empty", saved.getStatus());
    }

    @Test
    void importInnRoomChangesOnlyTheRoomFieldsOfAnExistingTable() {
        String id = uid("ROOM");
        RestroTable old = room(id, "Old", "");
        old.setStatus("Occupied");
        old.setCurrValue(300);
        put("RESTRO_TABLES", id, old);

        new FSRestroTable_Save().importInnRoom(room(id, "New", "BK-2"));
        RestroTable saved = fsTable(id);
        assertEquals("New", saved.getTblName());
        assertEquals("BK-2", saved.getInnBookingId());
        assertEquals("Occupied", saved.getStatus());
        assertEquals(300, saved.getCurrValue());
    }

    @Test
    void tableIdExistsTellsAnExistingTableFromAMissingOne() {
        FS_RestroTableL tables = new FS_RestroTableL();
        assertEquals(1, tables.tableIdExists(newTable()));
        assertEquals(0, tables.tableIdExists(uid("NO-TABLE")));
    }

    private static RestroTable local(String type, String name, String isInnRoom, String booking) {
        RestroTable t = new RestroTable();
        t.setId(uid("T"));
        t.setTblType(type);
        t.setTblName(name);
        t.setIsInnRoom(isInnRoom);
        t.setInnBookingId(booking);
        new DbUpdater().save(t);
        return t;
    }

    @Test
    void tablesByTypeLeaveOutInnRoomsWithoutABooking() {
        String type = uid("TYPE");
        local(type, "C-room-free", "YES", "");
        local(type, "B-room-booked", "YES", "BK-3");
        local(type, "A-table", "NO", "");
        local(uid("TYPE"), "A-other-type", "NO", "");

        List<String> names = new RestroTable_Loader().getByType(type).stream()
                .map(RestroTable::getTblName).collect(Collectors.toList());
        assertEquals(List.of("A-table", "B-room-booked"), names);
    }

    @Test
    void innRoomsListsOnlyRoomsInStatusOne() {
        InnRooms open = new InnRooms();
        open.setId(uid("ROOM"));
        open.setRoomStatus(1);
        new DbUpdater().save(open);
        InnRooms closed = new InnRooms();
        closed.setId(uid("ROOM"));
        closed.setRoomStatus(0);
        new DbUpdater().save(closed);

        List<String> ids = new InnRoomsL().getRooms().stream().map(InnRooms::getId).collect(Collectors.toList());
        assertTrue(ids.contains(open.getId()));
        assertFalse(ids.contains(closed.getId()));
    }

    @Test
    void bookingIsReadByIdAndAMissingOrEmptyIdGivesABlankBooking() {
        InnBooking booking = new InnBooking();
        booking.setGuestName("Guest One");
        booking.setGuestPhone("555");
        String id = add("INN_BOOKING_MASTER", booking);

        FS_InnBookingL bookings = new FS_InnBookingL();
        assertEquals("Guest One", bookings.getBookingById(id).getGuestName());
        assertEquals(id, bookings.getBookingById(id).getId());
        assertEquals("", bookings.getBookingById(uid("NO-BOOKING")).getId());
        assertEquals("", bookings.getBookingById("").getGuestName());
    }
}
