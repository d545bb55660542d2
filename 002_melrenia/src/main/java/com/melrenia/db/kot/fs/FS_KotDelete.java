/*
 * Cancels a whole KOT in Firestore. delete loads the master and its items, then stops if the
 * master has no id or already has an invoice id. Otherwise it zeroes every item and the master
 * total and marks the master "DELETED". It saves the master and then the items, and recomputes the
 * table's value from its remaining pending masters. The fields carry state between these steps.
 */
package com.melrenia.db.kot.fs;

import com.melrenia.db.models.restro.RestroKotItem;
import com.melrenia.db.models.restro.RestroKotMaster;
import com.melrenia.db.rtable.fs.FSRestroTable_Save;

import java.util.ArrayList;

public class FS_KotDelete {

    public FS_KotDelete(String id) {
        this.id = id;
    }

    public void delete() {
        master = new FS_KotMasterL().getMaster(id);
        items = new FS_KotItemL().getByMasterId(id);

        if (!savable()) {
            return;
        }

        recalculate();
        startDelete();
    }

    private void recalculate() {
        canceledItems = new ArrayList<>();
        int count = 1;
        for (RestroKotItem item : items) {
            count++;
            int qnty = item.getQntyBilled();
            item.setQntyCanceled(qnty);
            item.setQntyBilled(0);
            item.setPrice(0);
            item.setAmount(0);
            // The trailing "2" after company and table id marks the item as canceled;
            // FS_KotItemDelete skips items ending in "2".
            item.setIsBilled(item.getAppCompanyId() + item.getTableId() + "2");
            // count is 2 for the first item, so stamps run now+2, now+3, and so on, keeping each
            // item's updateOn distinct.
            item.setUpdateOn(System.currentTimeMillis() + count);
            canceledItems.add(item);
        }
        master.setTotalAmount(0);
        master.setKotStatus("DELETED");
    }

    /**
     * Items are written and the table is reset only after the master update succeeds.
     */
    private void startDelete() {
        FS_KotUpdatr update = new FS_KotUpdatr();
        boolean deleted = update.updateKotMaster(master);
        if (deleted) {
            update.updateKotItems(canceledItems);
            resetTable();
        }
    }

    /**
     * The deleted master no longer has status "P", so only other pending masters are summed. For
     * example, 120 and 80 leave the table occupied at 200, and a sum of 0 clears it.
     */
    private void resetTable() {
        double value = 0;
        FS_KotMasterL fs = new FS_KotMasterL();
        masters = fs.getPending(master.getTableId());
        for (RestroKotMaster mst : masters) {
            value += mst.getTotalAmount();
        }
        if (value == 0) {
            FSRestroTable_Save tblSave = new FSRestroTable_Save();
            tblSave.clearTable(master.getTableId());
        } else {
            FSRestroTable_Save tblSave = new FSRestroTable_Save();
            tblSave.setAsOccupied(master.getTableId(), value);
        }
    }

    /**
     * An empty id means getMaster found no document; a non-empty invoice id also stops the delete.
     */
    private boolean savable() {
        if (master.getId().isEmpty()) {
            return false;
        }
        if (master.getInvoiceId().length() > 0) {
            return false;
        }
        return true;
    }

    String id = "";
    RestroKotMaster master = new RestroKotMaster();
    ArrayList<RestroKotItem> items = new ArrayList<>();
    ArrayList<RestroKotItem> canceledItems = new ArrayList<>();
    ArrayList<RestroKotMaster> masters = new ArrayList<>();

}
