package com.melrenia;

import com.melrenia.db.models.inv.InvMaster;
import com.melrenia.db.models.vch.VchItem;
import com.melrenia.db.models.vch.VchMaster;
import com.melrenia.db.pos.fs.FS_VchItemUpdatr;
import com.melrenia.db.pos.fs.FS_VchMasterUpdatr;
import com.melrenia.db.vch.db.VchItemsL;
import com.melrenia.db.vch.db.VchMasterLoader;
import com.melrenia.db.vch.db.VchNoUtils;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import static com.melrenia.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Vouchers: VchNoUtils, FS_VchItemUpdatr, and the sale summaries and list on the local tables.
 */
class VoucherTest {

    private static VchMaster master(int group, String fyear, long slNo) {
        VchMaster m = new VchMaster();
        m.setVchGroup(group);
        m.setFyear(fyear);
        m.setSlNo(slNo);
        return m;
    }

    @Test
    void voucherNumberIsTheLastOfTheCompanyGroupAndYearPlusOne() {
        int group = 7;
        assertEquals(1, new VchNoUtils().getVchNumber(group));
        FS_VchMasterUpdatr masters = new FS_VchMasterUpdatr();
        masters.insert(master(group, Application.FISCAL_YEAR, 7));
        masters.insert(master(group, "1999-00", 9));
        masters.insert(master(group + 1, Application.FISCAL_YEAR, 12));
        VchMaster foreign = master(group, Application.FISCAL_YEAR, 50);
        foreign.setAppCompanyId(uid("OTHER"));
        add("RESTRO_VCH_MASTER", foreign);

        assertEquals(8, new VchNoUtils().getVchNumber(group));
    }

    private static VchItem item(String name) {
        VchItem i = new VchItem();
        i.setItemId(uid("ITEM"));
        i.setItemName(name);
        return i;
    }

    @Test
    void voucherItemsAreInsertedStampedAndUpdatedById() {
        FS_VchItemUpdatr items = new FS_VchItemUpdatr();
        VchItem one = item("Tea");
        String id = items.insert1(one);
        VchItem saved = read("RESTRO_VCH_ITEMS", id, VchItem.class);
        assertEquals(Application.FS_COMPANY_ID, saved.getAppCompanyId());
        assertTrue(saved.getUpdateOn() > 0);

        saved.setItemName("Green Tea");
        assertTrue(items.update(saved) > 0);
        assertEquals("Green Tea", read("RESTRO_VCH_ITEMS", id, VchItem.class).getItemName());
        assertEquals(0, items.update(item("No id")));
    }

    @Test
    void voucherItemsAreWrittenAllAtOnceAndItemsWithoutIdAreSkipped() {
        FS_VchItemUpdatr items = new FS_VchItemUpdatr();
        String master = uid("VCH");
        ArrayList<VchItem> list = new ArrayList<>();
        for (String name : List.of("Tea", "Dosa")) {
            VchItem i = item(name);
            i.setMasterId(master);
            i.setAppCompanyId(Application.FS_COMPANY_ID);
            list.add(i);
        }
        assertTrue(items.insertAll(list));
        assertEquals(2, companyDocs("RESTRO_VCH_ITEMS", "masterId", master).size());

        assertFalse(items.updateAll(new ArrayList<>(List.of(item("No id")))));
    }

    private static long day(int year, int month, int day) {
        return LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String localMaster(int group, long date) {
        VchMaster m = new VchMaster();
        m.setId(uid("VCH"));
        m.setAppCompanyId(Application.FS_COMPANY_ID);
        m.setVchGroup(group);
        m.setLongDate(date);
        new DbUpdater().save(m);
        return m.getId();
    }

    private static void localItem(String master, InvMaster inv, double qnty, double total) {
        VchItem i = new VchItem();
        i.setId(uid("VI"));
        i.setMasterId(master);
        i.setItemId(inv.getId());
        i.setItemName(inv.getItemName());
        i.setQntyBilled(qnty);
        i.setItemTotal(total);
        i.setTotalAmount(total);
        new DbUpdater().save(i);
    }

    private static InvMaster localInv(String group, String category) {
        InvMaster inv = new InvMaster();
        inv.setId(uid("ITEM"));
        inv.setItemName(inv.getId());
        inv.setGroupId(group);
        inv.setCategoryId(category);
        new DbUpdater().save(inv);
        return inv;
    }

    // a day no other test uses: sales on its first and last moment count, the next moment and
    // other voucher groups do not
    private static final long FROM = day(2001, 3, 10);
    private static final long TO = day(2001, 3, 11) - 1;
    private static final String GROUP = uid("GRP");
    private static final String CAT1 = uid("CAT");
    private static final String CAT2 = uid("CAT");
    private static InvMaster tea;
    private static InvMaster dosa;
    private static String first;
    private static String last;

    @BeforeAll
    static void sales() {
        TestEnv.init();
        tea = localInv(GROUP, CAT1);
        dosa = localInv(GROUP, CAT2);
        first = localMaster(1, FROM);
        localItem(first, tea, 2, 200);
        last = localMaster(1, TO);
        localItem(last, tea, 1, 100);
        localItem(last, dosa, 3, 60);
        localItem(localMaster(1, TO + 1), tea, 5, 500);
        localItem(localMaster(2, FROM + 10), tea, 7, 700);
    }

    private static <K> Map<K, VchItem> by(List<VchItem> list, Function<VchItem, K> key) {
        return list.stream().collect(Collectors.toMap(key, i -> i, (a, b) -> a));
    }

    @Test
    void soldItemSummaryAddsUpTheSalesOfThePeriod() {
        Map<String, VchItem> items = by(new VchItemsL().getSoldItemSummary(new long[]{FROM, TO}), VchItem::getItemId);
        assertEquals(3, items.get(tea.getId()).getQntyBilled());
        assertEquals(300, items.get(tea.getId()).getItemTotal());
        assertEquals(GROUP, items.get(tea.getId()).getItemGroupId());
        assertEquals(3, items.get(dosa.getId()).getQntyBilled());
        assertEquals(60, items.get(dosa.getId()).getTotalAmount());
    }

    @Test
    void soldGroupAndCategorySummariesAddUpTheSalesOfThePeriod() {
        Map<String, VchItem> groups = by(new VchItemsL().getSoldGroupSummary(new long[]{FROM, TO}), VchItem::getItemGroupId);
        assertEquals(360, groups.get(GROUP).getTotalAmount());
        Map<String, VchItem> cats = by(new VchItemsL().getSoldCatsSummary(new long[]{FROM, TO}), VchItem::getItemCatId);
        assertEquals(300, cats.get(CAT1).getTotalAmount());
        assertEquals(60, cats.get(CAT2).getTotalAmount());
        assertEquals(GROUP, cats.get(CAT2).getItemGroupId());
    }

    @Test
    void salesByDateListTheSaleVouchersOfThePeriodWithTheirItemCount() {
        List<VchMaster> sales = new VchMasterLoader().getSaleByDate(FROM, TO).getList();
        assertEquals(List.of(first, last), sales.stream().map(VchMaster::getId).collect(Collectors.toList()));
        assertEquals("1", sales.get(0).getInvoiceItems());
        assertEquals("2", sales.get(1).getInvoiceItems());
    }
}
