package com.garririo.dboard;

import com.garririo.Shown;
import com.garririo.UiTest;
import com.garririo.dboard.parts.KotTable;
import com.garririo.dboard.ui.Dashboard;
import com.melrenia.TestEnv;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rtable.db.RestroTable_Loader;
import com.melrenia.db.rtable.fs.FSRestroTable_Save;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DashboardTest {

    @Test
    void oneTilePerTableAndTablesSyncedLaterAppear() {
        TestEnv.listen();
        String n = "A2-" + System.nanoTime();
        String first = insert(n + "-1");
        insert(n + "-2");
        TestEnv.waitFor("tables synced", () -> new RestroTable_Loader().getById(first).getId().equals(first));

        Dashboard dashboard = Shown.open(Dashboard::new);
        assertEquals(localNames(), tileNames(dashboard));

        insert(n + "-3");
        TestEnv.waitFor("new tile", () -> tileNames(dashboard).contains(n + "-3"));
        assertEquals(localNames(), tileNames(dashboard));
    }

    private static String insert(String name) {
        RestroTable table = new RestroTable();
        table.setTblName(name);
        table.setTblType("AC HALL");
        return new FSRestroTable_Save().insert(table);
    }

    private static List<String> localNames() {
        List<String> names = new ArrayList<>();
        for (RestroTable t : new RestroTable_Loader().getTables()) {
            names.add(t.getTblName());
        }
        return names;
    }

    /** The name shown on each tile (the label that is not the amount), in tile order. */
    private static List<String> tileNames(Dashboard dashboard) {
        return UiTest.onEdt(() -> {
            List<String> names = new ArrayList<>();
            collect(dashboard, names);
            return names;
        });
    }

    private static void collect(java.awt.Container root, List<String> names) {
        for (Component c : root.getComponents()) {
            if (c instanceof KotTable) {
                JLabel name = UiTest.find((KotTable) c, JLabel.class, l -> !l.getText().matches("[0-9.]+"));
                names.add(name.getText());
            } else if (c instanceof java.awt.Container) {
                collect((java.awt.Container) c, names);
            }
        }
    }
}
