/*
 * Creates a new KOT for one table from a list of picked items. save numbers and creates the master
 * first to get its id, builds one item per picked entry linked to that id, and totals them. It
 * then creates the items, saves the master again with the totals, and marks the table occupied.
 * Each step stops the chain on failure. setRestroTable must be called before save.
 */
package com.melrenia.db.kot.fs;

import com.melrenia.db.models.PickedItem;
import com.melrenia.db.models.restro.RestroKotItem;
import com.melrenia.db.models.restro.RestroKotMaster;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rtable.fs.FSRestroTable_Save;
import com.melrenia.fs.utils.FSUpdate;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.DateTimes;

import java.util.ArrayList;

public class SaveKOT {

    /**
     * The list reference is kept as given, and prepareItem reads it during save.
     */
    public SaveKOT(ArrayList<PickedItem> items) {
        this.items = items;
    }

    public SaveKOT setObserver(Runnable runnable) {
        this.runnable = runnable;
        return this;
    }

    public SaveKOT setRestroTable(RestroTable restroTable) {
        this.restroTable = restroTable;
        return this;
    }

    public SaveKOT setWaiter(String wId, String wName) {
        this.waiterId = wId;
        this.waiterName = wName;
        return this;
    }

    public void save() {
        prepareMaster();
    }

    private void prepareMaster() {

        // The serial is the current highest kotSLNo plus one, read before this master exists.
        long slNo = FS_KotNumber.getKotNo();
        kotMaster = new RestroKotMaster();
        kotMaster.setAppCompanyId(Application.FS_COMPANY_ID);
        kotMaster.setKotSLNo(slNo);
        kotMaster.setWaiterId(waiterId);
        kotMaster.setWaiterName(waiterName);
        kotMaster.setTableId(restroTable.getId());
        kotMaster.setTableName(restroTable.getTblName());
        kotMaster.setIsInnRoom(restroTable.getIsInnRoom());
        kotMaster.setInnBookingId(restroTable.getInnBookingId());
        kotMaster.setLongDate(System.currentTimeMillis());
        kotMaster.setStrDate(DateTimes.getStrDt(System.currentTimeMillis()));
        kotMaster.setUpdateOn(System.currentTimeMillis());

        // The master is created without totals so its generated id can go on each item. An empty
        // id means creation failed and nothing more is written.
        FSUpdate<RestroKotMaster> fs = new FSUpdate<RestroKotMaster>("RESTRO_KOT_MASTER").setModel(kotMaster);
        String masterId = fs.create();
        if (masterId.isEmpty()) {
            return;
        }
        kotMaster.setId(masterId);
        prepareItem();
        calculateTotal();
        saveItems();
    }

    private void prepareItem() {
        // count is 2 for the first item, giving updateOn stamps now+2, now+3, and so on, one per
        // item.
        int count =1;
        for (PickedItem item : items) {
            count++;
            RestroKotItem kot = new RestroKotItem();
            kot.setAppCompanyId(Application.FS_COMPANY_ID);
            kot.setKotMasterId(kotMaster.getId());
            kot.setKotSlNo(kotMaster.getKotSLNo());
            kot.setTableId(this.restroTable.getId());
            kot.setTableName(this.restroTable.getTblName());
            kot.setItemId(item.getItemId());
            kot.setItemName(item.getItemName());
            kot.setQntyBilled(item.getQnty());
            kot.setUnit(item.getUnit());
            kot.setPrice(item.getPrice());
            kot.setAmount(item.getAmount());
            // A new item's isBilled is company id plus table id plus "0"; the cancel paths write
            // the same prefix ending in "2".
            kot.setIsBilled(Application.FS_COMPANY_ID + this.restroTable.getId() + "0");
            kot.setUpdateOn(System.currentTimeMillis()+count);
            kotItems.add(kot);
        }
    }

    private void calculateTotal() {
        double totalA = 0;
        for (RestroKotItem i : kotItems) {
            totalA += i.getAmount();
        }
        // The item count is the number of lines, not the sum of quantities: two lines of 150 and
        // 90 give 2 items and 240.
        kotMaster.setTotalItem(kotItems.size());
        kotMaster.setTotalAmount(totalA);
    }

    private void saveItems() {
        FSUpdate<RestroKotItem> fs = new FSUpdate<>("RESTRO_KOT_ITEMS");
        int count = fs.create(kotItems);
        // updateMaster runs when create reports at least one item created, and it writes the
        // totals computed in calculateTotal.
        if (count > 0) {
            updateMaster();
        }
    }

    private void updateMaster(){
        FSUpdate<RestroKotMaster> fs = new FSUpdate<>("RESTRO_KOT_MASTER").setModel(kotMaster);
        long time = fs.save(kotMaster.getId());
        if(time>0){
            updateTableStatus();
        }
    }
    
    private void updateTableStatus(){
        // The new value adds this KOT's total to the value held by the RestroTable passed in, not
        // a reread one: 300 plus 240 gives 540.
        double totalValue =this.restroTable.getCurrValue()+ kotMaster.getTotalAmount();
        new FSRestroTable_Save().setAsOccupied(restroTable.getId(), totalValue);
    }

    /**
     * Before save, this is the initial empty master. If create fails, the master keeps no id.
     */
    public RestroKotMaster getMaster() {
        return this.kotMaster;
    }

    public ArrayList<RestroKotItem> getKotItems() {
        return this.kotItems;
    }

    public ArrayList<PickedItem> getPickedItems() {
        return this.items;
    }

    ArrayList<PickedItem> items = new ArrayList<>();
    ArrayList<RestroKotItem> kotItems = new ArrayList<>();
    RestroKotMaster kotMaster = new RestroKotMaster();
    RestroTable restroTable;

    String waiterId = "";
    String waiterName = "";
    Runnable runnable;
}
