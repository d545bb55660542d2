/*
 * Drives the KOT entry screen end to end from a table tile: it makes a group item and a category
 * item, opens the screen with the tile's ADD KOT button, browses and searches items, edits
 * quantities, and saves. The checks then read the KOT master and lines back from Firestore and
 * wait for the table's new value to reach the local table rows. Totals are asserted after each
 * step, so every step builds on the quantities and amounts the steps before it left.
 */
package com.garririo.kot.entr.ui;

import com.garririo.Shown;
import com.garririo.UiTest;
import com.melrenia.TestData;
import com.melrenia.TestEnv;
import com.melrenia.db.kot.fs.FS_KotItemL;
import com.melrenia.db.kot.fs.FS_KotMasterL;
import com.melrenia.db.kot.fs.FS_KotNumber;
import com.melrenia.db.models.restro.RestroKotItem;
import com.melrenia.db.models.restro.RestroKotMaster;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rtable.db.RestroTable_Loader;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.KeyValue1;

import java.util.ArrayList;
import java.util.Comparator;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import static com.garririo.kot.KotTestData.*;
import static com.melrenia.TestData.uid;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class KotCreateTest {

    @Test
    void addKotPicksItemsAndSavesTheKotOnTheTable() {
        String tea = uid("KC-TEA");
        String cake = uid("KC-CAKE");
        String drinks = uid("Drinks");
        String bakery = uid("Bakery");
        // Tea is filed under a GROUP with an empty category, and cake under a CATEGORY with an
        // empty group, so each click in the groups table lists exactly one of them.
        String drinksId = TestData.category("GROUP", drinks).getId();
        String bakeryId = TestData.category("CATEGORY", bakery).getId();
        item(tea, 120, drinksId, "");
        item(cake, 45.5, "", bakeryId);
        // The table starts Occupied at 100, so once this KOT's 165.50 is saved the table must
        // reach 265.5.
        RestroTable table = table("Occupied", 100);

        // The scheduler thread count is taken before the screen opens; schedulersEnd later
        // compares against it to check that loads and searches have ended their threads.
        long threads = UiTest.schedulers();
        UiTest.click(tile(table.getId()), "ADD KOT");
        Kot_Create screen = UiTest.opened(Kot_Create.class);

        // The three JTables on the screen are told apart by the header of their column 1.
        JTable groups = tableWith(screen, 1, "GROUP / CATEGORY");
        JTable items = tableWith(screen, 1, "CODE");
        JTable kot = tableWith(screen, 1, "ITEM ID");
        JTextField search = UiTest.find(screen, JTextField.class, f -> true);
        JComboBox<?> waiter = UiTest.find(screen, JComboBox.class, c -> true);
        // Both labels are found by their starting texts, so these lookups must run before any item
        // is added.
        JLabel totalItems = UiTest.find(screen, JLabel.class, l -> "0".equals(l.getText()));
        JLabel totalAmount = UiTest.find(screen, JLabel.class, l -> "0.00".equals(l.getText()));

        // groups first (Y), then categories (N); a click lists the items of the one clicked
        TestEnv.waitFor("groups listed", () -> select(groups, 1, drinks) >= 0 && select(groups, 1, bakery) >= 0);
        // Column 2 marks the row's kind: Y for a group and N for a category.
        assertEquals("Y", cell(groups, select(groups, 1, drinks), 2));
        assertEquals("N", cell(groups, select(groups, 1, bakery), 2));
        select(groups, 1, drinks);
        clickSelected(groups);
        // Items load in the background, so the test waits for the row instead of reading it at
        // once.
        TestEnv.waitFor("group items", () -> UiTest.onEdt(() -> items.getRowCount() == 1 && tea.equals(items.getValueAt(0, 2))));
        select(groups, 1, bakery);
        clickSelected(groups);
        TestEnv.waitFor("category items", () -> UiTest.onEdt(() -> items.getRowCount() == 1 && cake.equals(items.getValueAt(0, 2))));

        // typing searches code and name
        Shown.type(search, tea.toLowerCase());
        TestEnv.waitFor("search result", () -> UiTest.onEdt(() -> items.getRowCount() == 1 && tea.equals(items.getValueAt(0, 2))));

        // Enter adds, again adds one to the quantity
        select(items, 2, tea);
        UiTest.key(items, "ENTER");
        UiTest.key(items, "ENTER");
        // Two Enters on the same row give one line with quantity 2, and its amount is 2 × 120 =
        // 240.00.
        assertEquals(2, cell(kot, 0, 3));
        assertEquals("240.00", cell(kot, 0, 5));
        Shown.type(search, cake);
        TestEnv.waitFor("cake found", () -> select(items, 2, cake) >= 0);
        UiTest.key(items, "ENTER");
        assertEquals("2", totalItems.getText());
        // Two lines, and 240.00 + 45.50 = 285.50.
        assertEquals("285.50", totalAmount.getText());

        // plus / minus on a KOT line, delete removes a line
        select(kot, 2, cake);
        UiTest.key(kot, "PLUS");
        // Cake is row 1 because tea was added first; PLUS makes its quantity 2 and the total
        // 285.50 + 45.50 = 331.00.
        assertEquals(2, cell(kot, 1, 3));
        assertEquals("331.00", totalAmount.getText());
        UiTest.key(kot, "MINUS");
        assertEquals(1, cell(kot, 1, 3));
        assertEquals("285.50", totalAmount.getText());
        select(kot, 2, tea);
        UiTest.key(kot, "DELETE");
        // The row count is read on the event thread, like every other read of the Swing tables
        // here.
        UiTest.onEdt(() -> assertEquals(1, kot.getRowCount()));
        assertEquals("1", totalItems.getText());
        assertEquals("45.50", totalAmount.getText());
        Shown.type(search, tea);
        TestEnv.waitFor("tea found", () -> select(items, 2, tea) >= 0);
        UiTest.key(items, "ENTER");
        // Tea comes back as a new line of quantity 1: 45.50 + 120 = 165.50.
        assertEquals("165.50", totalAmount.getText());

        // the signed-in user is the waiter
        TestEnv.waitFor("waiters listed", () -> UiTest.onEdt(() -> waiter.getItemCount() > 0));
        // each load and search ends its thread
        UiTest.schedulersEnd(threads);
        // The waiter entry whose key is the signed-in user's id is selected.
        UiTest.onEdt(() -> {
            for (int i = 0; i < waiter.getItemCount(); i++) {
                if (((KeyValue1) waiter.getItemAt(i)).getKey().equals(Application.FS_USER_ID)) {
                    waiter.setSelectedIndex(i);
                }
            }
        });

        // The KOT number is read before saving; the saved master must carry this same serial.
        long serial = FS_KotNumber.getKotNo();
        UiTest.click(screen, "SAVE");
        assertFalse(UiTest.onEdt(() -> screen.isVisible()), "closed after saving");

        // Only this table's pending KOTs are read, so exactly one is expected.
        ArrayList<RestroKotMaster> masters = new FS_KotMasterL().getPending(table.getId());
        assertEquals(1, masters.size());
        RestroKotMaster m = masters.get(0);
        assertEquals(serial, m.getKotSLNo());
        assertEquals(table.getTblName(), m.getTableName());
        assertEquals(Application.USER_NAME, m.getWaiterName());
        assertEquals(2, m.getTotalItem());
        assertEquals(165.5, m.getTotalAmount(), 0.001);
        ArrayList<RestroKotItem> lines = new FS_KotItemL().getByMasterId(m.getId());
        // Lines are sorted by name so the checks below do not depend on the order Firestore
        // returns; they expect cake's name to sort before tea's.
        lines.sort(Comparator.comparing(RestroKotItem::getItemName));
        assertEquals(cake, lines.get(0).getItemName());
        // Cake went up to 2 and back down to 1.
        assertEquals(1, lines.get(0).getQntyBilled());
        assertEquals(45.5, lines.get(0).getAmount(), 0.001);
        assertEquals(tea, lines.get(1).getItemName());
        assertEquals(120, lines.get(1).getAmount(), 0.001);

        // the table: Occupied, its 100 plus this KOT's 165.50, synced locally
        TestEnv.waitFor("table value", () -> new RestroTable_Loader().getById(table.getId()).getCurrValue() == 265.5);
        assertEquals("Occupied", new RestroTable_Loader().getById(table.getId()).getStatus());
    }
}
