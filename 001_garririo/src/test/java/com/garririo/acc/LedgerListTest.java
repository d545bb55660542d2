package com.garririo.acc;

import com.garririo.Shown;
import com.garririo.UiTest;
import com.garririo.acc.lezer.lists.LedgerList_DebtorCreditor;
import com.melrenia.TestEnv;
import com.melrenia.db.acc.lezer.Fs_LedgerSave;
import com.melrenia.db.acc.lezer.LedgerLoader;
import com.melrenia.db.models.acc.LedgerGroupIds;
import com.melrenia.db.models.acc.Ledgers;
import com.peasx.desktop.utils.xtra.Decimals;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class LedgerListTest {

    @Test
    void debtorsAndCreditorsWithBalanceDrCrAndSearch() {
        TestEnv.listen();
        String n = "" + System.nanoTime();
        save("F1D-" + n, "F1 Debtor " + n, LedgerGroupIds.SUNDRY_DEBTORS, 150);
        save("F1C-" + n, "F1 Creditor " + n, LedgerGroupIds.SUNDRY_CREDITORS, -80);
        save("F1X-" + n, "F1 Cash " + n, 20, 40);
        TestEnv.waitFor("ledgers synced", () -> new LedgerLoader().getById("F1X-" + n).getId().equals("F1X-" + n));

        LedgerList_DebtorCreditor screen = Shown.open(LedgerList_DebtorCreditor::new);
        JTable table = UiTest.find(screen, JTable.class, t -> true);
        TestEnv.waitFor("debtor and creditor listed", () -> Shown.column(table, 2).containsAll(
                List.of("F1 Debtor " + n, "F1 Creditor " + n)));
        assertFalse(Shown.column(table, 2).contains("F1 Cash " + n));
        List<String> names = Shown.column(table, 2);
        assertEquals("150.00 Dr", Shown.column(table, 6).get(names.indexOf("F1 Debtor " + n)));
        assertEquals("-80.00 Cr", Shown.column(table, 6).get(names.indexOf("F1 Creditor " + n)));
        double debit = 0;
        double credit = 0;
        for (String balance : Shown.column(table, 6)) {
            double value = Double.parseDouble(balance.substring(0, balance.length() - 3));
            if (balance.endsWith(" Cr")) {
                credit -= value;
            } else {
                debit += value;
            }
        }
        assertEquals("" + names.size(), UiTest.onEdt(() -> ((JLabel) Shown.part(screen, "l_ledgerCount")).getText()));
        assertEquals(Decimals.get2(debit), UiTest.onEdt(() -> ((JLabel) Shown.part(screen, "l_debtor")).getText()));
        assertEquals(Decimals.get2(credit), UiTest.onEdt(() -> ((JLabel) Shown.part(screen, "l_creditor")).getText()));

        Shown.type(Shown.part(screen, "tf_search"), "f1 debtor " + n);
        assertEquals(List.of("F1 Debtor " + n), Shown.column(table, 2));
    }

    private static void save(String id, String name, long group, double balance) {
        Ledgers ledger = new Ledgers();
        ledger.setId(id);
        ledger.setLedgerName(name);
        ledger.setGroupId(group);
        ledger.setBalance(balance);
        new Fs_LedgerSave().save(ledger);
    }
}
