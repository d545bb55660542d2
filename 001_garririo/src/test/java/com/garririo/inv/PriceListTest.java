package com.garririo.inv;

import com.garririo.Shown;
import com.garririo.UiTest;
import com.garririo.inv.master.ui.Price_List;
import com.melrenia.TestEnv;
import com.melrenia.db.inv.master.db.InvMinList;
import com.melrenia.db.inv.master.fs.Fs_InvMaster;
import com.melrenia.db.models.inv.InvMaster;
import com.peasx.desktop.utils.files.Table_XLSExport;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PriceListTest {

    @Test
    void loadAllSearchCountAndExportPrices() throws Exception {
        TestEnv.listen();
        String n = "" + System.nanoTime();
        item("E5T" + n, "E5 Tea " + n, 120, 105);
        item("E5C" + n, "E5 Coffee " + n, 150, 140);
        TestEnv.waitFor("items synced", () -> new InvMinList().search(n).size() == 2);

        Price_List screen = Shown.open(Price_List::new);
        JTable table = UiTest.find(screen, JTable.class, t -> true);
        assertTrue(Shown.column(table, 3).containsAll(List.of("E5 Tea " + n + " 1KG", "E5 Coffee " + n + " 1KG")));

        Shown.type(Shown.part(screen, "tf_ItemSearch"), "tea " + n);
        assertEquals(List.of("E5 Tea " + n + " 1KG"), Shown.column(table, 3));

        // F5 lists every item again, as many as the count shows
        UiTest.key(screen.getRootPane(), "F5");
        assertEquals(Shown.text(screen, "L_TotalItems"), "" + Shown.column(table, 3).size());
        assertTrue(Shown.column(table, 3).contains("E5 Coffee " + n + " 1KG"));

        Shown.type(Shown.part(screen, "tf_ItemSearch"), "tea " + n);
        UiTest.click(screen, "EXPORT");
        Table_XLSExport export = Shown.opened(screen, Table_XLSExport.class);
        File file = Files.createTempFile("prices", ".xlsx").toFile();
        export.export(file);
        UiTest.onEdt(() -> export.dispose());
        try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(file))) {
            assertEquals(List.of("ITEM CODE", "ITEM NAME", "MRP", "TAX", "COST", "PRICE", "PURCHASE PRICE", "SALE PRICE"),
                    cells(book.getSheetAt(0).getRow(0)));
            assertEquals(List.of("E5T" + n, "E5 Tea " + n + " 1KG", "120.00", "5.0", "80.00", "100.00", "84.00", "105.00"),
                    cells(book.getSheetAt(0).getRow(1)));
        }
    }

    private static void item(String code, String name, double mrp, double salePrice) {
        InvMaster item = new InvMaster();
        item.setItemCode(code);
        item.setItemName(name);
        item.setPacking("1KG");
        item.setMrp(mrp);
        item.setTaxPercentage(5);
        item.setCostExclTax(80);
        item.setPriceExclTax(100);
        item.setCostInclTax(84);
        item.setPriceInclTax(salePrice);
        new Fs_InvMaster().insert(item);
    }

    private static List<String> cells(Row row) {
        List<String> values = new ArrayList<>();
        row.forEach(c -> values.add(c.getStringCellValue()));
        return values;
    }
}
