/*
 * Checks that the price list shows saved items with their packing appended to the name, filters
 * the rows by search, and lists every item again on F5 with a matching count. It then exports the
 * filtered rows with all eight price columns. The first rows are read without waiting, so the
 * items must already be there in the screen's first load.
 */
package com.garririo.inv;

import com.garririo.Shown;
import com.garririo.UiTest;
import com.garririo.inv.master.ui.Price_List;
import com.melrenia.TestData;
import com.melrenia.db.models.inv.InvMaster;

import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PriceListTest {

    @Test
    void loadAllSearchCountAndExportPrices() throws Exception {
        String n = "" + System.nanoTime();
        item("T" + n, "Tea " + n, 120, 105);
        item("C" + n, "Coffee " + n, 150, 140);

        Price_List screen = Shown.open(Price_List::new);
        JTable table = UiTest.find(screen, JTable.class, t -> true);
        // Column 3 shows the item name and the packing joined by a space, for example "Tea n 1KG".
        assertTrue(Shown.column(table, 3).containsAll(List.of("Tea " + n + " 1KG", "Coffee " + n + " 1KG")));

        Shown.type(Shown.part(screen, "tf_ItemSearch"), "tea " + n);
        assertEquals(List.of("Tea " + n + " 1KG"), Shown.column(table, 3));

        // F5 lists every item again, as many as the count shows
        UiTest.key(screen.getRootPane(), "F5");
        // The count label must equal the number of rows listed after F5.
        assertEquals(Shown.text(screen, "L_TotalItems"), "" + Shown.column(table, 3).size());
        assertTrue(Shown.column(table, 3).contains("Coffee " + n + " 1KG"));

        // The search is typed again after F5, so the export holds only the Tea row.
        Shown.type(Shown.part(screen, "tf_ItemSearch"), "tea " + n);
        List<List<String>> sheet = Shown.export(screen);
        assertEquals(List.of("ITEM CODE", "ITEM NAME", "MRP", "TAX", "COST", "PRICE", "PURCHASE PRICE", "SALE PRICE"),
                sheet.get(0));
        // MRP 120 and sale price 105 come from the call, while tax 5, cost 80, price 100 and
        // purchase price 84 are fixed in item.
        assertEquals(List.of("T" + n, "Tea " + n + " 1KG", "120.00", "5.0", "80.00", "100.00", "84.00", "105.00"),
                sheet.get(1));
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
        TestData.item(item);
    }
}
