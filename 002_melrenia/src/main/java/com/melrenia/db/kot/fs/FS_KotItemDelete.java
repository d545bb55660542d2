/*
 * Cancels one item of a KOT. The master, item and table are read from the local SQL tables. The
 * item is zeroed, marked with a trailing "2" and saved to Firestore. The master's total and item
 * count are then recomputed from the reread items and saved, and the table status is reset. Each
 * later step runs only if the previous Firestore save succeeded.
 */
package com.melrenia.db.kot.fs;

import com.melrenia.db.kot.db.Db_KotItemsL;
import com.melrenia.db.kot.db.Db_KotMasterL;
import com.melrenia.db.models.restro.RestroKotItem;
import com.melrenia.db.models.restro.RestroKotMaster;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rtable.db.RestroTable_Loader;
import com.melrenia.db.rtable.fs.FSRestroTable_Save;

import java.util.ArrayList;

public class FS_KotItemDelete {

    public FS_KotItemDelete(String tableId, String kotId, String kItemId) {
        this.tableId = tableId;
        this.kotId = kotId;
        this.kItemId = kItemId;
    }

    public void deleteItem() {
        kotMaster = new Db_KotMasterL().getById(kotId);
        kotItem = new Db_KotItemsL().getById(kItemId);
        rTable = new RestroTable_Loader().getById(tableId);
        saveItem();
    }

    /**
     * The billed quantity moves to the canceled quantity and the amount becomes 0; the item's
     * price is kept.
     */
    private void saveItem() {
        int qnty = kotItem.getQntyBilled();
        kotItem.setQntyBilled(0);
        kotItem.setQntyCanceled(qnty);
        kotItem.setAmount(0);
        kotItem.setIsBilled(kotItem.getAppCompanyId() + kotItem.getTableId() + "2");
        kotItem.setUpdateOn(System.currentTimeMillis());
        boolean success = new FS_KotUpdatr().updateKotItem(kotItem);
        if (success) {
            saveMaster();
        }
    }

    private void saveMaster() {
        // Items are reread from the SQL table rather than Firestore, so this pass sees the local
        // rows.
        kotItems = new Db_KotItemsL().getByMaster(kotId);
        int totalItem = 0;
        double totalValue = 0;
        for (RestroKotItem itm : kotItems) {
            // The canceled item is excluded by id, so totals don't depend on whether the reread
            // shows its zeroed amount; items canceled before ("2") are left out as well. For
            // example, amounts 100, 50 and 30 with the 50 removed give 130 over 2 items.
            if (!itm.getId().equals(kItemId) && !itm.getIsBilled().endsWith("2")) {
                totalValue += itm.getAmount();
                totalItem++;
            }
        }
        // When every item is canceled, the master is saved with 0 items and a 0 total, but its KOT
        // status is left unchanged.
        kotMaster.setTotalAmount(totalValue);
        kotMaster.setTotalItem(totalItem);
        boolean success = new FS_KotUpdatr().updateKotMaster(kotMaster);
        if (success) {
            FSRestroTable_Save tSave = new FSRestroTable_Save();
            tSave.resetTableStatus(tableId);
        }

    }

    String kItemId = "";
    String kotId = "";
    String tableId = "";
    RestroKotItem kotItem;
    RestroKotMaster kotMaster;
    RestroTable rTable;
    ArrayList<RestroKotItem> kotItems = new ArrayList<>();
}
