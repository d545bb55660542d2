/*
 * Tests KOT numbering and deletion against Firestore after one TestEnv.init. The numbering test
 * inserts documents and expects FS_KotNumber.getKotNo to follow only the current company's highest
 * serial. The delete tests build a table and a KOT, or use a missing id, and check that nothing
 * changes.
 */
package com.melrenia;

import com.melrenia.db.kot.fs.FS_KotDelete;
import com.melrenia.db.kot.fs.FS_KotItemL;
import com.melrenia.db.kot.fs.FS_KotMasterL;
import com.melrenia.db.kot.fs.FS_KotNumber;
import com.melrenia.db.models.restro.RestroKotMaster;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.fs.utils.FSUpdate;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.Map;

import static com.melrenia.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * KOTs, the rules the screens do not reach: the serial across companies, and FS_KotDelete on an
 * invoiced or a missing KOT.
 */
class KotTest {

    @BeforeAll
    static void env() {
        TestEnv.init();
    }

    @Test
    void kotNumberIsTheCompanysLastPlusOne() {
        // next is the number before this test's writes; other's serial is 1000 higher but belongs
        // to another company, so it must not move the result.
        long next = FS_KotNumber.getKotNo();
        RestroKotMaster other = new RestroKotMaster();
        other.setAppCompanyId(uid("OTHER"));
        other.setKotSLNo(next + 1000);
        add("RESTRO_KOT_MASTER", other);
        assertEquals(next, FS_KotNumber.getKotNo());

        RestroKotMaster own = new RestroKotMaster();
        // The expected next + 5 shows that a KOT whose status is DELETED still counts toward the
        // highest serial.
        own.setKotSLNo(next + 4);
        own.setKotStatus("DELETED");
        add("RESTRO_KOT_MASTER", own);
        assertEquals(next + 5, FS_KotNumber.getKotNo());
    }

    @Test
    void deleteLeavesAnInvoicedKotUntouched() {
        RestroTable t = table(uid("T"), "Empty", 0);
        String id = kot(t, picked(uid("ITEM"), "Tea", 80, 1)).getId();
        Map<String, Object> invoice = new HashMap<>();
        invoice.put("invoiceId", "INV-1");
        // Setting invoiceId marks the KOT as invoiced; the delete must then leave status "P", the
        // total of 80, the item amount and the table's "Occupied" status unchanged.
        assertTrue(new FSUpdate<>("RESTRO_KOT_MASTER").update(id, invoice) > 0);

        new FS_KotDelete(id).delete();
        RestroKotMaster m = new FS_KotMasterL().getMaster(id);
        assertEquals("P", m.getKotStatus());
        assertEquals(80, m.getTotalAmount());
        assertEquals(80, new FS_KotItemL().getByMasterId(id).get(0).getAmount());
        assertEquals("Occupied", read("RESTRO_TABLES", t.getId(), RestroTable.class).getStatus());
    }

    @Test
    void aMissingKotGivesABlankMasterAndItsDeleteDoesNothing() {
        String id = uid("NO-KOT");
        assertEquals("", new FS_KotMasterL().getMaster(id).getId());
        new FS_KotDelete(id).delete();
        assertFalse(doc("RESTRO_KOT_MASTER", id).exists());
    }
}
