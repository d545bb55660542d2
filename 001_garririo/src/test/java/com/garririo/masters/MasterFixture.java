package com.garririo.masters;

import com.garririo.UiTest;
import com.melrenia.db.models.inv.InvCategory;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import uiAction.win.WindowOpener;

import static org.junit.jupiter.api.Assertions.fail;

/**
 * Shared steps of the master-data and report tests: open a screen as its caller does, fill its
 * fields in screen order, pick combo entries by their shown text, and make item groups and
 * categories.
 */
class MasterFixture {

    /** Builds the screen on the event thread and opens it from a host frame, as the lists do. */
    static <T extends JInternalFrame> T open(Callable<T> screen) {
        JInternalFrame host = UiTest.host();
        return UiTest.onEdt(() -> {
            T frame = screen.call();
            new WindowOpener(host).OpenDown(frame);
            return frame;
        });
    }

    /** The components of that type under root, in the order the screen lays them out. */
    static <T extends Component> List<T> all(Container root, Class<T> type) {
        return UiTest.onEdt(() -> {
            List<T> found = new ArrayList<>();
            collect(root, type, found);
            return found;
        });
    }

    private static <T extends Component> void collect(Container root, Class<T> type, List<T> found) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                collect((Container) c, type, found);
            }
        }
    }

    static JTextField field(Container root, int index) {
        return all(root, JTextField.class).get(index);
    }

    static void type(Container root, int index, String text) {
        JTextField f = field(root, index);
        UiTest.onEdt(() -> f.setText(text));
    }

    static String text(Container root, int index) {
        JTextField f = field(root, index);
        return UiTest.onEdt(() -> f.getText());
    }

    /** Selects the entry shown as text in the combo box that has one. */
    static void choose(Container root, String text) {
        JComboBox<?> box = UiTest.find(root, JComboBox.class, b -> indexOf(b, text) >= 0);
        UiTest.onEdt(() -> box.setSelectedIndex(indexOf(box, text)));
    }

    static String chosen(Container root, String text) {
        JComboBox<?> box = UiTest.find(root, JComboBox.class, b -> indexOf(b, text) >= 0);
        return UiTest.onEdt(() -> String.valueOf(box.getSelectedItem()));
    }

    private static int indexOf(JComboBox<?> box, String text) {
        for (int i = 0; i < box.getItemCount(); i++) {
            if (String.valueOf(box.getItemAt(i)).equals(text)) {
                return i;
            }
        }
        return -1;
    }

    /** An item group ("GROUP") or category ("CATEGORY") of the company, saved locally as the sync does. */
    static InvCategory category(String type, String name) {
        InvCategory c = new InvCategory();
        c.setId(unique(type));
        c.setAppCompanyId(Application.FS_COMPANY_ID);
        c.setCategoryName(name);
        c.setCategoryType(type);
        c.setUpdateOn(System.currentTimeMillis());
        c.setIsActive("Y");
        if (new DbUpdater().save(c) != 1) {
            fail("category not saved");
        }
        return c;
    }

    static String unique(String prefix) {
        return prefix + "-" + System.nanoTime();
    }
}
