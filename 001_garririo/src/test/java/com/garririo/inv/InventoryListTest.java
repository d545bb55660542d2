package com.garririo.inv;

import com.garririo.Shown;
import com.garririo.UiTest;
import com.garririo.inv.master.parts.InvCat_Filtre;
import com.garririo.inv.master.ui.Inventory_List;
import com.melrenia.TestEnv;
import com.melrenia.db.inv.master.db.InvMinList;
import com.melrenia.db.inv.master.fs.Fs_InvMaster;
import com.melrenia.db.models.inv.InvCategory;
import com.melrenia.db.models.inv.InvMaster;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.KeyValue1;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class InventoryListTest {

    @Test
    void latestAllSearchCategoryDeleteAndExport() throws Exception {
        TestEnv.listen();
        String n = "" + System.nanoTime();
        InvCategory cat = new InvCategory();
        cat.setId("E1-CAT-" + n);
        cat.setAppCompanyId(Application.FS_COMPANY_ID);
        cat.setCategoryName("E1 Fruit " + n);
        cat.setUpdateOn(System.currentTimeMillis());
        new DbUpdater().save(cat);
        item("E1A" + n, "E1 Apple " + n, cat);
        item("E1B" + n, "E1 Banana " + n, cat);
        item("E1C" + n, "E1 Cherry " + n, new InvCategory());
        TestEnv.waitFor("items synced", () -> new InvMinList().search(n).size() == 3);

        Inventory_List screen = Shown.open(Inventory_List::new);
        JTable table = UiTest.find(screen, JTable.class, t -> true);
        TestEnv.waitFor("latest items", () -> Shown.column(table, 4).containsAll(
                List.of("E1 Apple " + n, "E1 Banana " + n, "E1 Cherry " + n)));

        Shown.type(Shown.part(screen, "tf_ItemSearch"), "banana " + n);
        assertEquals(List.of("E1 Banana " + n), Shown.column(table, 4));

        // F5 lists every item again, as many as the count shows
        UiTest.key(screen.getRootPane(), "F5");
        TestEnv.waitFor("all items, counted", () -> Shown.column(table, 4).contains("E1 Cherry " + n)
                && Shown.text(screen, "L_TotalItems").equals("" + Shown.column(table, 4).size()));

        UiTest.click(screen, "FILTER");
        InvCat_Filtre filter = Shown.opened(screen, InvCat_Filtre.class);
        JComboBox<?> categories = UiTest.find(filter, JComboBox.class, b -> index(b, cat.getId()) >= 0);
        UiTest.onEdt(() -> categories.setSelectedIndex(index(categories, cat.getId())));
        UiTest.click(filter, "LOAD DATA");
        TestEnv.waitFor("the category's items", () -> Shown.column(table, 4).equals(
                List.of("E1 Apple " + n, "E1 Banana " + n)));

        UiTest.onEdt(() -> table.setRowSelectionInterval(0, 0));
        UiTest.answerNextDialog("Yes");
        UiTest.key(table, "DELETE");
        assertEquals(List.of("E1 Banana " + n), Shown.column(table, 4));
        assertFalse(new InvMinList().search(n).stream().anyMatch(i -> i.getItemName().equals("E1 Apple " + n)));

        UiTest.click(screen, "EXPORT");
        Table_XLSExport export = Shown.opened(screen, Table_XLSExport.class);
        File file = Files.createTempFile("items", ".xlsx").toFile();
        export.export(file);
        UiTest.onEdt(() -> export.dispose());
        try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(file))) {
            assertEquals(List.of("ITEM CODE", "ITEM NAME", "GROUP", "CATEGORY", "STOCK"), cells(book.getSheetAt(0).getRow(0)));
            assertEquals(List.of("E1B" + n, "E1 Banana " + n, "E1 Produce", "E1 Fruit " + n, "5.0 KG"),
                    cells(book.getSheetAt(0).getRow(1)));
        }
    }

    private static void item(String code, String name, InvCategory cat) {
        InvMaster item = new InvMaster();
        item.setItemCode(code);
        item.setItemName(name);
        item.setGroupName("E1 Produce");
        item.setCategoryId(cat.getId());
        item.setCategoryName(cat.getCategoryName());
        item.setSubUnit("KG");
        item.setClosingStock(5);
        new Fs_InvMaster().insert(item);
    }

    private static int index(JComboBox<?> box, String key) {
        for (int i = 0; i < box.getItemCount(); i++) {
            if (box.getItemAt(i) instanceof KeyValue1 && ((KeyValue1) box.getItemAt(i)).getKey().equals(key)) {
                return i;
            }
        }
        return -1;
    }

    private static List<String> cells(Row row) {
        List<String> values = new ArrayList<>();
        row.forEach(c -> values.add(c.getStringCellValue()));
        return values;
    }
}
