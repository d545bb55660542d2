/*
 * Checks converting a table's pending KOTs into one sale voucher, both through the Kot_2Invoice
 * window and through PosFixture.convert. It also checks what the tile's INVOICE does once the
 * table is invoiced. Each order has two KOTs on the same table, so the conversion must merge a's
 * two lines into one. It must also record the voucher on every KOT and on the table. Saved state
 * is read from Firestore, and in the last test also from the local table store that the tile is
 * built from.
 */
package com.garririo.pos;

import com.garririo.UiTest;
import com.garririo.kot.entr.ui.Kot_2Invoice;
import com.garririo.pos.entr.uis.Entr_DineIn;
import com.google.cloud.firestore.DocumentSnapshot;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.melrenia.TestData;
import com.melrenia.TestEnv;
import com.melrenia.db.rtable.db.RestroTable_Loader;
import com.peasx.desktop.conf.Application;

import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The tile's INVOICE on an occupied table (Kot_2Invoice, CONVERT) and on an invoiced one.
 */
class Kot2InvoiceTest {

    @BeforeAll
    static void setUp() {
        PosFixture.init();
    }

    @Test
    void convertSavesOneMergedVoucherAndMarksKotsAndTable() throws Exception {
        PosFixture.Order order = PosFixture.order(false, "");

        UiTest.click(PosFixture.tile(order.tableId()), "INVOICE");
        Kot_2Invoice k2i = UiTest.opened(Kot_2Invoice.class);
        JTable listed = UiTest.find(k2i, JTable.class, t -> true);
        // Three KOT items are pending: a 2 and b 1 in the first KOT, a 1 in the second.
        TestEnv.waitFor("3 pending KOT items", () -> UiTest.onEdt(() -> listed.getRowCount() == 3));
        // Taken before CONVERT, so the voucher's date can be checked to be no earlier than the
        // conversion.
        long start = System.currentTimeMillis();
        UiTest.click(k2i, "CONVERT");
        Entr_DineIn dineIn = UiTest.opened(Entr_DineIn.class);

        DocumentSnapshot vch = PosFixture.voucherOf(order.tableId());
        assertEquals(105L, vch.getLong("vchType"));
        assertEquals(1L, vch.getLong("vchGroup"));
        // The voucher number is the fiscal year and the serial number joined by a slash.
        assertEquals(Application.FISCAL_YEAR + "/" + vch.getLong("slNo"), vch.getString("vchNo"));
        assertTrue(vch.getLong("slNo") > 0);
        assertTrue(vch.getLong("longDate") >= start, "dated at the convert");
        // a: 3 x 100 + 5 % GST = 315.00; b: 50.00
        assertEquals(365.0, vch.getDouble("grandTotal"), 0.001);

        List<QueryDocumentSnapshot> lines = TestData.companyDocs("RESTRO_VCH_ITEMS", "masterId", vch.getId());
        assertEquals(2, lines.size());
        // Any line that is not a's must be b's with quantity 1, while a's two KOT lines add up to
        // 3.
        for (QueryDocumentSnapshot line : lines) {
            boolean isA = order.a().getId().equals(line.getString("itemId"));
            assertEquals(isA ? 3.0 : 1.0, line.getDouble("qntyBilled"), 0.001);
        }

        for (QueryDocumentSnapshot kot : TestData.companyDocs("RESTRO_KOT_MASTER", "tableId", order.tableId())) {
            assertEquals("Invoiced", kot.getString("kotStatus"));
            assertEquals(vch.getId(), kot.getString("invoiceId"));
        }
        // The table document carries the new status, the voucher id and the voucher's value of
        // 365.00.
        Map<String, Object> table = TestData.doc("RESTRO_TABLES", order.tableId()).getData();
        assertEquals("Invoice", table.get("status"));
        assertEquals(vch.getId(), table.get("invoiceId"));
        assertEquals(365.0, ((Number) table.get("currValue")).doubleValue(), 0.001);

        // The KOT window is hidden once the invoice screen is open.
        assertEquals(false, UiTest.onEdt(k2i::isVisible));
        TestEnv.waitFor("invoice shown", () -> UiTest.onEdt(() -> PosFixture.linesTable(dineIn).getRowCount() == 2));
    }

    @Test
    void innRoomTableGivesRoomServiceVoucherForTheGuest() throws Exception {
        // The booking's guest name is expected to become the voucher's ledger name.
        String bookingId = TestData.add("INN_BOOKING_MASTER", Map.of("guestName", "Guest R1", "guestPhone", "555"));
        PosFixture.Order order = PosFixture.order(true, bookingId);

        PosFixture.convert(order.tableId());

        DocumentSnapshot vch = PosFixture.voucherOf(order.tableId());
        assertEquals(106L, vch.getLong("vchType"));
        assertEquals("Guest R1", vch.getString("ledgerName"));
        assertEquals(bookingId, vch.getString("innBookingId"));
    }

    @Test
    void invoiceOnAnInvoicedTableOpensItsVoucher() throws Exception {
        PosFixture.Order order = PosFixture.order(false, "");
        PosFixture.convert(order.tableId());
        String vchNo = PosFixture.voucherOf(order.tableId()).getString("vchNo");
        // The tile is built from the local table store, so the test waits until the local copy
        // reads Invoice before pressing INVOICE.
        TestEnv.waitFor("table invoiced locally",
                () -> new RestroTable_Loader().getById(order.tableId()).getStatus().equals("Invoice"));

        UiTest.click(PosFixture.tile(order.tableId()), "INVOICE");
        // On an invoiced table, INVOICE opens the invoice screen directly, with no KOT window in
        // between.
        Entr_DineIn dineIn = UiTest.opened(Entr_DineIn.class);

        TestEnv.waitFor("voucher shown", () -> UiTest.onEdt(() -> PosFixture.linesTable(dineIn).getRowCount() == 2));
        // Looks for the label that shows the voucher number saved at the conversion.
        UiTest.find(dineIn, JLabel.class, l -> vchNo.equals(l.getText()));
    }
}
