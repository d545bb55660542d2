/*
 * Builds a fixed set of sale vouchers in setUp, then opens the sold item, group and category
 * summaries for DAY1 to DAY2 and compares their rows and totals. open sets both date pickers
 * inside the screen's construction and stores a scheduler baseline in the static threads. shown
 * later passes that baseline to UiTest.schedulersEnd, so open must come before shown on each
 * screen. shown waits for the expected total amount label, then reads the table without its first
 * column. It sorts the rows so the screen's own row order does not matter, and appends the two
 * footer totals.
 */
package com.garririo.masters;

import com.garririo.Shown;
import com.garririo.UiTest;
import com.garririo.sale.ui.S_CatSummary;
import com.garririo.sale.ui.S_GroupSummary;
import com.garririo.sale.ui.S_ItemSummary;
import com.melrenia.TestData;
import com.melrenia.TestEnv;
import com.melrenia.db.models.inv.InvCategory;
import com.melrenia.db.models.inv.InvMaster;
import com.melrenia.db.models.vch.VchItem;
import com.melrenia.db.models.vch.VchMaster;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;

import java.awt.event.KeyEvent;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The sold item, group and category summaries: sale vouchers of two days, one of the day before
 * and one of another voucher group; the summaries of the two days show the first two only.
 */
class SoldSummaryTest {

    /**
     * DAY1 and DAY2 bound the reported period, and the vouchers below are placed around them by
     * the hour.
     */
    static final LocalDate DAY1 = LocalDate.of(2001, 3, 10);
    static final LocalDate DAY2 = DAY1.plusDays(1);
    static InvCategory g1, g2, c1, c2, c3;
    static InvMaster a, b, c;
    static long threads;

    @BeforeAll
    static void setUp() {
        TestEnv.init();
        g1 = TestData.category("GROUP", TestData.uid("G1"));
        g2 = TestData.category("GROUP", TestData.uid("G2"));
        c1 = TestData.category("CATEGORY", TestData.uid("C1"));
        c2 = TestData.category("CATEGORY", TestData.uid("C2"));
        c3 = TestData.category("CATEGORY", TestData.uid("C3"));
        a = item("A", g1, c1);
        b = item("B", g2, c2);
        c = item("C", g1, c3);
        // in1 (noon of DAY1) and in2 (20:00 of DAY2) fall inside the period. before is 23:00 of
        // the day ahead of DAY1, and otherGroup uses voucher group 2; the expected totals leave
        // out both. in2 counts although the end picker holds the start of DAY2, so the whole end
        // day is reported.
        String in1 = voucher(1, DAY1.atTime(12, 0));
        String in2 = voucher(1, DAY2.atTime(20, 0));
        String before = voucher(1, DAY1.minusDays(1).atTime(23, 0));
        String otherGroup = voucher(2, DAY1.atTime(13, 0));
        // Inside the period a sums to quantity 3, 300 + 15 GST; b to 1, 50 + 2.50; c to 3, 90 + 0.
        // All together that is 440.00 before tax and 457.50 with it.
        line(in1, a, 2, 200, 10);
        line(in1, b, 1, 50, 2.5);
        line(in2, a, 1, 100, 5);
        line(in2, c, 3, 90, 0);
        line(before, a, 5, 500, 25);
        line(otherGroup, a, 7, 700, 35);
    }

    private static InvMaster item(String name, InvCategory group, InvCategory category) {
        InvMaster i = new InvMaster();
        i.setItemName(TestData.uid(name));
        i.setGroupId(group.getId());
        i.setGroupName(group.getCategoryName());
        i.setCategoryId(category.getId());
        i.setCategoryName(category.getCategoryName());
        return TestData.item(i);
    }

