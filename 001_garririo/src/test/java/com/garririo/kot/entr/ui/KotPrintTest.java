/*
 * Saves a one-item KOT of 80.00 on an Empty table in two ways and checks the printout. With the
 * preview checkbox ticked, the preview frame opens, and its parameter text and row table must show
 * the KOT number, table name, total and item. Unticked, the save must write exactly one new
 * PostScript file under out/print that carries the same values. kotOf opens the entry screen
 * directly and gets it ready to save.
 */
package com.garririo.kot.entr.ui;

import com.garririo.Shown;
import com.garririo.UiTest;
import com.melrenia.TestEnv;
import com.melrenia.db.kot.fs.FS_KotNumber;
import com.melrenia.db.models.restro.RestroTable;
import com.peasx.desktop.print.preview.ui.Print_JTable;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import uiAction.win.WindowOpener;

import static com.garririo.kot.KotTestData.*;
import static com.melrenia.TestData.uid;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class KotPrintTest {

    @Test
    void saveWithPreviewOpensTheKotPreview() {
        String soup = uid("KP-SOUP");
        RestroTable table = table("Empty", 0);
        Kot_Create screen = kotOf(table, soup);
        // The screen's single checkbox is ticked here to ask for the preview on save.
        UiTest.onEdt(() -> UiTest.find(screen, JCheckBox.class, c -> true).setSelected(true));
        long serial = FS_KotNumber.getKotNo();

        UiTest.click(screen, "SAVE");

        Print_JTable preview = UiTest.opened(Print_JTable.class);
        // The preview lists its parameters as text lines such as "KOT_NO: n".
        String params = UiTest.find(preview, JTextArea.class, a -> true).getText();
        assertTrue(params.contains("KOT_NO: " + serial), params);
        assertTrue(params.contains("TABLE_NO: " + table.getTblName()), params);
        assertTrue(params.contains("TOTAL_AMOUNT: 80.00"), params);
        JTable rows = UiTest.find(preview, JTable.class, t -> true);
        assertEquals(1, UiTest.onEdt(() -> rows.getRowCount()));
        assertEquals(soup, cell(rows, 0, 1));
        // The preview is disposed so it does not stay open on the host.
        UiTest.onEdt(() -> preview.dispose());
    }

    @Test
    void saveWithoutPreviewPrintsSilently() throws Exception {
        RestroTable table = table("Empty", 0);
        Kot_Create screen = kotOf(table, uid("KP-RICE"));
        // File names taken before and after the save; their difference is what this save printed.
        Set<String> before = printed();
        long serial = FS_KotNumber.getKotNo();

        UiTest.click(screen, "SAVE");

        Set<String> added = printed();
        added.removeAll(before);
        assertEquals(1, added.size(), "one new PostScript file");
        String name = added.iterator().next();
        assertTrue(name.startsWith("restro_kot_") && name.endsWith(".ps"), name);
        File page = new File("out/print", name);
        // The page file must contain the KOT number, table name and total.
        assertTrue(UiTest.prints(page, "KOT_NO: " + serial), "KOT number printed");
        assertTrue(UiTest.prints(page, "TABLE_NO: " + table.getTblName()), "table printed");
        assertTrue(UiTest.prints(page, "TOTAL_AMOUNT: 80.00"), "total printed");
    }

    /** Kot_Create for the table with one item of 80.00 picked and the waiter listed. */
    private Kot_Create kotOf(RestroTable table, String itemName) {
        item(itemName, 80, "", "");
        JInternalFrame host = UiTest.host();
        // The screen is opened straight on a host frame, not through a table tile, with null as
        // its second argument.
        UiTest.onEdt(() -> new WindowOpener(host).OpenDown(new Kot_Create(table, null)));
        Kot_Create screen = UiTest.opened(Kot_Create.class);
        JTable items = tableWith(screen, 1, "CODE");
        Shown.type(UiTest.find(screen, JTextField.class, f -> true), itemName);
        TestEnv.waitFor("item found", () -> select(items, 2, itemName) >= 0);
        UiTest.key(items, "ENTER");
        JComboBox<?> waiter = UiTest.find(screen, JComboBox.class, c -> true);
        // Saving needs a waiter, so the test waits until the waiter combo has a selection.
        TestEnv.waitFor("waiter", () -> UiTest.onEdt(() -> waiter.getSelectedItem() != null));
        return screen;
    }

    private Set<String> printed() {
        String[] names = new File("out/print").list();
        // File.list returns null when out/print does not exist yet, which is taken as no files
        // printed.
        return names == null ? new HashSet<>() : new HashSet<>(Arrays.asList(names));
    }
}
