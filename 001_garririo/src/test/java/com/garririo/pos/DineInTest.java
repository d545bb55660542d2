/*
 * Drives the invoice screen that PosFixture opens after converting a fresh order, and checks what
 * it shows and what it saves to Firestore. Every test builds its own order (item a twice, then
 * once; item b once), so the same figures recur. Item a comes to 300.00 + 15.00 GST, item b to
 * 50.00, and the order to 365.00 in all. Function keys are pressed on the lines table. Results are
 * read from the screen's labels and fields and from the saved voucher and line documents.
 */
package com.garririo.pos;

import com.garririo.UiTest;
import com.garririo.pos.entr.parts.Sale_Receipt2;
import com.garririo.pos.entr.parts.XtraWin_Discount;
import com.garririo.pos.entr.uis.Entr_DineIn;
import com.google.cloud.firestore.DocumentSnapshot;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.melrenia.TestData;
import com.melrenia.TestEnv;
import com.peasx.desktop.print.preview.ui.Print_JTable;

import java.awt.event.KeyEvent;
import java.io.File;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The invoice screen Entr_DineIn: its lines and totals, item search, discount (F6), receipt (F8)
 * and print (F9), each key pressed on the voucher lines.
 */
class DineInTest {

    @BeforeAll
    static void setUp() {
        PosFixture.init();
    }

    /**
     * Passes once any label on the screen shows exactly this text; it waits because the value may
     * not be there yet.
     */
    private static void shows(JInternalFrame screen, String text) {
        TestEnv.waitFor("shown: " + text, () -> UiTest.onEdt(() -> !UiTest.all(screen, JLabel.class,
                l -> text.equals(l.getText())).isEmpty()));
    }

    /**
     * Returns the first row whose column 1 equals the item name, or -1 when none does, read on the
     * event thread.
     */
    private static int rowOf(JTable table, String itemName) {
        return UiTest.onEdt(() -> {
            for (int r = 0; r < table.getRowCount(); r++) {
                if (itemName.equals(table.getValueAt(r, 1))) {
                    return r;
                }
            }
            return -1;
        });
    }

    @Test
    void showsLinesAndSearchesItems() throws Exception {
        PosFixture.Order order = PosFixture.order(false, "");
        Entr_DineIn dineIn = PosFixture.dineIn(order);
        JTable lines = PosFixture.linesTable(dineIn);
        int rowA = rowOf(lines, order.a().getItemName());
        // The two KOT lines of a (2 and 1) show as one line of 3, and column 5 holds 15.00, which
        // is 5 % of 300.00.
        assertEquals("3 NOS", UiTest.onEdt(() -> lines.getValueAt(rowA, 2)));
        assertEquals("15.00", UiTest.onEdt(() -> lines.getValueAt(rowA, 5)));
        // 365.00 is 315.00 for a plus 50.00 for b.
        shows(dineIn, "365.00");

        JTextField search = UiTest.find(dineIn, JTextField.class, JTextField::isShowing);
        // The found-items table is told apart from the seven-column lines table by having three
        // columns.
        JTable found = UiTest.find(dineIn, JTable.class, t -> t.getColumnCount() == 3);
        UiTest.onEdt(() -> search.setText(order.tag()));
        UiTest.key(search, "ENTER");
        // Both item names carry the order's tag, so searching for the tag finds two items.
        assertEquals(2, UiTest.onEdt(found::getRowCount));
        // Down goes to the found items, Enter there takes the first of them (and clears the search)
        UiTest.key(search, "DOWN");
        assertEquals(0, UiTest.onEdt(() -> found.getSelectedRow()));
        UiTest.key(found, "ENTER");
        assertEquals("", UiTest.onEdt(() -> search.getText()));
        // Lower-case "tk" plus the tag matches only item a, whose code is "TK" plus the tag. So
        // the search is expected to ignore case and to match item codes as well as names.
        UiTest.onEdt(() -> search.setText("tk" + order.tag()));
        UiTest.key(search, "ENTER");
        assertEquals(order.a().getItemName(), UiTest.onEdt(() -> found.getValueAt(0, 0)));
        assertEquals(1, UiTest.onEdt(found::getRowCount));
    }

    /**
     * Finds the saved line of the table's voucher for this item id, reading line documents by
     * their masterId. The test fails when no line matches.
     */
    private static QueryDocumentSnapshot lineOf(PosFixture.Order order, String itemId) throws Exception {
        String vchId = PosFixture.voucherOf(order.tableId()).getId();
        for (QueryDocumentSnapshot line : TestData.companyDocs("RESTRO_VCH_ITEMS", "masterId", vchId)) {
            if (itemId.equals(line.getString("itemId"))) {
                return line;
            }
        }
        throw new AssertionError("no line of " + itemId);
    }

