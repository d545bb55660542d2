package com.garririo.pos;

import com.garririo.UiTest;
import com.garririo.dboard.parts.KotTable;
import com.garririo.kot.KotTestData;
import com.garririo.kot.entr.ui.Kot_2Invoice;
import com.garririo.pos.entr.uis.Entr_DineIn;
import com.garririo.pos.entr.utils.VchSetupUtils;
import com.google.cloud.firestore.DocumentSnapshot;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.melrenia.TestData;
import com.melrenia.TestEnv;
import com.melrenia.db.models.PickedItem;
import com.melrenia.db.models.inv.InvMaster;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rtable.db.RestroTable_Loader;
import com.melrenia.db.rtable.fs.FSRestroTable_Save;
import com.melrenia.db.schema.ddata.Default_Data__VoucherMaster;
import com.melrenia.db.schema.ddata.Push2FS_VchSetup;

import java.awt.Container;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

/**
 * Data and steps the invoice tests share: voucher setups, items, a table with two KOTs, the tile's
 * INVOICE and CONVERT, and reads of what landed in Firestore.
 */
public class PosFixture {

    private static boolean setupsDone;
    private static int count;

    /** An order: item a (GST 5 %, 100.00) twice then once, item b (no tax, 50.00) once. */
    public record Order(String tableId, String tag, InvMaster a, InvMaster b) {
    }

    /** Live sync on, and the voucher setups made as at the program's start. */
    public static synchronized void init() {
        TestEnv.listen();
        if (!setupsDone) {
            new Push2FS_VchSetup().pushT();
            new Default_Data__VoucherMaster().InsertDefaultData();
            TestEnv.waitFor("voucher setups 105/106", () -> VchSetupUtils.getVchSetup(105).getParentId() == 1
                    && VchSetupUtils.getVchSetup(106).getParentId() == 1);
            setupsDone = true;
        }
    }

    public static Order order(boolean innRoom, String innBookingId) {
        String tag = "Q" + (++count) + (System.currentTimeMillis() % 100000);
        InvMaster a = item("Tikka " + tag, "TK" + tag, 100, "GST", 5);
        InvMaster b = item("Naan " + tag, "NN" + tag, 50, "", 0);
        RestroTable t = new RestroTable();
        t.setTblName("T-" + tag);
        t.setTblType("DINE");
        t.setIsInnRoom(innRoom ? "YES" : "NO");
        t.setInnBookingId(innBookingId);
        String tableId = new FSRestroTable_Save().insert(t);
        TestEnv.waitFor("table " + tag, () -> !new RestroTable_Loader().getById(tableId).getId().isEmpty());
        KotTestData.kot(tableId, line(a, 2), line(b, 1));
        KotTestData.kot(tableId, line(a, 1));
        return new Order(tableId, tag, a, b);
    }

    private static InvMaster item(String name, String code, double price, String taxType, double taxP) {
        InvMaster inv = new InvMaster();
        inv.setItemName(name);
        inv.setItemCode(code);
        inv.setPriceExclTax(price);
        inv.setMrp(price);
        inv.setTaxType(taxType);
        inv.setTaxPercentage(taxP);
        return TestData.item(inv);
    }

    private static PickedItem line(InvMaster inv, int qnty) {
        return TestData.picked(inv.getId(), inv.getItemName(), inv.getPriceExclTax(), qnty);
    }

    /** A dashboard tile of the table as stored locally, on a fresh host frame. */
    public static KotTable tile(String tableId) {
        closeFrames();
        return KotTestData.tile(tableId);
    }

    /** Tile INVOICE, then CONVERT once the KOT items are listed. */
    public static Entr_DineIn convert(String tableId) {
        UiTest.click(tile(tableId), "INVOICE");
        Kot_2Invoice k2i = UiTest.opened(Kot_2Invoice.class);
        JButton convert = UiTest.find(k2i, JButton.class, b -> "CONVERT".equals(b.getText()));
        TestEnv.waitFor("KOT items listed", () -> UiTest.onEdt(convert::isEnabled));
        UiTest.click(k2i, "CONVERT");
        return UiTest.opened(Entr_DineIn.class);
    }

    /** The order converted, with its Entr_DineIn showing the two lines. */
    public static Entr_DineIn dineIn(Order order) {
        Entr_DineIn dineIn = convert(order.tableId());
        TestEnv.waitFor("lines shown", () -> UiTest.onEdt(() -> linesTable(dineIn).getRowCount() == 2));
        return dineIn;
    }

    public static JTable linesTable(Container screen) {
        return UiTest.find(screen, JTable.class, t -> t.getColumnCount() == 7);
    }

    public static void closeFrames() {
        UiTest.onEdt(() -> {
            JInternalFrame host = UiTest.host();
            for (JInternalFrame f : host.getDesktopPane().getAllFrames()) {
                f.dispose();
            }
        });
    }

    /** The one voucher saved for the table. */
    public static DocumentSnapshot voucherOf(String tableId) {
        List<QueryDocumentSnapshot> list = TestData.companyDocs("RESTRO_VCH_MASTER", "tableId", tableId);
        if (list.size() != 1) {
            throw new AssertionError(list.size() + " vouchers for the table");
        }
        return list.get(0);
    }
}
