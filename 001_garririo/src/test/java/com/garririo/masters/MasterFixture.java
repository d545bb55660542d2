package com.garririo.masters;

import com.garririo.UiTest;

import java.awt.Container;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Shared steps of the master-data tests: fill a screen's fields in screen order and pick combo
 * entries by their shown text.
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
}
