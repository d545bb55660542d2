/*
 * Drives the two popup entries of a table tile, UNBILLED KOT and UNBILLED KOT ITEMS, which are
 * reached by right-clicking the tile's panel. The first test lists two KOTs, deletes the first,
 * checks the cloud records and the table's value, and then opens the second KOT with ENTER. The
 * second test cancels one item line of a single KOT and checks that line, the KOT total and the
 * table's value. Before each deletion the test arms the dialog answer and only then fires the key,
 * because the confirmation blocks the call that fires the key until someone answers it.
 */
package com.garririo.dboard.parts;

import com.garririo.Shown;
import com.garririo.UiTest;
import com.garririo.kot.ui.Kot_Unbilled;
import com.garririo.kot.ui.Kot_UnbilledItems;
import com.garririo.kot.ui.Kot_View;
import com.melrenia.db.kot.fs.FS_KotItemL;
import com.melrenia.db.kot.fs.FS_KotMasterL;
import com.melrenia.db.models.restro.RestroKotItem;
import com.melrenia.db.models.restro.RestroKotMaster;
import com.melrenia.db.models.restro.RestroTable;

import java.awt.event.KeyEvent;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import org.junit.jupiter.api.Test;

import static com.garririo.kot.KotTestData.*;
import static com.melrenia.TestData.uid;
import static com.melrenia.TestData.picked;
import static org.junit.jupiter.api.Assertions.assertEquals;

class PopUpKotTableTest {

    @Test
    void unbilledKotsListedDeletedAndOpened() {
        RestroTable table = table("Empty", 0);
        // The first KOT is 50 × 2 = 100 and the second is 30 × 1 = 30; the 130.00 total field and
        // the 30 left after the deletion follow from these.
        RestroKotMaster first = kot(table.getId(), picked("I1", uid("KU-DAL"), 50, 2));
        RestroKotMaster second = kot(table.getId(), picked("I2", uid("KU-NAN"), 30, 1));

        UiTest.click(UiTest.rightClick(Shown.part(tile(table.getId()), "tblPnl")), "UNBILLED KOT");

        Kot_Unbilled screen = UiTest.opened(Kot_Unbilled.class);
        JTable list = UiTest.find(screen, JTable.class, t -> true);
        assertEquals(2, UiTest.onEdt(() -> list.getRowCount()));
        // Column 1 holds the KOT number, and the two KOTs are expected in the order they were
        // made.
        assertEquals(first.getKotSLNo(), cell(list, 0, 1));
        assertEquals(second.getKotSLNo(), cell(list, 1, 1));
        assertEquals(SwingConstants.RIGHT, UiTest.onEdt(() -> ((DefaultTableCellRenderer) list.getColumnModel()
                .getColumn(1).getCellRenderer()).getHorizontalAlignment()), "KOT NO right-aligned");
        // Each find fails the test unless some text field shows that exact text: the count 2, the
        // total 130.00 and the table name.
        UiTest.find(screen, JTextField.class, f -> "2".equals(f.getText()));
        UiTest.find(screen, JTextField.class, f -> "130.00".equals(f.getText()));
        UiTest.find(screen, JTextField.class, f -> table.getTblName().equals(f.getText()));

        // DELETE cancels the whole first KOT; the table keeps the second one's value
        select(list, 1, first.getKotSLNo());
        // The answer must be armed before the key, because the Yes/No dialog holds the key's
        // action until a button is clicked.
        UiTest.answerNextDialog("Yes");
        // This screen's delete action is named KEY_ followed by the key code, while the items
        // screen below binds it under DELETE.
        UiTest.key(list, "KEY_" + KeyEvent.VK_DELETE);
        assertEquals(1, UiTest.onEdt(() -> list.getRowCount()));
        RestroKotMaster cancelled = new FS_KotMasterL().getMaster(first.getId());
        assertEquals("DELETED", cancelled.getKotStatus());
        // Deleting the KOT zeroes its total, and on its single line the whole quantity of 2 moves
        // from billed to canceled.
        assertEquals(0, cancelled.getTotalAmount());
        RestroKotItem line = new FS_KotItemL().getByMasterId(first.getId()).get(0);
        assertEquals(0, line.getQntyBilled());
        assertEquals(2, line.getQntyCanceled());
        RestroTable now = tableInFs(table.getId());
        // The table stays Occupied because the second KOT is still open, and its value of 30 is 30
        // × 1.
        assertEquals("Occupied", now.getStatus());
        assertEquals(30, now.getCurrValue());

        // ENTER opens the remaining KOT
        select(list, 1, second.getKotSLNo());
        UiTest.key(list, "ENTER");
        Kot_View view = UiTest.opened(Kot_View.class);
        UiTest.find(view, JTextField.class, f -> String.valueOf(second.getKotSLNo()).equals(f.getText()));
        // Both screens are disposed so that later tests, which search the shared desktop, do not
        // find them.
        UiTest.onEdt(() -> {
            view.dispose();
            screen.dispose();
        });
    }

    @Test
    void unbilledItemDeleteCancelsOneItem() {
        RestroTable table = table("Empty", 0);
        String dal = uid("KU-DAL");
        String nan = uid("KU-NAN");
        // One KOT with two lines, dal at 50 × 2 = 100 and nan at 30 × 1 = 30, for a total of 130.
        RestroKotMaster kot = kot(table.getId(), picked("I1", dal, 50, 2), picked("I2", nan, 30, 1));

        UiTest.click(UiTest.rightClick(Shown.part(tile(table.getId()), "tblPnl")), "UNBILLED KOT ITEMS");

        Kot_UnbilledItems screen = UiTest.opened(Kot_UnbilledItems.class);
        JTable list = UiTest.find(screen, JTable.class, t -> true);
        assertEquals(2, UiTest.onEdt(() -> list.getRowCount()));
        // Column 3 holds the item name, as the later check of the remaining row's cell shows.
        select(list, 3, nan);
        UiTest.answerNextDialog("Yes");
        UiTest.key(list, "DELETE");

        assertEquals(1, UiTest.onEdt(() -> list.getRowCount()));
        assertEquals(dal, cell(list, 0, 3));
        RestroKotItem cancelled = new FS_KotItemL().getByMasterId(kot.getId()).stream()
                .filter(i -> i.getItemName().equals(nan)).findFirst().get();
        assertEquals(0, cancelled.getQntyBilled());
        assertEquals(1, cancelled.getQntyCanceled());
        // Only the nan line is cancelled, so its amount becomes 0 and the KOT total and table
        // value drop from 130 to dal's 100.
        assertEquals(0, cancelled.getAmount());
        assertEquals(100, new FS_KotMasterL().getMaster(kot.getId()).getTotalAmount());
        assertEquals(100, tableInFs(table.getId()).getCurrValue());
        UiTest.onEdt(() -> screen.dispose());
    }
}
