/*
 * Lists KOTs between two dates on the datewise screen with ALL, BILLED and UNBILLED, and checks
 * the billed and unbilled totals shown for each. Three KOTs are made today. Two of them are then
 * moved through the cloud to noon on a past day, and one of those is also marked Invoiced. The
 * test waits until the local store holds both KOTs in a one-hour window around that noon before it
 * opens the screen.
 */
package com.garririo.kot;

import com.garririo.Shown;
import com.garririo.UiTest;
import com.garririo.kot.ui.Kot_Datewise;
import com.melrenia.TestData;
import com.melrenia.TestEnv;
import com.melrenia.db.kot.master.Kot_MasterLoader;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.fs.utils.FSUpdate;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.Test;

class KotDatewiseTest {

    @Test
    void allBilledAndUnbilledKotsBetweenTwoDatesWithTheirTotals() {
        TestEnv.listen();
        RestroTable table = TestData.table(TestData.uid("T"), "Empty", 0);
        // The unbilled KOT is 2 × 50 = 100 and the billed one is 1 × 30 = 30; today's 7 stays
        // outside the past day.
        String unbilled = kot(table, 2, 50.0);
        String billed = kot(table, 1, 30.0);
        String today = kot(table, 1, 7.0);

        // the first two are of a past day; the second was invoiced, as Kot_2Invoice marks it
        LocalDate day = LocalDate.of(2020, 1, 15);
        // Noon in the system zone places both KOTs well inside the chosen day.
        long noon = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Map<String, Object> past = new HashMap<>();
        past.put("longDate", noon);
        new FSUpdate<>("RESTRO_KOT_MASTER").update(unbilled, past);
        Map<String, Object> invoiced = new HashMap<>();
        // This KOT is set one minute after the first one; the rows below expect the unbilled KOT
        // first and the billed KOT second.
        invoiced.put("longDate", noon + 60000);
        invoiced.put("kotStatus", "Invoiced");
        invoiced.put("invoiceId", TestData.uid("INVOICE"));
        invoiced.put("invoiceNo", "");
        new FSUpdate<>("RESTRO_KOT_MASTER").update(billed, invoiced);
        // Both queries use noon ± 1 hour, and the wait ends only when they find two KOTs in all
        // and one of them billed.
        TestEnv.waitFor("KOTs synced", () -> new Kot_MasterLoader().all(noon - 3600000, noon + 3600000).getMasters().size() == 2
                && new Kot_MasterLoader().billed(noon - 3600000, noon + 3600000).getMasters().size() == 1);

        Kot_Datewise screen = Shown.open(Kot_Datewise::new);
        JTable rows = UiTest.find(screen, JTable.class, t -> true);
        // The test waits for the opening load, which covers today, before it changes the dates.
        TestEnv.waitFor("today's KOTs", () -> Shown.column(rows, 0).contains(today));

        // From and To are both set to the start of the same day, and the KOTs at noon are expected
        // to fall in that range.
        Date date = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
        UiTest.onEdt(() -> {
            ((JXDatePicker) Shown.part(screen, "pkrFrom")).setDate(date);
            ((JXDatePicker) Shown.part(screen, "pkrTo")).setDate(date);
        });

        UiTest.click(screen, "ALL");
        shows(screen, rows, List.of(unbilled, billed), "30.0", "100.0");
        UiTest.click(screen, "BILLED");
        // The side that is not listed shows "0", not a decimal such as 0.0.
        shows(screen, rows, List.of(billed), "30.0", "0");
        UiTest.click(screen, "UNBILLED");
        shows(screen, rows, List.of(unbilled), "0", "100.0");
    }

    private static void shows(Kot_Datewise screen, JTable rows, List<String> ids, String billed, String unbilled) {
        // The rows and both labels are checked together, since each button click reloads them
        // after some delay.
        TestEnv.waitFor("KOTs " + ids, () -> Shown.column(rows, 0).equals(ids)
                && Shown.text(screen, "L_Billed").equals(billed) && Shown.text(screen, "L_UnBilled").equals(unbilled));
    }

    private static String kot(RestroTable table, int qnty, double price) {
        return TestData.kot(table, TestData.picked("SOUP", "Soup", price, qnty)).getId();
    }
}
