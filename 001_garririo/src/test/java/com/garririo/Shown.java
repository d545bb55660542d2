package com.garririo;

import com.peasx.desktop.utils.files.Table_XLSExport;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import uiAction.win.WindowOpener;

/**
 * Opens the list screens on the test desktop and reads what they show.
 */
public class Shown {

    /** Builds the screen on the Swing thread and opens it as the menu does. */
    public static <T extends JInternalFrame> T open(Callable<T> screen) {
        JInternalFrame host = UiTest.host();
        return UiTest.onEdt(() -> {
            T s = screen.call();
            new WindowOpener(host).Open(s);
            return s;
        });
    }

    /** How many screens of that type are open on the screen's desktop. */
    public static long frames(JInternalFrame screen, Class<?> type) {
        return UiTest.onEdt(() -> java.util.Arrays.stream(screen.getDesktopPane().getAllFrames())
                .filter(type::isInstance).count());
    }

    /** The screen the last one opened (the selected one on the screen's desktop), of that type. */
    public static <T extends JInternalFrame> T opened(JInternalFrame screen, Class<T> type) {
        return type.cast(UiTest.onEdt(() -> screen.getDesktopPane().getSelectedFrame()));
    }

    /** A component of the screen by its field name. */
    @SuppressWarnings("unchecked")
    public static <T> T part(Object screen, String name) {
        return UiTest.onEdt(() -> {
            Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(screen);
        });
    }

    public static String text(Object screen, String label) {
        return UiTest.onEdt(() -> ((javax.swing.JLabel) part(screen, label)).getText());
    }

    /** The values of one model column, in the order of the rows shown. */
    public static List<String> column(JTable table, int col) {
        return UiTest.onEdt(() -> {
            List<String> values = new ArrayList<>();
            for (int row = 0; row < table.getRowCount(); row++) {
                Object v = table.getModel().getValueAt(table.convertRowIndexToModel(row), col);
                values.add(String.valueOf(v));
            }
            return values;
        });
    }

    /**
     * EXPORT on the screen, the file's path typed into the export window that opens and its EXPORT
     * pressed; returns the written sheet's rows, the header first.
     */
    public static List<List<String>> export(JInternalFrame screen) throws IOException {
        UiTest.click(screen, "EXPORT");
        Table_XLSExport export = opened(screen, Table_XLSExport.class);
        File file = Files.createTempFile("export", ".xlsx").toFile();
        UiTest.onEdt(() -> UiTest.find(export, JTextField.class, f -> true).setText(file.getPath()));
        UiTest.click(export, "EXPORT");
        UiTest.onEdt(() -> export.dispose());
        List<List<String>> rows = new ArrayList<>();
        try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(file))) {
            for (Row row : book.getSheetAt(0)) {
                List<String> cells = new ArrayList<>();
                row.forEach(c -> cells.add(c.getStringCellValue()));
                rows.add(cells);
            }
        }
        return rows;
    }

    /** Types the text into the field and releases a key, as a user typing it would. */
    public static void type(JTextField field, String text) {
        UiTest.onEdt(() -> {
            field.setText(text);
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_A, 'a'));
        });
    }
}