    @Test
    void f6DiscountsEveryLineOnceAndSavesTheTotals() throws Exception {
        PosFixture.Order order = PosFixture.order(false, "");
        Entr_DineIn dineIn = PosFixture.dineIn(order);

        UiTest.press(PosFixture.linesTable(dineIn), KeyEvent.VK_F6, KeyEvent.CHAR_UNDEFINED);
        XtraWin_Discount disc = UiTest.opened(XtraWin_Discount.class);
        // The 10 typed into the discount window's first field is taken as a percentage, as the
        // discP check below shows.
        UiTest.onEdt(() -> UiTest.find(disc, JTextField.class, f -> true).setText("10"));
        UiTest.click(disc, "APPLY");

        DocumentSnapshot vch = PosFixture.voucherOf(order.tableId());
        // a: 270.00 + 13.50 GST, b: 45.00; the 35.00 discount is taken off once
        assertEquals(328.5, vch.getDouble("grandTotal"), 0.001);
        assertEquals(35.0, vch.getDouble("discA"), 0.001);
        // The percentage is stored on a's line, while b, having no tax, drops from 50.00 to a
        // 45.00 line total.
        assertEquals(10.0, lineOf(order, order.a().getId()).getDouble("discP"), 0.001);
        assertEquals(45.0, lineOf(order, order.b().getId()).getDouble("totalAmount"), 0.001);
        shows(dineIn, "328.50");
    }

    @Test
    void f8SavesTheReceiptAndChange() throws Exception {
        PosFixture.Order order = PosFixture.order(false, "");
        Entr_DineIn dineIn = PosFixture.dineIn(order);

        // the lines table has F8 of its own; the screen's F8 wins
        UiTest.press(PosFixture.linesTable(dineIn), KeyEvent.VK_F8, KeyEvent.CHAR_UNDEFINED);
        Sale_Receipt2 rcpt = UiTest.opened(Sale_Receipt2.class);
        List<JTextField> fields = UiTest.all(rcpt, JTextField.class, f -> true);
        // The first field starts out with the whole 365.00 due.
        assertEquals("365.00", UiTest.onEdt(() -> fields.get(0).getText()));
        // Fields 0, 1 and 2 are taken as cash 300, bank 65 and cash handed over 500, matching the
        // saved fields checked below.
        UiTest.onEdt(() -> {
            fields.get(0).setText("300");
            fields.get(1).setText("65");
            fields.get(2).setText("500");
        });
        UiTest.click(rcpt, "SAVE");

        DocumentSnapshot vch = PosFixture.voucherOf(order.tableId());
        assertEquals(300.0, vch.getDouble("rcptCash"), 0.001);
        assertEquals(65.0, vch.getDouble("rcptBank"), 0.001);
        // 300 cash + 65 bank = 365.
        assertEquals(365.0, vch.getDouble("rcptTotal"), 0.001);
        assertEquals(500.0, vch.getDouble("cashFromCustomer"), 0.001);
        // The change is the 500 handed over less the 300 cash part: 200.
        assertEquals(200.0, vch.getDouble("cashToCustomer"), 0.001);
    }

    @Test
    void f9PreviewsTheInvoiceAndItsPrintCarriesItsValues() throws Exception {
        PosFixture.Order order = PosFixture.order(false, "");
        Entr_DineIn dineIn = PosFixture.dineIn(order);
        DocumentSnapshot vch = PosFixture.voucherOf(order.tableId());

        UiTest.press(PosFixture.linesTable(dineIn), KeyEvent.VK_F9, KeyEvent.CHAR_UNDEFINED);
        Print_JTable preview = UiTest.opened(Print_JTable.class);
        // The preview lists the print parameters as text in a text area, where the voucher number
        // and grand total entries are checked.
        String params = UiTest.onEdt(() -> UiTest.find(preview, JTextArea.class, a -> true).getText());
        assertTrue(params.contains("MASTER_VCH_NO: " + vch.getString("vchNo")), params);
        assertTrue(params.contains("MASTER_GRAND_TOTAL: 365.0"), params);
        // One preview row per voucher line.
        assertEquals(2, UiTest.onEdt(() -> UiTest.find(preview, JTable.class, t -> true).getRowCount()));

        // Files modified from one second before this moment count as this print, which allows for
        // file times stored with less than millisecond precision. Exactly one such restro_invoice_
        // file is expected.
        long before = System.currentTimeMillis();
        UiTest.click(preview, "PRINT");
        File[] printed = new File("out/print").listFiles(f -> f.getName().startsWith("restro_invoice_")
                && f.lastModified() >= before - 1000);
        assertEquals(1, printed.length);
        assertTrue(UiTest.prints(printed[0], "MASTER_VCH_NO: " + vch.getString("vchNo")), "invoice number printed");
        assertTrue(UiTest.prints(printed[0], "MASTER_GRAND_TOTAL: 365.0"), "grand total printed");
    }
}
