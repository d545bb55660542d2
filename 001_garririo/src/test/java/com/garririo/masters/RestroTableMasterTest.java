/*
 * Creates a restaurant table through the table master screen, waits for it in the local table
 * list, and then renames it through the same screen. The new table must start Empty at 0 with its
 * type kept. After the rename, the old name must be gone from the list.
 */
package com.garririo.masters;

import com.garririo.Shown;
import com.garririo.UiTest;
import com.garririo.rtable.ui.RestroTable_Master;
import com.melrenia.TestData;
import com.melrenia.TestEnv;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rtable.db.RestroTable_Loader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RestroTableMasterTest {

    @BeforeAll
    static void setUp() {
        TestEnv.listen();
    }

    /**
     * Scans every local table by exact name and returns null when none matches.
     */
    private static RestroTable listed(String name) {
        for (RestroTable t : new RestroTable_Loader().getTables()) {
            if (t.getTblName().equals(name)) {
                return t;
            }
        }
        return null;
    }

    /** A new table reaches the local table list empty; edited, the list follows. */
    @Test
    void newTableIsListedAndAnEditReachesTheList() {
        String name = TestData.uid("T");
        // An empty id opens the screen for a new table.
        RestroTable_Master screen = Shown.open(() -> new RestroTable_Master(""));
        MasterFixture.type(screen, 0, name);
        MasterFixture.type(screen, 1, "AC HALL");
        UiTest.click(screen, "SAVE");
        assertTrue(screen.isClosed());

        TestEnv.waitFor("new table in the list", () -> listed(name) != null);
        RestroTable table = listed(name);
        assertEquals("AC HALL", table.getTblType());
        // A new table starts Empty with value 0.
        assertEquals("Empty", table.getStatus());
        assertEquals(0, table.getCurrValue());

        RestroTable_Master edit = Shown.open(() -> new RestroTable_Master(table.getId()));
        assertEquals(name, MasterFixture.text(edit, 0));
        MasterFixture.type(edit, 0, name + "-B");
        UiTest.click(edit, "SAVE");

        // The wait is on the new name, because the list updates only after the save syncs.
        TestEnv.waitFor("renamed table", () -> new RestroTable_Loader().getById(table.getId()).getTblName().equals(name + "-B"));
        assertEquals("AC HALL", new RestroTable_Loader().getById(table.getId()).getTblType());
        // The old name no longer matches any table.
        assertEquals(null, listed(name));
    }
}
