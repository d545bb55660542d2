package com.melrenia;

import com.melrenia.db.acc.acc.AcLoader;
import com.melrenia.db.acc.entr.AcOpener;
import com.melrenia.db.acc.entr.AcUpdater;
import com.melrenia.db.acc.lezer.Fs_LedgerSave;
import com.melrenia.db.acc.lezer.LedgerList;
import com.melrenia.db.acc.lezer.LedgerLoader;
import com.melrenia.db.models.acc.Accounts;
import com.melrenia.db.models.acc.LedgerGroupIds;
import com.melrenia.db.models.acc.Ledgers;
import com.melrenia.fs.utils.FSAutoId;
import com.peasx.desktop.conf.Application;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.stream.Collectors;

import static com.melrenia.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Ledgers and ledger-account entries: AcUpdater, AcOpener with AcLoader, Fs_LedgerSave.
 */
class AccountTest {

    @BeforeAll
    static void env() {
        TestEnv.init();
    }

    private static Accounts entry(String id) {
        return read("RESTRO_LEDGER_ACCOUNT", id, Accounts.class);
    }

    @Test
    void amountIsACreditWhenTheDebitIsZeroAndTheDebitOtherwise() {
        String credit = uid("AC");
        new AcUpdater().setId(credit).setLedger("L-1").setAmount(0, 500).save();
        Accounts c = entry(credit);
        assertEquals(500, c.getCredit());
        assertEquals(0, c.getDebit());
        assertEquals("Cr", c.getCrDr());
        assertEquals(-500, c.getBalance());
        assertEquals("Y", c.getIsActive());
        assertEquals(Application.FS_COMPANY_ID, c.getAppCompanyId());

        String debit = uid("AC");
        new AcUpdater().setId(debit).setLedger("L-1").setAmount(200, 500).save();
        Accounts d = entry(debit);
        assertEquals(200, d.getDebit());
        assertEquals(0, d.getCredit());
        assertEquals("Dr", d.getCrDr());
        assertEquals(200, d.getBalance());
    }

    @Test
    void openingEntryIsFoundByTheLedgerIdAndAZeroEntryIsSavedInactive() {
        Ledgers ledger = new Ledgers();
        ledger.setId(uid("LEDGER"));
        new AcOpener(ledger).openAcc(150, 0);
        Accounts opening = new AcLoader().getOpeningRow(ledger.getId());
        assertEquals(ledger.getId(), opening.getId());
        assertEquals(150, opening.getDebit());
        assertEquals("OPENING BALANCE", opening.getParticulars());
        assertEquals("Y", opening.getIsActive());

        new AcOpener(ledger).openAcc(0, 0);
        Accounts zero = new AcLoader().getOpeningRow(ledger.getId());
        assertEquals(ledger.getId(), zero.getId());
        assertEquals(0, zero.getDebit());
        assertEquals("N", zero.getIsActive());

        assertEquals("", new AcLoader().getOpeningRow(uid("NO-LEDGER")).getId());
    }

    @Test
    void softDeleteKeepsTheEntryButMovesItOutOfTheCompany() {
        Ledgers ledger = new Ledgers();
        ledger.setId(uid("LEDGER"));
        new AcOpener(ledger).openAcc(0, 90);

        new AcUpdater().setId(ledger.getId()).delete();
        Accounts deleted = entry(ledger.getId());
        assertEquals(Application.FS_COMPANY_ID + "1", deleted.getAppCompanyId());
        assertEquals("N", deleted.getIsActive());
        assertEquals("", new AcLoader().getOpeningRow(ledger.getId()).getId());
    }

    @Test
    void savedLedgerIsStampedAndReachesTheLocalLists() {
        TestEnv.listen();
        Ledgers debtor = new Ledgers();
        debtor.setId(new FSAutoId("RESTRO_LEDGER_MASTER").getId());
        debtor.setLedgerName(uid("Debtor"));
        debtor.setGroupId(LedgerGroupIds.SUNDRY_DEBTORS);
        assertTrue(new Fs_LedgerSave().save(debtor));
        Ledgers saved = read("RESTRO_LEDGER_MASTER", debtor.getId(), Ledgers.class);
        assertEquals(debtor.getLedgerName(), saved.getLedgerName());
        assertEquals(Application.FS_COMPANY_ID, saved.getAppCompanyId());
        assertTrue(saved.getUpdateOn() > 0);

        TestEnv.waitFor("ledger synced", () -> debtor.getLedgerName().equals(new LedgerLoader().getById(debtor.getId()).getLedgerName()));
        List<String> parties = new LedgerList().getDebtorNCreditor().get().stream().map(Ledgers::getId).collect(Collectors.toList());
        assertTrue(parties.contains(debtor.getId()));
        List<String> expenses = new LedgerList().getByGroup(5).get().stream().map(Ledgers::getId).collect(Collectors.toList());
        assertFalse(expenses.contains(debtor.getId()));
    }
}
