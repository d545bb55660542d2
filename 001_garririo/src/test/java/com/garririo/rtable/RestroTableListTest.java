/*
 * Opens the table list and checks that a table added after opening appears through live sync. It
 * also checks that Ctrl+Enter on a selected row opens one more table master frame.
 */
package com.garririo.rtable;

import com.garririo.Shown;
import com.garririo.UiTest;
import com.garririo.rtable.ui.RestroTable_List;
import com.garririo.rtable.ui.RestroTable_Master;
import com.melrenia.TestData;
import com.melrenia.TestEnv;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class RestroTableListTest {

    @Test
    void listsTablesRefreshesOnChangeAndCtrlEnterOpensTheTable() {
        TestEnv.listen();
        // The nanoTime suffix keeps each run's names distinct, so the list checks match only this
        // run's tables.
        String n = "Garden-" + System.nanoTime();
        TestData.table(n + "-1", "Empty", 0);

        long threads = UiTest.schedulers();
        RestroTable_List screen = Shown.open(RestroTable_List::new);
        JTable table = UiTest.find(screen, JTable.class, t -> true);
        TestEnv.waitFor("table listed", () -> Shown.column(table, 2).contains(n + "-1"));

        TestData.table(n + "-2", "Empty", 0);
        TestEnv.waitFor("list refreshed", () -> Shown.column(table, 2).contains(n + "-2"));
        UiTest.schedulersEnd(threads);

        int row = Shown.column(table, 2).indexOf(n + "-1");
        UiTest.onEdt(() -> table.setRowSelectionInterval(row, row));
        // Master frames are counted before the key press, so the check holds whatever frames are
        // already open.
        long masters = Shown.frames(screen, RestroTable_Master.class);
        UiTest.key(table, "CTRL_ENTER");
        assertEquals(masters + 1, Shown.frames(screen, RestroTable_Master.class));
    }
}
