/*
 * Saves three ledgers for a separate company straight into the local table, opens the debtor and
 * creditor list, and checks its rows, balances, count and totals before narrowing the rows with
 * the search field. Running as another company keeps ledgers from other tests out of the list, so
 * the counts and totals can be exact. The ledgers are saved before the screen opens, and the test
 * then waits for the rows rather than reading them at once.
 */
package com.garririo.acc;

import com.garririo.Shown;
import com.garririo.UiTest;
import com.garririo.acc.lezer.lists.LedgerList_DebtorCreditor;
import com.melrenia.TestData;
import com.melrenia.TestEnv;
import com.melrenia.db.models.acc.LedgerGroupIds;
import com.melrenia.db.models.acc.Ledgers;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class LedgerListTest {

    /** A company of its own, so the list and its totals hold this test's ledgers alone. */
    @Test
    void debtorsAndCreditorsWithBalanceDrCrTotalsAndSearch() throws Exception {
        TestEnv.init();
        TestData.asOtherCompany(() -> {
            // The sign of the balance picks the side: 150 is expected to show as 150.00 Dr and -80
            // as -80.00 Cr, while the creditor total shows 80.00 without the sign.
            save("Debtor", LedgerGroupIds.SUNDRY_DEBTORS, 150);
            save("Creditor", LedgerGroupIds.SUNDRY_CREDITORS, -80);
            // Group 20 is neither SUNDRY_DEBTORS nor SUNDRY_CREDITORS, and the ledger count of 2
            // below shows that Cash stays out of the list.
            save("Cash", 20, 40);

            LedgerList_DebtorCreditor screen = Shown.open(LedgerList_DebtorCreditor::new);
            JTable table = UiTest.find(screen, JTable.class, t -> true);
            // The exact list in column 2 also fixes the row order, with Creditor before Debtor.
            TestEnv.waitFor("debtor and creditor listed", () -> Shown.column(table, 2).equals(List.of("Creditor", "Debtor")));
            assertEquals(List.of("-80.00 Cr", "150.00 Dr"), Shown.column(table, 6));
            assertEquals("2", label(screen, "l_ledgerCount"));
            assertEquals("150.00", label(screen, "l_debtor"));
            assertEquals("80.00", label(screen, "l_creditor"));

            // The search text is lower case and still keeps Debtor, so the match must ignore case.
            Shown.type(Shown.part(screen, "tf_search"), "debt");
            assertEquals(List.of("Debtor"), Shown.column(table, 2));
        });
    }

    private static String label(LedgerList_DebtorCreditor screen, String name) {
        return UiTest.onEdt(() -> ((JLabel) Shown.part(screen, name)).getText());
    }

    /** A ledger of the company in the local table, as the live sync saves it. */
    private static void save(String name, long group, double balance) {
        Ledgers ledger = new Ledgers();
        ledger.setId(TestData.uid(name));
        ledger.setAppCompanyId(Application.FS_COMPANY_ID);
        ledger.setLedgerName(name);
        ledger.setGroupId(group);
        ledger.setBalance(balance);
        new DbUpdater().save(ledger);
    }
}
