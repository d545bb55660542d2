/*
 * Tests item and category rules on the local database and in Firestore. Items are saved locally
 * through DbUpdater with uid-based ids, and results are narrowed to this test's ids with mine, so
 * rows left by other runs don't affect the checks. There is no @BeforeAll here: two tests call
 * TestEnv.init themselves, and the category test does not.
 */
package com.melrenia;

import com.melrenia.db.inv.category.CategoryLoader;
import com.melrenia.db.inv.master.db.InvPOSList;
import com.melrenia.db.inv.master.fs.Fs_InvMaster;
import com.melrenia.db.models.inv.InvCategory;
import com.melrenia.db.models.inv.InvMaster;
import com.peasx.desktop.db2.query.DbUpdater;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.stream.Collectors;

import static com.melrenia.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Items and item categories, the rules the screens do not reach: InvPOSList's whole code,
 * CategoryLoader's inactive rows, and Fs_InvMaster on a missing item.
 */
class InventoryTest {

    /**
     * Saves an item only to the local database and returns its id, which is later used for
     * filtering.
     */
    private static String local(String name, String code) {
        InvMaster item = new InvMaster();
        item.setId(uid("ITEM"));
        item.setItemName(name);
        item.setItemCode(code);
        new DbUpdater().save(item);
        return item.getId();
    }

    @Test
    void posListTakesAWholeCodeOrAPartOfTheName() {
        TestEnv.init();
        // A random lower-case token keeps the name and the code unique and lets the searches test
        // case: the name holds the token in upper case, the code in lower case.
        String token = uid("zq").toLowerCase();
        String apple = local("Apple " + token.toUpperCase(), uid("A"));
        String banana = local("Banana", "K9-" + token);
        List<String> ids = List.of(apple, banana);

        // The full code "k9-" plus token finds only banana, while the prefix "k9-" alone finds
        // neither item, so a code must match whole; "apple " plus token then matches apple's name
        // written in another case.
        assertEquals(List.of(banana), mine(new InvPOSList().getItemsWithCodeOrName("k9-" + token), ids));
        assertEquals(List.of(), mine(new InvPOSList().getItemsWithCodeOrName("k9-"), ids));
        assertEquals(List.of(apple), mine(new InvPOSList().getItemsWithCodeOrName("apple " + token), ids));
    }

    /**
     * Keeps, in list order, only the ids among those given.
     */
    private static List<String> mine(List<InvMaster> list, List<String> ids) {
        return list.stream().map(InvMaster::getId).filter(ids::contains).collect(Collectors.toList());
    }

    @Test
    void categoryLoaderTellsGroupsFromCategoriesAndLeavesOutInactiveOnes() {
        String group = category("GROUP", uid("GROUP")).getId();
        String cat = category("CATEGORY", uid("CATEGORY")).getId();
        InvCategory inactive = category("CATEGORY", uid("CATEGORY"));
        inactive.setIsActive("N");
        new DbUpdater().save(inactive);

        List<String> groups = new CategoryLoader().getGroups().getList().stream().map(InvCategory::getId).collect(Collectors.toList());
        List<String> cats = new CategoryLoader().getCategories().getList().stream().map(InvCategory::getId).collect(Collectors.toList());
        assertTrue(groups.contains(group));
        assertFalse(groups.contains(cat));
        assertTrue(cats.contains(cat));
        assertFalse(cats.contains(group));
        assertFalse(cats.contains(inactive.getId()));
    }

    @Test
    void deleteAndStockUpdateOfAMissingItemFail() {
        TestEnv.init();
        String missing = uid("NO-ITEM");
        InvMaster stock = new InvMaster();
        stock.setId(missing);
        assertFalse(new Fs_InvMaster().deleteItem(missing));
        assertFalse(new Fs_InvMaster().updateOpStock(stock));
        assertFalse(doc("RESTRO_ITEM_MASTER", missing).exists());
    }
}
