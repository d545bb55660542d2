/*
 * Puts a table into the Invoice state through the cloud save and waits for its local copy to
 * follow. The test then clicks CLEAR on the table's tile and checks that the local record is Empty
 * with a value of 0 and an empty invoice id. It also checks that the tile hides CLEAR and enables
 * ADD KOT again.
 */
package com.garririo.dboard.parts;

import com.garririo.UiTest;
import com.melrenia.TestEnv;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rtable.db.RestroTable_Loader;
import com.melrenia.db.rtable.fs.FSRestroTable_Save;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

import static com.garririo.kot.KotTestData.*;
import static com.melrenia.TestData.uid;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class KotTableTest {

    @Test
    void clearEmptiesAnInvoicedTable() {
        RestroTable table = table("Occupied", 300);
        new FSRestroTable_Save().setAsInvoiceCreated(table.getId(), uid("INV"), 300);
        // The test waits for the local copy because the later checks read the local store rather
        // than the save.
        TestEnv.waitFor("invoiced", () -> new RestroTable_Loader().getById(table.getId()).getStatus().equals("Invoice"));
        KotTable tile = tile(table.getId());

        UiTest.click(tile, "CLEAR");

        TestEnv.waitFor("cleared", () -> new RestroTable_Loader().getById(table.getId()).getStatus().equals("Empty"));
        RestroTable now = new RestroTable_Loader().getById(table.getId());
        assertEquals(0, now.getCurrValue());
        assertEquals("", now.getInvoiceId());
        // the tile follows the change: CLEAR gone, ADD KOT back
        JButton clear = UiTest.find(tile, JButton.class, b -> "CLEAR".equals(b.getText()));
        TestEnv.waitFor("tile redrawn", () -> UiTest.onEdt(() -> !clear.isVisible()));
        assertTrue(UiTest.onEdt(() -> UiTest.find(tile, JButton.class, b -> "ADD KOT".equals(b.getText())).isEnabled()));
    }
}
