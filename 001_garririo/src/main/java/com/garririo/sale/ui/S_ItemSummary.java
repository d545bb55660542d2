/*
 * Shows the sold-item summary for the period chosen in the inherited report screen. loadData
 * fetches the rows through VchItemsL on a background worker. done() then hands them, on the event
 * thread, to setItemList, setTableItems and setTotals in that order. The first load waits 800 ms,
 * and once a load has succeeded, later loads run at once.
 */
package com.garririo.sale.ui;

import com.melrenia.db.models.vch.VchItem;
import com.melrenia.db.vch.db.VchItemsL;
import com.garririo.xrpts.items.ItemSummary;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

public class S_ItemSummary extends ItemSummary {

    public S_ItemSummary() {

    }

    @Override
    public void setHeadline() {
        setHeadlineText("SOLD ITEM SUMMARY");
    }

    @Override
    public void loadData() {

        SwingWorker<Void, Void> task = new SwingWorker<>() {
            @Override
            protected Void doInBackground() throws Exception {
                long[] period = getPeriod();
                iList = new VchItemsL().getSoldItemSummary(period);
                return null;
            }

            @Override
            protected void done() {
                // get() rethrows any failure from doInBackground; on failure a dialog is shown and
                // the method returns before delay is cleared, so the next load again waits 800 ms.
                try {
                    get();
                } catch (InterruptedException | ExecutionException ex) {
                    JOptionPane.showMessageDialog(S_ItemSummary.this, "Items not loaded.");
                    return;
                }
                setItemList(iList);
                setTableItems();
                setTotals();
                delay = 0;
            }
        };
        ScheduledExecutorService schd = Executors.newSingleThreadScheduledExecutor();
        schd.schedule(task, delay, TimeUnit.MILLISECONDS);
        schd.shutdown();
    }

    @Override
    public void print() {

    }

    @Override
    public void onEnter(String itemId) {

    }

    long delay = 800;
    ArrayList<VchItem> iList = new ArrayList<>();
}
