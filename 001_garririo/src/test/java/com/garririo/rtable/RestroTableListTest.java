package com.garririo.rtable;

import com.garririo.Shown;
import com.garririo.UiTest;
import com.garririo.rtable.ui.RestroTable_List;
import com.garririo.rtable.ui.RestroTable_Master;
import com.melrenia.TestEnv;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rtable.fs.FSRestroTable_Save;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class RestroTableListTest {

    @Test
    void listsTablesRefreshesOnChangeAndCtrlEnterOpensTheTable() {
        TestEnv.listen();
        String n = "B1-" + System.nanoTime();
        insert(n + "-1");

        RestroTable_List screen = Shown.open(RestroTable_List::new);
        JTable table = UiTest.find(screen, JTable.class, t -> true);
        TestEnv.waitFor("table listed", () -> Shown.column(table, 2).contains(n + "-1"));

        insert(n + "-2");
        TestEnv.waitFor("list refreshed", () -> Shown.column(table, 2).contains(n + "-2"));

        int row = Shown.column(table, 2).indexOf(n + "-1");
        UiTest.onEdt(() -> table.setRowSelectionInterval(row, row));
        long masters = Shown.frames(screen, RestroTable_Master.class);
        UiTest.key(table, "CTRL_ENTER");
        assertEquals(masters + 1, Shown.frames(screen, RestroTable_Master.class));
    }

    private static void insert(String name) {
        RestroTable table = new RestroTable();
        table.setTblName(name);
        table.setTblType("GARDEN");
        new FSRestroTable_Save().insert(table);
    }
}
