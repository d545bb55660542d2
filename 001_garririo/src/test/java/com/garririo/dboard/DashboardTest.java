/*
 * Checks that the dashboard shows one tile for each table in the local store, in the store's
 * order, and that a table saved after the dashboard opened also gets a tile. Two tables with a
 * unique hall prefix are saved first, and the test waits until both can be read locally before it
 * opens the screen.
 */
package com.garririo.dboard;

import com.garririo.Shown;
import com.garririo.UiTest;
import com.garririo.dboard.parts.KotTable;
import com.garririo.dboard.ui.Dashboard;
import com.melrenia.TestData;
import com.melrenia.TestEnv;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rtable.db.RestroTable_Loader;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DashboardTest {

    @Test
    void oneTilePerTableAndTablesSyncedLaterAppear() {
        TestEnv.listen();
        // nanoTime keeps the names apart from tables left in the store by other runs, so the wait
        // for the third tile cannot match an older one.
        String n = "Hall-" + System.nanoTime();
        String first = TestData.table(n + "-1", "Empty", 0).getId();
        String second = TestData.table(n + "-2", "Empty", 0).getId();
        TestEnv.waitFor("tables synced", () -> new RestroTable_Loader().getById(first).getId().equals(first)
                && new RestroTable_Loader().getById(second).getId().equals(second));

        Dashboard dashboard = Shown.open(Dashboard::new);
        // The tiles are compared with every local table, not only this test's, because the store
        // may also hold tables from other tests.
        assertEquals(localNames(), tileNames(dashboard));

        TestData.table(n + "-3", "Empty", 0);
        TestEnv.waitFor("new tile", () -> tileNames(dashboard).contains(n + "-3"));
        // The full list is checked again, so the new tile must be added without reordering or
        // repeating the tiles already shown.
        assertEquals(localNames(), tileNames(dashboard));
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
        List<String> names = new ArrayList<>();
        for (KotTable tile : UiTest.all(dashboard, KotTable.class, t -> true)) {
            // The amount label holds only digits and dots, for example 0, so the first other label
            // is taken as the name; a table name made only of digits would be passed over.
            names.add(UiTest.find(tile, JLabel.class, l -> !l.getText().matches("[0-9.]+")).getText());
        }
        return names;
    }
}
