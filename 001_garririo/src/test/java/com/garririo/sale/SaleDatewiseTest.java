/*
 * Saves two sale vouchers through Firestore and waits for the local copy to hold both. It then
 * checks that the date-wise sale list filters them by its from and to dates, with the grand total
 * and invoice count labels following the rows. The period starts as 10 to 13 February. It is then
 * widened by typing 28 February into the to picker and pressing F5.
 */
package com.garririo.sale;

import com.garririo.Shown;
import com.garririo.UiTest;
import com.garririo.sale.ui.Sale_Datewise;
import com.melrenia.TestEnv;
import com.melrenia.db.models.vch.VchMaster;
import com.melrenia.db.pos.fs.FS_VchMasterUpdatr;
import com.melrenia.db.vch.db.VchMasterLoader;
import com.peasx.desktop.conf.Application;

import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.Test;

class SaleDatewiseTest {

    @Test
    void saleVouchersBetweenTwoDatesWithGrandTotalAndCount() {
        TestEnv.listen();
        String n = "Sale-" + System.nanoTime();
        sale(n + "-1", LocalDate.of(2021, 2, 11), 100.50);
        sale(n + "-2", LocalDate.of(2021, 2, 20), 99);
        // Both vouchers must be in the local store before the screen opens; a query from 1
        // February to 1 March spans both.
        TestEnv.waitFor("vouchers synced", () -> new VchMasterLoader()
                .getSaleByDate(millis(LocalDate.of(2021, 2, 1)), millis(LocalDate.of(2021, 3, 1))).getList().size() == 2);

        // the dates are picked before the first load starts
        Sale_Datewise screen = Shown.open(() -> {
            Sale_Datewise s = new Sale_Datewise();
            ((JXDatePicker) Shown.part(s, "pkrFrom")).setDate(date(LocalDate.of(2021, 2, 10)));
            ((JXDatePicker) Shown.part(s, "pkrTo")).setDate(date(LocalDate.of(2021, 2, 13)));
            return s;
        });
        JTable table = UiTest.find(screen, JTable.class, t -> true);
        // Only the 11 February voucher falls within 10 to 13 February: total 100.50, count 1.
        TestEnv.waitFor("the first voucher", () -> Shown.column(table, 4).equals(List.of(n + "-1"))
                && Shown.text(screen, "L_GrandTotal").equals("100.50") && Shown.text(screen, "L_Invoice").equals("1"));

        // a date typed into the picker, then F5 there (the picker has F5 of its own): reloads with it
        JFormattedTextField to = UiTest.onEdt(() -> ((JXDatePicker) Shown.part(screen, "pkrTo")).getEditor());
        // The text is written in the application's date format so that the picker can parse it.
        UiTest.onEdt(() -> to.setText(new SimpleDateFormat(Application.DATE_FORMAT).format(date(LocalDate.of(2021, 2, 28)))));
        UiTest.press(to, KeyEvent.VK_F5, KeyEvent.CHAR_UNDEFINED);
        // 28 February takes in the second voucher too: 100.50 + 99 = 199.50, count 2.
        TestEnv.waitFor("both vouchers", () -> Shown.column(table, 4).equals(List.of(n + "-1", n + "-2"))
                && Shown.text(screen, "L_GrandTotal").equals("199.50") && Shown.text(screen, "L_Invoice").equals("2"));
    }

    private static void sale(String vchNo, LocalDate day, double grandTotal) {
        VchMaster vch = new VchMaster();
        vch.setVchNo(vchNo);
        vch.setVchTypeName("DINE-IN");
        // Noon of the day: 12 * 3600000 ms is 12 hours after midnight, which keeps the voucher
        // well inside its day.
        vch.setLongDate(millis(day) + 12 * 3600000);
        vch.setGrandTotal(grandTotal);
        new FS_VchMasterUpdatr().insert(vch);
    }

    private static long millis(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static Date date(LocalDate day) {
        return new Date(millis(day));
    }
}
