/*
 * Exercises ledger-account entries against the shared test environment. Each test writes through
 * AcUpdater or AcOpener, then reads the stored entry back, either with the read helper or with
 * AcLoader, and checks its fields. TestEnv.init runs once before all tests, and every id comes
 * from uid so separate runs don't collide.
 */
package com.melrenia;

import com.melrenia.db.acc.acc.AcLoader;
import com.melrenia.db.acc.entr.AcOpener;
import com.melrenia.db.acc.entr.AcUpdater;
import com.melrenia.db.models.acc.Accounts;
import com.melrenia.db.models.acc.Ledgers;
import com.peasx.desktop.conf.Application;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.melrenia.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Ledger-account entries, the rules the ledger screen does not reach: AcUpdater's credit and soft
 * delete, AcOpener's zero opening and AcLoader on a missing ledger.
 */
class AccountTest {

    @BeforeAll
    static void env() {
        TestEnv.init();
    }

    /**
     * Reads an entry straight from the RESTRO_LEDGER_ACCOUNT collection through the read helper
     * rather than AcLoader, so the fields are seen as they were stored.
     */
    private static Accounts entry(String id) {
        return read("RESTRO_LEDGER_ACCOUNT", id, Accounts.class);
    }

    @Test
    void amountIsACreditWhenTheDebitIsZero() {
        String credit = uid("AC");
        // setAmount(0, 500) passes zero as the first amount and 500 as the second; the checks
        // expect 500 credit, 0 debit, "Cr" and a balance of -500.
        new AcUpdater().setId(credit).setLedger("L-1").setAmount(0, 500).save();
        Accounts c = entry(credit);
        assertEquals(500, c.getCredit());
        assertEquals(0, c.getDebit());
        assertEquals("Cr", c.getCrDr());
        assertEquals(-500, c.getBalance());
        assertEquals("Y", c.getIsActive());
        assertEquals(Application.FS_COMPANY_ID, c.getAppCompanyId());
    }

    @Test
    void aZeroOpeningIsSavedInactiveAndAMissingOneIsBlank() {
        Ledgers ledger = new Ledgers();
        ledger.setId(uid("LEDGER"));
        new AcOpener(ledger).openAcc(0, 0);
        Accounts zero = new AcLoader().getOpeningRow(ledger.getId());
        assertEquals(ledger.getId(), zero.getId());
        assertEquals("N", zero.getIsActive());

        // A ledger with no opening row still gives an object, with an empty id rather than null.
        assertEquals("", new AcLoader().getOpeningRow(uid("NO-LEDGER")).getId());
    }

    @Test
    void softDeleteKeepsTheEntryButMovesItOutOfTheCompany() {
        Ledgers ledger = new Ledgers();
        ledger.setId(uid("LEDGER"));
        new AcOpener(ledger).openAcc(0, 90);

        new AcUpdater().setId(ledger.getId()).delete();
        Accounts deleted = entry(ledger.getId());
        // The deleted entry stays stored, but its company id gains a trailing "1", so
        // getOpeningRow for the same ledger no longer finds it.
        assertEquals(Application.FS_COMPANY_ID + "1", deleted.getAppCompanyId());
        assertEquals("N", deleted.getIsActive());
        assertEquals("", new AcLoader().getOpeningRow(ledger.getId()).getId());
    }
}
