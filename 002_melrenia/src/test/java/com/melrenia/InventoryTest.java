package com.melrenia;

import com.melrenia.db.inv.category.CategoryLoader;
import com.melrenia.db.inv.master.db.InvMinList;
import com.melrenia.db.inv.master.db.InvPOSList;
import com.melrenia.db.inv.master.fs.Fs_InvMaster;
import com.melrenia.db.models.inv.InvCategory;
import com.melrenia.db.models.inv.InvMaster;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.stream.Collectors;

import static com.melrenia.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Items and item categories: Fs_InvMaster in Firestore, InvMinList, InvPOSList and CategoryLoader
 * on the local tables.
 */
class InventoryTest {

    private static final String CATEGORY = uid("CAT");
    private static final String GROUP = uid("GRP");
    private static final String TOKEN = uid("zq").toLowerCase();
    private static String apple;
    private static String banana;
    private static String cherry;
    private static String other;

    private static String local(String name, String code, String group, String active, long updateOn) {
        InvMaster item = new InvMaster();
        item.setId(uid("ITEM"));
        item.setItemName(name);
        item.setItemCode(code);
        item.setCategoryId(CATEGORY);
        item.setGroupId(group);
        item.setIsActive(active);
        item.setUpdateOn(updateOn);
        new DbUpdater().save(item);
        return item.getId();
    }

    @BeforeAll
    static void items() {
        TestEnv.init();
        long now = System.currentTimeMillis();
        apple = local("Apple " + TOKEN.toUpperCase(), uid("A"), GROUP, "Y", now - 1000);
        banana = local("Banana", "K9-" + TOKEN, uid("GRP"), "Y", now);
        cherry = local("Cherry " + TOKEN, uid("C"), GROUP, "N", now);
        InvMaster foreign = new InvMaster();
        foreign.setId(uid("ITEM"));
        foreign.setItemName("Date " + TOKEN);
        foreign.setCategoryId(CATEGORY);
        foreign.setAppCompanyId(uid("OTHER"));
        new DbUpdater().save(foreign);
        other = foreign.getId();
    }

    private static List<String> mine(List<InvMaster> list) {
        List<String> ids = List.of(apple, banana, cherry, other);
        return list.stream().map(InvMaster::getId).filter(ids::contains).collect(Collectors.toList());
    }

    @Test
    void allListsTheCompanysActiveItemsByNameAndLatestTheNewestFirst() {
        assertEquals(List.of(apple, banana), mine(new InvMinList().all()));
        assertEquals(List.of(banana, apple), mine(new InvMinList().latest()));
    }

    @Test
    void searchMatchesCodeOrNameInAnyCase() {
        assertEquals(List.of(apple), mine(new InvMinList().search("pple " + TOKEN)));
        assertEquals(List.of(banana), mine(new InvMinList().search("k9-" + TOKEN.toUpperCase())));
    }

    @Test
    void itemsByCategoryAndByGroup() {
        assertEquals(List.of(apple, banana), mine(new InvMinList().byCategory(CATEGORY)));
        assertEquals(List.of(apple), mine(new InvMinList().byGroup(GROUP)));
    }

    @Test
    void posListTakesAWholeCodeOrAPartOfTheName() {
        assertEquals(List.of(banana), mine(new InvPOSList().getItemsWithCodeOrName("k9-" + TOKEN)));
        assertEquals(List.of(), mine(new InvPOSList().getItemsWithCodeOrName("k9-")));
        assertEquals(List.of(apple), mine(new InvPOSList().getItemsWithCodeOrName("apple " + TOKEN)));
    }

    private static String category(String type, String active) {
        InvCategory c = new InvCategory();
        c.setId(uid("CAT"));
        c.setAppCompanyId(Application.FS_COMPANY_ID);
        c.setCategoryName(uid(type));
        c.setCategoryType(type);
        c.setIsActive(active);
        new DbUpdater().save(c);
        return c.getId();
    }

    @Test
    void categoryLoaderTellsGroupsFromCategoriesAndLeavesOutInactiveOnes() {
        String group = category("GROUP", "Y");
        String cat = category("CATEGORY", "Y");
        String inactive = category("CATEGORY", "N");

        List<String> groups = new CategoryLoader().getGroups().getList().stream().map(InvCategory::getId).collect(Collectors.toList());
        List<String> cats = new CategoryLoader().getCategories().getList().stream().map(InvCategory::getId).collect(Collectors.toList());
        assertTrue(groups.contains(group));
        assertFalse(groups.contains(cat));
        assertTrue(cats.contains(cat));
        assertFalse(cats.contains(group));
        assertFalse(cats.contains(inactive));
    }

    private static InvMaster fsItem(String id) {
        return read("RESTRO_ITEM_MASTER", id, InvMaster.class);
    }

    private static String insert(String name, double price) {
        InvMaster item = new InvMaster();
        item.setItemName(name);
        item.setPriceInclTax(price);
        return new Fs_InvMaster().insert(item);
    }

    @Test
    void insertStampsTheCompanyAndUpdateRewritesTheItem() {
        String id = insert(uid("Item"), 10);
        InvMaster saved = fsItem(id);
        assertEquals(Application.FS_COMPANY_ID, saved.getAppCompanyId());
        assertTrue(saved.getUpdateOn() > 0);

        saved.setPriceInclTax(12.5);
        assertTrue(new Fs_InvMaster().update(saved));
        assertEquals(12.5, fsItem(id).getPriceInclTax());
    }

    @Test
    void softDeleteKeepsTheItemInactiveUnderAnotherCompany() {
        String id = insert(uid("Item"), 10);
        assertTrue(new Fs_InvMaster().deleteItem(id));
        InvMaster deleted = fsItem(id);
        assertEquals("N", deleted.getIsActive());
        assertEquals(Application.FS_COMPANY_ID + "1", deleted.getAppCompanyId());
        assertEquals(Application.FS_USER_ID, deleted.getModifyBy());
    }

    @Test
    void openingStockUpdateChangesOnlyTheStock() {
        String name = uid("Item");
        String id = insert(name, 10);
        InvMaster stock = new InvMaster();
        stock.setId(id);
        stock.setItemName("Other");
        stock.setPriceInclTax(99);
        stock.setOpeningStock(5);
        stock.setClosingStock(7);
        assertTrue(new Fs_InvMaster().updateOpStock(stock));

        InvMaster saved = fsItem(id);
        assertEquals(5, saved.getOpeningStock());
        assertEquals(7, saved.getClosingStock());
        assertEquals(name, saved.getItemName());
        assertEquals(10, saved.getPriceInclTax());
    }

    @Test
    void deleteAndStockUpdateOfAMissingItemFail() {
        String missing = uid("NO-ITEM");
        InvMaster stock = new InvMaster();
        stock.setId(missing);
        assertFalse(new Fs_InvMaster().deleteItem(missing));
        assertFalse(new Fs_InvMaster().updateOpStock(stock));
        assertFalse(doc("RESTRO_ITEM_MASTER", missing).exists());
    }
}
