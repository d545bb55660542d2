/*
 * Checks default data end to end. push copies the default voucher sheet into
 * RESTRO_DEFAULT_VCH_SETUP and waits until exactly the seven serials in TYPES remain, and the
 * other tests build on that state. Company voucher setups are made from these defaults and matched
 * by serial number (slNo), so a second run updates the setups instead of duplicating them. Default
 * ledgers are copied only for a company that has none, and FS_VchSetupU creates a setup only for a
 * serial that is new.
 */
package com.melrenia;

import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.melrenia.db.models.acc.Ledgers;
import com.melrenia.db.models.vch.VchSetup;
import com.melrenia.db.models.vch.VchTypes;
import com.melrenia.db.schema.ddata.Default_Data__LedgerMaster;
import com.melrenia.db.schema.ddata.Default_Data__VoucherMaster;
import com.melrenia.db.schema.ddata.Push2FS_VchSetup;
import com.melrenia.db.vch.db.VchSetupL;
import com.melrenia.db.vch.fs.FS_VchSetupL;
import com.melrenia.db.vch.fs.FS_VchSetupU;
import com.melrenia.fs.utils.FSUpdate;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.melrenia.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Default data: the sheet pushed to RESTRO_DEFAULT_VCH_SETUP, the company's voucher setups made
 * from it, the default ledgers; and FS_VchSetupL / FS_VchSetupU.
 */
class DefaultDataTest {

    /**
     * These are the serial numbers expected in the defaults collection; push waits for that
     * collection's size to equal this set's size, so the count matters as well as the values.
     */
    private static final Set<Integer> TYPES = Set.of(VchTypes.VCH_TYPE_SALE, VchTypes.VCH_TYPE_TAKE_AWAY,
            VchTypes.VCH_TYPE_DELIVERY, VchTypes.VCH_TYPE_ONLINE_SALE, VchTypes.VCH_TYPE_DINE_IN,
            VchTypes.VCH_TYPE_ROOM_SERVICE, VchTypes.VCH_TYPE_KOT);

