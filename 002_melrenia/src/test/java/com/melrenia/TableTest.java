/*
 * Tests restaurant tables and inn rooms after one TestEnv.init. The Firestore-side tests write
 * through FSRestroTable_Save or the put helper and read back with read or doc. The local-side
 * tests save rows with DbUpdater and query them through RestroTable_Loader and InnRoomsL. Ids come
 * from uid, and lists are checked by membership or scoped by a random type so other rows don't
 * interfere.
 */
package com.melrenia;

import com.melrenia.db.inn.db.InnRoomsL;
import com.melrenia.db.inn.fs.FS_InnBookingL;
import com.melrenia.db.models.inn.InnRooms;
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
 * Restaurant tables and inn rooms, the rules the screens do not reach: FSRestroTable_Save,
 * FS_RestroTableL, RestroTable_Loader.getByType, InnRoomsL and FS_InnBookingL.
 */
class TableTest {

    @BeforeAll
    static void env() {
        TestEnv.init();
    }

    @Test
    void aMissingTableIsNotUpdated() {
        String missing = uid("NO-TABLE");
        // setAsOccupied on an unknown id returns false and must not create the document.
        assertFalse(new FSRestroTable_Save().setAsOccupied(missing, 10));
        assertFalse(doc("RESTRO_TABLES", missing).exists());
    }

    /**
     * Builds a table that stands for an inn room: type HOTEL-ROOMS, isInnRoom YES and an innRoomid
     * equal to its own id.
     */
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
    void importInnRoomChangesOnlyTheRoomFieldsOfAnExistingTable() {
        String id = uid("ROOM");
        // The existing table carries a status and a current value of 300, fields that
        // importInnRoom is expected to leave as they are while it replaces the name and the
        // booking.
        RestroTable old = room(id, "Old", "");
        old.setStatus("Occupied");
        old.setCurrValue(300);
        put("RESTRO_TABLES", id, old);

        new FSRestroTable_Save().importInnRoom(room(id, "New", "BK-2"));
        RestroTable saved = read("RESTRO_TABLES", id, RestroTable.class);
        assertEquals("New", saved.getTblName());
        assertEquals("BK-2", saved.getInnBookingId());
        assertEquals("Occupied", saved.getStatus());
        assertEquals(300, saved.getCurrValue());
    }

    @Test
    void tableIdExistsTellsAnExistingTableFromAMissingOne() {
        FS_RestroTableL tables = new FS_RestroTableL();
        // tableIdExists returns a count: 1 for a created table and 0 for an unknown id.
        assertEquals(1, tables.tableIdExists(table(uid("T"), "Empty", 0).getId()));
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
        // A random type isolates the four rows; the fourth row has a different type, which must
        // keep it out.
        String type = uid("TYPE");
        local(type, "C-room-free", "YES", "");
        local(type, "B-room-booked", "YES", "BK-3");
        local(type, "A-table", "NO", "");
        local(uid("TYPE"), "A-other-type", "NO", "");

        List<String> names = new RestroTable_Loader().getByType(type).stream()
                .map(RestroTable::getTblName).collect(Collectors.toList());
        // The free room with an empty booking drops out; the expected order, A-table then
        // B-room-booked, is the reverse of the order they were saved in.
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

        // Only roomStatus 1 makes a room listed; a room with 0 must be absent.
        List<String> ids = new InnRoomsL().getRooms().stream().map(InnRooms::getId).collect(Collectors.toList());
        assertTrue(ids.contains(open.getId()));
        assertFalse(ids.contains(closed.getId()));
    }

    @Test
    void aMissingOrEmptyBookingIdGivesABlankBooking() {
        FS_InnBookingL bookings = new FS_InnBookingL();
        assertEquals("", bookings.getBookingById(uid("NO-BOOKING")).getId());
        // An empty id also gives a blank booking, checked here by its empty guest name.
        assertEquals("", bookings.getBookingById("").getGuestName());
    }
}
