/*
 * Checks the item master screens through their Swing fields and local item lists. newItem fills
 * the item screen in field order, choosing the shared group and category made once in setUp,
 * saves, and waits for the code in the local item list. The tests then edit the item, change its
 * prices from the item list's P key, and save opening stock from its O key. Each check reads the
 * item back through InvLoader after waiting for the saved value to sync.
 */
package com.garririo.masters;

import com.garririo.Shown;
import com.garririo.UiTest;
import com.garririo.inv.entr.Inventory_OpStock;
import com.garririo.inv.entr.Inventory_Pricing;
import com.garririo.inv.entr.Inventory_Update;
import com.garririo.inv.master.ui.Inventory_List;
import com.garririo.kot.KotTestData;
import com.melrenia.TestData;
import com.melrenia.TestEnv;
import com.melrenia.db.inv.master.db.InvLoader;
import com.melrenia.db.inv.master.db.InvMinList;
import com.melrenia.db.models.inv.InvCategory;
import com.melrenia.db.models.inv.InvMaster;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class InventoryScreensTest {

    /**
     * One group and one category are made once for the whole class and used by every item here.
     */
    static InvCategory group;
    static InvCategory category;

    @BeforeAll
    static void setUp() {
        TestEnv.listen();
        group = TestData.category("GROUP", TestData.uid("FOOD"));
        category = TestData.category("CATEGORY", TestData.uid("STARTERS"));
    }

    /**
     * The first search hit for the code, or null, which the waits below use to tell whether the
     * item has arrived.
     */
    private static InvMaster listed(String code) {
        ArrayList<InvMaster> found = new InvMinList().search(code);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Makes an item through the item screen and returns it as the local list has it. */
    private static InvMaster newItem(String code, String name) {
        // An empty id opens the screen for a new item; an item's id, as below, opens it for
        // editing.
        Inventory_Update screen = Shown.open(() -> new Inventory_Update(""));
        // Text fields are filled by screen order: code, name, unit, tax percent, then prices
        // excluding tax, including tax, and MRP.
        MasterFixture.type(screen, 0, code);
        MasterFixture.type(screen, 1, name);
        // Each choose picks the combo that holds that text, so the group, category and tax-type
        // combos are told apart by their entries.
        MasterFixture.choose(screen, group.getCategoryName());
        MasterFixture.choose(screen, category.getCategoryName());
        MasterFixture.type(screen, 2, "PLATE");
        MasterFixture.choose(screen, "GST");
        MasterFixture.type(screen, 3, "5");
        MasterFixture.type(screen, 4, "100");
        MasterFixture.type(screen, 5, "105");
        MasterFixture.type(screen, 6, "110");
        UiTest.click(screen, "SAVE");
        // The screen closes itself on a successful save.
        assertTrue(screen.isClosed());
        TestEnv.waitFor("new item in the item list", () -> listed(code) != null);
        return listed(code);
    }

    /** A new item carries what the KOT, POS and price lists read; edited, the change is kept. */
    @Test
    void newItemIsInsertedAndAnEditIsSaved() {
        String code = TestData.uid("C");
        InvMaster item = newItem(code, "PANEER TIKKA");
        assertEquals("PANEER TIKKA", item.getItemName());
        assertEquals(group.getId(), item.getGroupId());
        assertEquals(group.getCategoryName(), item.getGroupName());
        assertEquals(category.getId(), item.getCategoryId());
        assertEquals(category.getCategoryName(), item.getCategoryName());
        assertEquals("PLATE", item.getUnit());
        // Only one unit is typed, and the sub-unit is expected to match it.
        assertEquals("PLATE", item.getSubUnit());
        assertEquals("GST", item.getTaxType());
        assertEquals(5, item.getTaxPercentage());
        assertEquals(100, item.getPriceExclTax());
        assertEquals(105, item.getPriceInclTax());
        assertEquals(110, item.getMrp());
        // The item must appear exactly once in its category's list.
        assertEquals(1, new InvMinList().byCategory(category.getId()).stream().filter(i -> i.getId().equals(item.getId())).count());

        Inventory_Update edit = Shown.open(() -> new Inventory_Update(item.getId()));
        assertEquals("PANEER TIKKA", MasterFixture.text(edit, 1));
        assertEquals(category.getCategoryName(), MasterFixture.chosen(edit, category.getCategoryName()));
        // The price excluding tax is shown with two decimals.
        assertEquals("100.00", MasterFixture.text(edit, 4));
        MasterFixture.type(edit, 1, "PANEER TIKKA HALF");
        MasterFixture.type(edit, 4, "60");
        UiTest.click(edit, "SAVE");

        // The wait is on the new name; price, group and code are checked after it has synced.
        TestEnv.waitFor("edited item", () -> new InvLoader().getInventory(item.getId()).getItemName().equals("PANEER TIKKA HALF"));
        InvMaster edited = new InvLoader().getInventory(item.getId());
        assertEquals(60, edited.getPriceExclTax());
        assertEquals(group.getId(), edited.getGroupId());
        // The code stays what newItem typed, though the name and price changed.
        assertEquals(code, edited.getItemCode());
    }

    /**
     * The screen that the letter key opens on the item's row of the item list; the letter goes with
     * its action, not into the screen's first field.
     */
    private static <T extends JInternalFrame> T fromList(InvMaster item, int key, char letter, Class<T> type) {
        Inventory_List list = Shown.open(Inventory_List::new);
        JTable table = UiTest.find(list, JTable.class, t -> true);
        // Column 3 of the item list holds the item code.
        TestEnv.waitFor("item listed", () -> KotTestData.select(table, 3, item.getItemCode()) >= 0);
        // press must report that the key was taken as the list's action, so the letter is not
        // typed into the opened screen.
        assertTrue(UiTest.press(table, key, letter), "the letter is taken with its action");
        return Shown.opened(list, type);
    }

    /** The price screen (P on the item list) saves new prices and keeps the rest of the item. */
    @Test
    void pricingSavesNewPrices() {
        InvMaster item = newItem(TestData.uid("C"), "VEG SOUP");
        Inventory_Pricing screen = fromList(item, KeyEvent.VK_P, 'p', Inventory_Pricing.class);
        // Field 0 shows the MRP of 110 from newItem.
        assertEquals("110.00", MasterFixture.text(screen, 0));
        // Fields 0, 1 and 2 take the MRP and the prices excluding and including tax, as the checks
        // below read them.
        MasterFixture.type(screen, 0, "130");
        MasterFixture.type(screen, 1, "120");
        MasterFixture.type(screen, 2, "126");
        UiTest.click(screen, "SAVE");
        assertTrue(screen.isClosed());

        TestEnv.waitFor("new prices", () -> new InvLoader().getInventory(item.getId()).getMrp() == 130);
        InvMaster priced = new InvLoader().getInventory(item.getId());
        assertEquals(120, priced.getPriceExclTax());
        assertEquals(126, priced.getPriceInclTax());
        assertEquals("VEG SOUP", priced.getItemName());
        // The name and category stay as they were.
        assertEquals(category.getId(), priced.getCategoryId());
    }

    /** The opening stock screen (O on the item list) saves the opening, and the stock the item list shows follows. */
    @Test
    void openingStockIsSaved() {
        InvMaster item = newItem(TestData.uid("C"), "LIME SODA");
        Inventory_OpStock screen = fromList(item, KeyEvent.VK_O, 'o', Inventory_OpStock.class);
        MasterFixture.type(screen, 0, "24");
        UiTest.click(screen, "SAVE");
        assertTrue(screen.isClosed());

        TestEnv.waitFor("opening stock", () -> new InvLoader().getInventory(item.getId()).getOpeningStock() == 24);
        InvMaster stocked = new InvLoader().getInventory(item.getId());
        // The closing stock follows the opening of 24, and the stock text joins it with the item's
        // unit.
        assertEquals(24, stocked.getClosingStock());
        assertEquals("24.0 PLATE", stocked.getStrStock());
        // The price set by newItem is untouched.
        assertEquals(100, stocked.getPriceExclTax());
    }
}
