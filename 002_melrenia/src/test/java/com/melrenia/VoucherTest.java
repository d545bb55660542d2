package com.melrenia;

import com.melrenia.db.models.vch.VchItem;
import com.melrenia.db.models.vch.VchMaster;
import com.melrenia.db.pos.fs.FS_VchItemUpdatr;
import com.melrenia.db.pos.fs.FS_VchMasterUpdatr;
import com.melrenia.db.vch.db.VchNoUtils;
import com.peasx.desktop.conf.Application;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static com.melrenia.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Vouchers, the rules the screens do not reach: VchNoUtils across groups, years and companies, and
 * FS_VchItemUpdatr's single-line calls and lines without an id.
 */
class VoucherTest {

    @BeforeAll
    static void env() {
        // Must run before any test, since it sets the fresh company id that the first
        // assertEquals(1, ...) relies on.
        TestEnv.init();
    }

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

        // Only slNo 7 shares the company, group and year, so 7 + 1 = 8; the 9, 12 and 50 each
        // differ in one of these.
        assertEquals(8, new VchNoUtils().getVchNumber(group));
    }

    private static VchItem item(String name) {
        VchItem i = new VchItem();
        i.setItemId(uid("ITEM"));
        i.setItemName(name);
        return i;
    }

    @Test
    void voucherItemIsInsertedStampedAndUpdatedByIdAndLinesWithoutIdAreNotWritten() {
        FS_VchItemUpdatr items = new FS_VchItemUpdatr();
        String id = items.insert(item("Tea"));
        VchItem saved = read("RESTRO_VCH_ITEMS", id, VchItem.class);
        assertEquals(Application.FS_COMPANY_ID, saved.getAppCompanyId());
        assertTrue(saved.getUpdateOn() > 0);

        saved.setItemName("Green Tea");
        assertTrue(items.update(saved) > 0);
        assertEquals("Green Tea", read("RESTRO_VCH_ITEMS", id, VchItem.class).getItemName());
        // item() sets no id, so update writes nothing and returns 0, and updateAll gives false.
        assertEquals(0, items.update(item("No id")));
        assertFalse(items.updateAll(new ArrayList<>(List.of(item("No id")))));
    }
}
