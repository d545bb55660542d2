package com.garririo.masters;

import com.garririo.UiTest;
import com.melrenia.db.models.inv.InvCategory;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;

import java.awt.Container;

import javax.swing.JComboBox;
import javax.swing.JTextField;


import static org.junit.jupiter.api.Assertions.fail;

/**
 * Shared steps of the master-data and report tests: open a screen as its caller does, fill its
 * fields in screen order, pick combo entries by their shown text, and make item groups and
 * categories.
 */
class MasterFixture {

    static JTextField field(Container root, int index) {
        return UiTest.all(root, JTextField.class, f -> true).get(index);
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