    /**
     * Reads every document of RESTRO_DEFAULT_VCH_SETUP as a VchSetup, blocking on the future, and
     * wraps any failure in an IllegalStateException so it can be called from a waitFor condition
     * without checked exceptions.
     */
    private static List<VchSetup> defaults() {
        try {
            return fs().collection("RESTRO_DEFAULT_VCH_SETUP").get().get().toObjects(VchSetup.class);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static void push() {
        new Push2FS_VchSetup().pushT();
        // the old defaults' deletes are not awaited
        TestEnv.waitFor("old defaults gone", () -> defaults().size() == TYPES.size());
    }

    @BeforeAll
    static void env() {
        TestEnv.init();
        // Pushing here means every test starts with only the sheet's rows in the defaults
        // collection.
        push();
    }

    @Test
    void pushReplacesTheDefaultVoucherTypesWithTheSheetsRows() {
        push();
        List<VchSetup> list = defaults();
        assertEquals(TYPES, list.stream().map(VchSetup::getSlNo).collect(Collectors.toSet()));
        VchSetup sale = list.stream().filter(v -> v.getSlNo() == VchTypes.VCH_TYPE_SALE).findFirst().get();
        assertEquals(1, sale.getParentId());
        assertEquals("SALE", sale.getParentName());
        assertEquals("SALE", sale.getVoucherName());
        assertEquals("Y", sale.getIsDefault());
        assertEquals(1, sale.getStartNum());
    }

    /**
     * Maps each serial in TYPES to the company's Firestore documents in RESTRO_VCH_SETUP with that
     * slNo; one document per key means no duplicates.
     */
    private static Map<Integer, List<QueryDocumentSnapshot>> companySetups() {
        return TYPES.stream().collect(Collectors.toMap(t -> t, t -> companyDocs("RESTRO_VCH_SETUP", "slNo", t)));
    }

    @Test
    void voucherSetupsAreCreatedForTheCompanyThenUpdatedBySerial() {
        // TestEnv.listen is called so that the waitFor below, which reads the local table through
        // VchSetupL, can see the Firestore setups arrive.
        TestEnv.listen();
        new Default_Data__VoucherMaster().InsertDefaultData();
        companySetups().forEach((type, docs) -> assertEquals(1, docs.size(), "setups of " + type));
        TestEnv.waitFor("setups synced", () -> new VchSetupL().getVchTypes().stream()
                .map(VchSetup::getSlNo).collect(Collectors.toSet()).containsAll(TYPES));

        String sale = companySetups().get(VchTypes.VCH_TYPE_SALE).get(0).getId();
        Map<String, Object> changed = new HashMap<>();
        changed.put("voucherName", "CHANGED");
        changed.put("prefix", "ZZ");
        // The sale setup is edited directly in Firestore, with a changed name and a new prefix, to
        // show which fields the next InsertDefaultData overwrites.
        new FSUpdate<>("RESTRO_VCH_SETUP").update(sale, changed);

        // The second run must still leave one document per serial, put the voucher name back to
        // "SALE" from the defaults, and keep the edited prefix "ZZ".
        new Default_Data__VoucherMaster().InsertDefaultData();
        companySetups().forEach((type, docs) -> assertEquals(1, docs.size(), "setups of " + type));
        VchSetup updated = read("RESTRO_VCH_SETUP", sale, VchSetup.class);
        assertEquals("SALE", updated.getVoucherName());
        assertEquals("ZZ", updated.getPrefix());
    }

    @Test
    void defaultLedgersAreCopiedOnlyWhenTheCompanyHasNone() throws Exception {
        List<String> names = List.of(uid("Cash"), uid("Sales"));
        for (String name : names) {
            Ledgers ledger = new Ledgers();
            ledger.setLedgerName(name);
            add("RESTRO_DEFAULT_LEDGER_MASTER", ledger);
        }
        // a new company, with no ledgers here nor in Firestore
        new DbUpdater().setQuery("DELETE FROM RESTRO_LEDGER_MASTER").execute();
        // The second InsertDefaultData must add nothing: each copied name keeps exactly one
        // document for the company.
        asOtherCompany(() -> {
            new Default_Data__LedgerMaster().InsertDefaultData();
            for (String name : names) {
                assertEquals(1, companyDocs("RESTRO_LEDGER_MASTER", "ledgerName", name).size(), name);
            }
            new Default_Data__LedgerMaster().InsertDefaultData();
            for (String name : names) {
                assertEquals(1, companyDocs("RESTRO_LEDGER_MASTER", "ledgerName", name).size(), name);
            }
        });
    }

    /**
     * Builds a setup for the current company stamped with the current time; the id is left unset
     * for the create path.
     */
    private static VchSetup setup(int slNo, String name) {
        VchSetup s = new VchSetup();
        s.setAppCompanyId(Application.FS_COMPANY_ID);
        s.setSlNo(slNo);
        s.setVoucherName(name);
        s.setUpdateOn(System.currentTimeMillis());
        return s;
    }

    @Test
    void setupIsCreatedOnlyWhenItsSerialIsNewAndTheOneFoundIsKeptLocally() {
        // A random serial from 7000 to 7999 gives each run its own slNo, most likely one that no
        // earlier run has used.
        int slNo = 7000 + (int) (Math.random() * 1000);
        new FS_VchSetupU().createIfNotExists(setup(slNo, "First"));
        new FS_VchSetupU().createIfNotExists(setup(slNo, "Second"));

        // Only the first create takes effect: one document remains, named "First", and it is also
        // kept as one local row and read back by id.
        List<VchSetup> online = new FS_VchSetupL().getVchSetup(slNo);
        assertEquals(1, online.size());
        assertEquals("First", online.get(0).getVoucherName());
        assertEquals(1, localRows("RESTRO_VCH_SETUP", online.get(0).getId()));
        assertEquals("First", new FS_VchSetupL().getVchSetup(online.get(0).getId()).getVoucherName());
    }

    @Test
    void aMissingSetupIsBlankAndItsDefaultUpdateGivesZero() {
        String missing = uid("NO-SETUP");
        // A missing id gives a blank setup rather than null, and updateVchDefault on it reports 0.
        assertEquals("", new FS_VchSetupL().getVchSetup(missing).getId());
        VchSetup setup = setup(1, "X");
        setup.setId(missing);
        assertEquals(0, new FS_VchSetupU().updateVchDefault(setup));
    }
}
