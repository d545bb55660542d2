/*
 * Opens the KOT view for a two-item KOT and checks the header fields and item rows it shows.
 * Deleting a row after answering Yes to the dialog cancels that item: the KOT total and the table
 * value in Firestore drop by its amount. Cancelling the last item leaves nothing pending, so the
 * table goes back to Empty at 0. The second delete waits for the first cancel to reach the local
 * item rows.
 */
package com.garririo.kot.ui;

import com.garririo.UiTest;
import com.melrenia.TestEnv;
import com.melrenia.db.kot.db.Db_KotItemsL;
import com.melrenia.db.kot.fs.FS_KotMasterL;
import com.melrenia.db.models.restro.RestroKotMaster;
import com.melrenia.db.models.restro.RestroTable;
import com.peasx.desktop.conf.Application;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import uiAction.win.WindowOpener;

import static com.garririo.kot.KotTestData.*;
import static com.melrenia.TestData.uid;
import static com.melrenia.TestData.picked;
import static org.junit.jupiter.api.Assertions.assertEquals;

class KotViewTest {

    @Test
    void showsTheKotAndDeleteCancelsItsItems() {
        RestroTable table = table("Empty", 0);
        String tea = uid("KV-TEA");
        String bun = uid("KV-BUN");
        // Tea 2 × 60 = 120 plus bun 1 × 25.50 gives a total of 145.50.
        RestroKotMaster kot = kot(table.getId(), picked("I1", tea, 60, 2), picked("I2", bun, 25.5, 1));
        JInternalFrame host = UiTest.host();

        UiTest.onEdt(() -> new WindowOpener(host).OpenDown(new Kot_View(kot.getId())));

        Kot_View screen = UiTest.opened(Kot_View.class);
        // These lookups look for fields showing the KOT serial, the table name, the 145.50 total
        // and the signed-in user's name.
        UiTest.find(screen, JTextField.class, f -> String.valueOf(kot.getKotSLNo()).equals(f.getText()));
        UiTest.find(screen, JTextField.class, f -> table.getTblName().equals(f.getText()));
        UiTest.find(screen, JTextField.class, f -> "145.50".equals(f.getText()));
        UiTest.find(screen, JTextField.class, f -> Application.USER_NAME.equals(f.getText()));
        JTable items = UiTest.find(screen, JTable.class, t -> true);
        assertEquals(2, UiTest.onEdt(() -> items.getRowCount()));

        // DELETE cancels the bun: the KOT and the table keep the tea's 120.00
        select(items, 3, bun);
        // DELETE asks for confirmation, so the Yes answer is queued before the key is sent.
        UiTest.answerNextDialog("Yes");
        UiTest.key(items, "DELETE");
        assertEquals(1, UiTest.onEdt(() -> items.getRowCount()));
        RestroKotMaster master = new FS_KotMasterL().getMaster(kot.getId());
        // 145.50 − 25.50 = 120, with one item left.
        assertEquals(120, master.getTotalAmount());
        assertEquals(1, master.getTotalItem());
        // The table is read from Firestore, where the cancel writes, not from the local copy.
        RestroTable now = tableInFs(table.getId());
        assertEquals("Occupied", now.getStatus());
        assertEquals(120, now.getCurrValue());

        // the last item cancelled leaves nothing pending: the table is empty again
        TestEnv.waitFor("cancel synced", () -> new Db_KotItemsL().getByMaster(kot.getId()).stream()
                .filter(i -> i.getItemName().equals(bun)).allMatch(i -> i.getAmount() == 0));
        select(items, 3, tea);
        UiTest.answerNextDialog("Yes");
        UiTest.key(items, "DELETE");
        // With both items cancelled the total is 0, and the table is Empty with value 0.
        assertEquals(0, new FS_KotMasterL().getMaster(kot.getId()).getTotalAmount());
        now = tableInFs(table.getId());
        assertEquals("Empty", now.getStatus());
        assertEquals(0, now.getCurrValue());
        UiTest.onEdt(() -> screen.dispose());
    }
}