    private static String voucher(int vchGroup, LocalDateTime at) {
        VchMaster m = new VchMaster();
        m.setId(TestData.uid("VCH"));
        m.setAppCompanyId(Application.FS_COMPANY_ID);
        m.setVchGroup(vchGroup);
        // Epoch millis in the system zone, the same zone date() uses for the pickers, so a
        // voucher's day on the screen matches its LocalDateTime here.
        m.setLongDate(at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        new DbUpdater().save(m);
        return m.getId();
    }

    private static void line(String masterId, InvMaster item, double qnty, double itemTotal, double gst) {
        VchItem v = new VchItem();
        v.setId(TestData.uid("LINE"));
        v.setMasterId(masterId);
        v.setAppCompanyId(Application.FS_COMPANY_ID);
        v.setItemId(item.getId());
        v.setItemName(item.getItemName());
        v.setUnit("NOS");
        v.setQntyBilled(qnty);
        v.setItemTotal(itemTotal);
        v.setGstA(gst);
        // The line total is amount plus GST, e.g. 200 + 10 = 210, and the summaries add these into
        // their last column.
        v.setTotalAmount(itemTotal + gst);
        new DbUpdater().save(v);
    }

    private static Date date(LocalDate day) {
        // Midnight at the start of the day in the system zone, which is what the pickers are
        // given.
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    private static JXDatePicker picker(JInternalFrame screen, int index) {
        // Index 0 is used as the from date and index 1 as the to date, by the order in which
        // UiTest.all finds the pickers.
        return UiTest.all(screen, JXDatePicker.class, x -> true).get(index);
    }

    /** Opens the report with the period DAY1 to DAY2 set before its first load. */
    private static <T extends JInternalFrame> T open(Callable<T> report) {
        // The baseline stays in a static field for the following shown call.
        threads = UiTest.schedulers();
        return Shown.open(() -> {
            T screen = report.call();
            picker(screen, 0).setDate(date(DAY1));
            picker(screen, 1).setDate(date(DAY2));
            return screen;
        });
    }

    /**
     * Waits for the total amount, then gives the shown rows (hidden id left out) and the two
     * totals; each load has ended its thread by then.
     */
    private static List<String> shown(JInternalFrame screen, String totalAmount) {
        // The report loads on its own thread, so the table may still be empty or stale until the
        // total amount label shows the expected text.
        TestEnv.waitFor("total " + totalAmount, () -> UiTest.onEdt(() -> {
            for (JLabel l : UiTest.all(screen, JLabel.class, x -> true)) {
                if (l.getText().equals(totalAmount)) {
                    return true;
                }
            }
            return false;
        }));
        UiTest.schedulersEnd(threads);
        JTable table = UiTest.find(screen, JTable.class, t -> true);
        return UiTest.onEdt(() -> {
            List<String> rows = new ArrayList<>();
            for (int r = 0; r < table.getRowCount(); r++) {
                StringBuilder row = new StringBuilder();
                // Column 0 is skipped, and the remaining cells are joined with " | " with no
                // separator after the last one.
                for (int col = 1; col < table.getColumnCount(); col++) {
                    row.append(table.getValueAt(r, col)).append(col + 1 < table.getColumnCount() ? " | " : "");
                }
                rows.add(row.toString());
            }
            // Natural string order, so the expected lists are written in name order rather than in
            // the screen's order.
            rows.sort(null);
            List<JLabel> l = UiTest.all(screen, JLabel.class, x -> true);
            // The footer totals are read by position: the third-last label is the amount before
            // tax and the last label is the total amount, e.g. 440.00 / 457.50.
            rows.add("totals " + l.get(l.size() - 3).getText() + " / " + l.get(l.size() - 1).getText());
            return rows;
        });
    }

    @Test
    void itemSummaryTotalsPerItemAndReloadsOnF5() {
        S_ItemSummary screen = open(S_ItemSummary::new);
        assertEquals(List.of(
                a.getItemName() + " | " + g1.getCategoryName() + " | " + c1.getCategoryName() + " | 3 NOS | 300.00 | 15.00 | 315.00",
                b.getItemName() + " | " + g2.getCategoryName() + " | " + c2.getCategoryName() + " | 1 NOS | 50.00 | 2.50 | 52.50",
                c.getItemName() + " | " + g1.getCategoryName() + " | " + c3.getCategoryName() + " | 3 NOS | 90.00 | 0.00 | 90.00",
                "totals 440.00 / 457.50"), shown(screen, "457.50"));

        // Moving the end date to DAY1 leaves only in1: a at 200 + 10 and b at 50 + 2.50.
        UiTest.onEdt(() -> picker(screen, 1).setDate(date(DAY1)));
        // F5 on the picker, which has F5 of its own
        UiTest.press(UiTest.onEdt(() -> picker(screen, 1).getEditor()), KeyEvent.VK_F5, KeyEvent.CHAR_UNDEFINED);
        // Index 2 is the totals row, after the two item rows of in1: 250.00 before tax and 262.50
        // with it.
        assertEquals("totals 250.00 / 262.50", shown(screen, "262.50").get(2));
    }

    @Test
    void groupSummaryTotalsPerGroup() {
        S_GroupSummary screen = open(S_GroupSummary::new);
        // g1 adds a and c: 300 + 90 = 390.00 before tax, 15 + 0 GST, 405.00 in all.
        assertEquals(List.of(
                g1.getCategoryName() + " | 390.00 | 15.00 | 405.00",
                g2.getCategoryName() + " | 50.00 | 2.50 | 52.50",
                "totals 440.00 / 457.50"), shown(screen, "457.50"));
    }

    @Test
    void categorySummaryTotalsPerCategory() {
        S_CatSummary screen = open(S_CatSummary::new);
        // Each row gives the group, then the category; c1 and c3 both sit under g1 because items a
        // and c share that group.
        assertEquals(List.of(
                g1.getCategoryName() + " | " + c1.getCategoryName() + " | 300.00 | 15.00 | 315.00",
                g1.getCategoryName() + " | " + c3.getCategoryName() + " | 90.00 | 0.00 | 90.00",
                g2.getCategoryName() + " | " + c2.getCategoryName() + " | 50.00 | 2.50 | 52.50",
                "totals 440.00 / 457.50"), shown(screen, "457.50"));
    }
}
