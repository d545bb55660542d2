/*
 * Creates a customer ledger with a Dr opening balance through the ledger screen. The test then
 * reads back the ledger row and its opening account entry from the local database, finds the
 * balance in the debtor/creditor list, and reopens the ledger to check its fields. rows is the
 * shared query helper, scoped to the signed-in company; the waits cover the delay before saved
 * data reaches the local tables.
 */
package com.garririo.masters;

import com.garririo.Shown;
import com.garririo.UiTest;
import com.garririo.acc.lezer.entr.LedgerMaster;
import com.garririo.acc.lezer.lists.LedgerList_DebtorCreditor;
import com.melrenia.TestData;
import com.melrenia.TestEnv;
import com.melrenia.db.models.acc.Accounts;
import com.melrenia.db.models.acc.Ledgers;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LedgerMasterTest {

    @BeforeAll
    static void setUp() {
        TestEnv.listen();
    }

    /**
     * The table and column names are joined into the SQL text, while the company id and the value
     * are bound as parameters.
     */
    private static <T> ArrayList<T> rows(Class<T> type, String table, String column, String value) {
        DbList<T> db = new DbList<>(type);
        db.setQuery("SELECT * FROM " + table + " WHERE APP_COMPANY_ID = ? AND " + column + " = ?");
        db.bindParam(Application.FS_COMPANY_ID);
        db.bindParam(value);
        return db.getAll();
    }

    /** The debtor/creditor list's row of that ledger, on the list screen. */
    private static String listedBalance(String name) {
        LedgerList_DebtorCreditor screen = Shown.open(LedgerList_DebtorCreditor::new);
        JTable table = UiTest.find(screen, JTable.class, t -> true);
        // A one-element array lets the lambda hand back the matched row's text.
        String[] balance = new String[1];
        TestEnv.waitFor("ledger in the debtor list", () -> UiTest.onEdt(() -> {
            for (int r = 0; r < table.getRowCount(); r++) {
                // Column 2 holds the ledger name, and columns 3 and 6 give the group and the
                // balance, joined with " | ".
                if (name.equals(table.getValueAt(r, 2))) {
                    balance[0] = table.getValueAt(r, 3) + " | " + table.getValueAt(r, 6);
                    return true;
                }
            }
            return false;
        }));
        return balance[0];
    }

    /** A new debtor with an opening Dr is saved with its opening entry; reopened it shows again. */
    @Test
    void newLedgerWithOpeningIsSavedListedAndReopened() {
        String name = TestData.uid("CUSTOMER");
        // An empty id opens the screen for a new ledger.
        LedgerMaster screen = Shown.open(() -> new LedgerMaster(""));
        MasterFixture.type(screen, 0, name);
        MasterFixture.choose(screen, "CUSTOMERS (SUNDRY DEBTORS)");
        MasterFixture.type(screen, 1, "12 MARKET ROAD");
        MasterFixture.type(screen, 2, "9800011122");
        // Field 3 takes the opening amount, and the Dr entry chosen below sets its side.
        MasterFixture.type(screen, 3, "1250.50");
        MasterFixture.choose(screen, "Dr");
        UiTest.click(screen, "SAVE");
        assertTrue(screen.isClosed());

        TestEnv.waitFor("ledger saved locally", () -> !rows(Ledgers.class, "RESTRO_LEDGER_MASTER", "LEDGER_NAME", name).isEmpty());
        Ledgers ledger = rows(Ledgers.class, "RESTRO_LEDGER_MASTER", "LEDGER_NAME", name).get(0);
        // Choosing the customers group decides the group, parent group and nature stored on the
        // ledger.
        assertEquals(26, ledger.getGroupId());
        assertEquals("CUSTOMERS (SUNDRY DEBTORS)", ledger.getGroupName());
        assertEquals(2, ledger.getParentId());
        assertEquals("CURRENT ASSET", ledger.getParentGroupName());
        assertEquals("ASSET", ledger.getNature());
        assertEquals("12 MARKET ROAD", ledger.getAddress());
        assertEquals("9800011122", ledger.getPhoneNo());

        // The opening entry is found by VOUCHER_ID equal to the ledger's id.
        TestEnv.waitFor("opening entry saved locally", () -> !rows(Accounts.class, "RESTRO_LEDGER_ACCOUNT", "VOUCHER_ID", ledger.getId()).isEmpty());
        Accounts opening = rows(Accounts.class, "RESTRO_LEDGER_ACCOUNT", "VOUCHER_ID", ledger.getId()).get(0);
        // A Dr opening fills the debit and leaves the credit at 0.
        assertEquals(1250.50, opening.getDebit());
        assertEquals(0, opening.getCredit());
        assertEquals("Dr", opening.getCrDr());
        assertEquals("Y", opening.getIsActive());

        // The list shows the balance with two decimals and the Dr suffix.
        assertEquals("CUSTOMERS (SUNDRY DEBTORS) | 1250.50 Dr", listedBalance(name));

        // Opened with the ledger's id, the screen loads the saved values back into its fields.
        LedgerMaster again = Shown.open(() -> new LedgerMaster(ledger.getId()));
        assertEquals(name, MasterFixture.text(again, 0));
        assertEquals("CUSTOMERS (SUNDRY DEBTORS)", MasterFixture.chosen(again, "CUSTOMERS (SUNDRY DEBTORS)"));
        assertEquals("1250.50", MasterFixture.text(again, 3));
        assertEquals("Dr", MasterFixture.chosen(again, "Dr"));
    }
}
