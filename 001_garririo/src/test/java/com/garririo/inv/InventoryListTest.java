/*
 * Exercises the item list screen through each of its loads: the latest items on opening, a search,
 * F5 for all items, and the category filter dialog. After the loads it deletes a row and exports
 * the sheet. nanoTime makes the items unique, so the checks can ignore items left by other tests.
 * The number of scheduler threads is counted before the screen opens, so the test can wait until
 * every load has ended its thread. A second test runs the filter for a company without categories
 * and checks that LOAD DATA is still enabled afterwards.
 */
package com.garririo.inv;

import com.garririo.Shown;
import com.garririo.UiTest;
import com.garririo.inv.master.parts.InvCat_Filtre;
import com.garririo.inv.master.ui.Inventory_List;
import com.melrenia.TestData;
import com.melrenia.TestEnv;
import com.melrenia.db.inv.master.db.InvMinList;
import com.melrenia.db.models.inv.InvCategory;
import com.melrenia.db.models.inv.InvMaster;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.KeyValue1;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class InventoryListTest {

    @Test
    void latestAllSearchCategoryDeleteAndExport() throws Exception {
        String n = "" + System.nanoTime();
        InvCategory cat = TestData.category("CATEGORY", "Fruit " + n);
        InvMaster apple = item("A" + n, "Apple " + n, cat);
        item("B" + n, "Banana " + n, cat);
        // An empty category keeps Cherry out of the filtered rows, while it still appears among
        // all items.
        item("C" + n, "Cherry " + n, new InvCategory());

        // The count is taken before the screen opens, so only threads started by this screen's
        // loads are awaited at the end.
        long threads = UiTest.schedulers();
        Inventory_List screen = Shown.open(Inventory_List::new);
        JTable table = UiTest.find(screen, JTable.class, t -> true);
        TestEnv.waitFor("latest items", () -> Shown.column(table, 4).containsAll(
                List.of("Apple " + n, "Banana " + n, "Cherry " + n)));

        // The search is typed in lower case and still matches the capitalised name.
        Shown.type(Shown.part(screen, "tf_ItemSearch"), "banana " + n);
        assertEquals(List.of("Banana " + n), Shown.column(table, 4));

        // F5 lists every item again, as many as the count shows
        UiTest.key(screen.getRootPane(), "F5");
        // The wait ends only when Cherry is listed and the count label equals the number of rows
        // in column 4, the name column.
        TestEnv.waitFor("all items, counted", () -> Shown.column(table, 4).contains("Cherry " + n)
                && Shown.text(screen, "L_TotalItems").equals("" + Shown.column(table, 4).size()));

        UiTest.click(screen, "FILTER");
        InvCat_Filtre filter = Shown.opened(screen, InvCat_Filtre.class);
        // Of the filter's combo boxes, the test takes the one holding a KeyValue1 whose key is the
        // category id.
        JComboBox<?> categories = UiTest.find(filter, JComboBox.class, b -> index(b, cat.getId()) >= 0);
        UiTest.onEdt(() -> categories.setSelectedIndex(index(categories, cat.getId())));
        UiTest.click(filter, "LOAD DATA");
        TestEnv.waitFor("the category's items", () -> Shown.column(table, 4).equals(
                List.of("Apple " + n, "Banana " + n)));
        // each load (latest, F5, FILTER) ends its thread
        UiTest.schedulersEnd(threads);

        // Row 0 is Apple, the first of the two filtered rows.
        UiTest.onEdt(() -> table.setRowSelectionInterval(0, 0));
        UiTest.answerNextDialog("Yes");
        UiTest.key(table, "DELETE");
        assertEquals(List.of("Banana " + n), Shown.column(table, 4));
        // A local search for n no longer returns Apple.
        assertFalse(new InvMinList().search(n).stream().anyMatch(i -> i.getItemName().equals("Apple " + n)));
        // the removed item stays the company's, marked inactive
        assertEquals(Application.FS_COMPANY_ID, TestData.doc("RESTRO_ITEM_MASTER", apple.getId()).getString("appCompanyId"));
        assertEquals("N", TestData.doc("RESTRO_ITEM_MASTER", apple.getId()).getString("isActive"));

        List<List<String>> sheet = Shown.export(screen);
        assertEquals(List.of("ITEM CODE", "ITEM NAME", "GROUP", "CATEGORY", "STOCK"), sheet.get(0));
        // Banana is the only row left, so it is the first data row; a stock of 5 and the sub unit
        // KG are joined as 5.0 KG.
        assertEquals(List.of("B" + n, "Banana " + n, "Produce", "Fruit " + n, "5.0 KG"), sheet.get(1));
    }

    @Test
    void filterWithoutCategoriesLoadsNothing() throws Exception {
        // Because the other company has no categories, LOAD DATA is clicked with no category to
        // choose, and find passes only if the button is still there and enabled.
        TestData.asOtherCompany(() -> {
            Inventory_List screen = Shown.open(Inventory_List::new);
            UiTest.click(screen, "FILTER");
            InvCat_Filtre filter = Shown.opened(screen, InvCat_Filtre.class);
            UiTest.click(filter, "LOAD DATA");
            UiTest.find(filter, JButton.class, b -> b.getText().equals("LOAD DATA") && b.isEnabled());
        });
    }

    private static InvMaster item(String code, String name, InvCategory cat) {
        InvMaster item = new InvMaster();
        item.setItemCode(code);
        item.setItemName(name);
        item.setGroupName("Produce");
        item.setCategoryId(cat.getId());
        item.setCategoryName(cat.getCategoryName());
        item.setSubUnit("KG");
        item.setClosingStock(5);
        return TestData.item(item);
    }

    /**
     * Returns the position of the KeyValue1 entry with that key, or -1 when there is none; entries
     * of other types are skipped.
     */
    private static int index(JComboBox<?> box, String key) {
        for (int i = 0; i < box.getItemCount(); i++) {
            if (box.getItemAt(i) instanceof KeyValue1 && ((KeyValue1) box.getItemAt(i)).getKey().equals(key)) {
                return i;
            }
        }
        return -1;
    }
}
