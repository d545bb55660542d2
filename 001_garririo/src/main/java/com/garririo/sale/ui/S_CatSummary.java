/*
 * Shows the sold-category summary for the period chosen in the inherited report screen. loadData
 * reads the period and fetches the rows through VchItemsL on a background worker. done() then
 * passes them, on the event thread, to setItems, setTableItems and setTotal in that order. The
 * first load starts after 800 ms; done() sets delay to 0, so any later call runs at once.
 */
package com.garririo.sale.ui;

import com.melrenia.db.models.vch.VchItem;
import com.melrenia.db.vch.db.VchItemsL;
import com.garririo.xrpts.items.CatsSummary;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

public class S_CatSummary extends CatsSummary {

    public S_CatSummary() {

    }

   
    @Override
    public void setHeadline() {
        setHeadlineText("SOLD CATEGORY SUMMARY");
    }

    @Override
    public void onTKeyEnter(String groupId) {
       
    }

    @Override
    public void loadData() {
        
        SwingWorker<Void, Void> task = new SwingWorker<>() {
            @Override
            protected Void doInBackground() throws Exception {
                long[] period = getPeriod();
                iList = new VchItemsL().getSoldCatsSummary(period);
                return null;
            }

            @Override
            protected void done() {
                setItems(iList);
                setTableItems();
                setTotal();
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

    

    /**
     * Starting delay in milliseconds for the next loadData call.
     */
    long delay = 800;
    ArrayList<VchItem> iList = new ArrayList<>();
}
