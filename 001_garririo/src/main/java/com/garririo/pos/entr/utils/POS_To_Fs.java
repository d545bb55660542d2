/*
 * Writes the POSComponents voucher to storage through the FS_ updater classes. Each call reads the
 * current master and rows from pos instead of keeping its own copy, so a new instance can be made
 * per operation. A master with an empty id is inserted first, and its new id is pushed back to
 * pos. A master with serial number 0 is numbered when it is saved or bulk-added.
 */
package com.garririo.pos.entr.utils;

import com.melrenia.db.models.vch.VchItem;
import com.melrenia.db.models.vch.VchMaster;
import com.melrenia.db.pos.fs.FS_VchItemUpdatr;
import com.melrenia.db.pos.fs.FS_VchMasterUpdatr;
import com.melrenia.db.vch.db.VchNoUtils;
import com.peasx.desktop.conf.Application;

import java.util.ArrayList;

public class POS_To_Fs {

    VchMaster master;
    ArrayList<VchItem> vchItems;
    POSComponents pos;

    public POS_To_Fs(POSComponents pos) {
        this.pos = pos;
    }

    /**
     * Inserts the master without numbering it, so the voucher number arrives later through
     * saveMaster.
     */
    public String addItem(VchItem item) {
        master = pos.getMaster();
        String masterId = master.getId();
        if (masterId.isEmpty()) {
            masterId = createMaster();
        }
        item.setMasterId(masterId);
        item.setAppCompanyId(Application.FS_COMPANY_ID);
        item.setUpdateOn(System.currentTimeMillis());
        String id = new FS_VchItemUpdatr().insert(item);
        item.setId(id);
        return id;
    }

    /**
     * An empty id means the row was never inserted, so 0 is returned and nothing is written.
     */
    public long updateItem(VchItem item) {
        if (item.getId().isEmpty()) {
            System.out.println("Vch ItemId not found.");
            return 0;
        }
        return new FS_VchItemUpdatr().update(item);

    }

    public long saveItem(VchItem item) {
        if (item.getId().isEmpty()) {
            System.out.println("Vch ItemId not found.");
            return 0;
        }
        return new FS_VchItemUpdatr().update(item);

    }

    public boolean delItem() {
        return true;

    }

    /**
     * A new master is numbered before it is inserted, so the stored record already carries its
     * voucher number. The rows are then stamped with the master and company ids.
     */
    public boolean addAll() {
        master = pos.getMaster();
        vchItems = pos.getItems();
        if (master.getId().isEmpty()) {
            setVchNo();
            createMaster();
            master = pos.getMaster();
        }

        for (int i = 0; i < vchItems.size(); i++) {
            vchItems.get(i).setMasterId(master.getId());
            vchItems.get(i).setAppCompanyId(Application.FS_COMPANY_ID);
        }

        pos.setItems(vchItems);
        return new FS_VchItemUpdatr().insertAll(vchItems);

    }

    public boolean updateAll() {
        vchItems = pos.getItems();
        return new FS_VchItemUpdatr().updateAll(vchItems);
    }

    public boolean saveMaster() {
        master = pos.getMaster();
        setVchNo();
        return new FS_VchMasterUpdatr().update(master);

    }

    /**
     * Example: if the group's next number is 15, slNo becomes 15 and vchNo becomes FISCAL_YEAR, a
     * slash and 15. A nonzero slNo is left alone, so a resave never renumbers.
     */
    private void setVchNo() {

        if (master.getSlNo() == 0) {
            VchNoUtils vchNoUtils = new VchNoUtils();
            long slNo = vchNoUtils.getVchNumber(master.getVchGroup());
            master.setSlNo(slNo);
            master.setVchNo(Application.FISCAL_YEAR + "/" + slNo);
            System.out.println("VchNo: " + master.getSlNo());

        }

    }

    /**
     * Sets the id on this object's master and hands that master back to pos; when called from
     * addItem or addAll, it is the same object pos already holds.
     */
    private String createMaster() {
        String id = new FS_VchMasterUpdatr().insert(master);
        master.setId(id);
        pos.setMaster(master);
        System.out.println("MasterId Generated: " + id);
        return id;
    }

}
