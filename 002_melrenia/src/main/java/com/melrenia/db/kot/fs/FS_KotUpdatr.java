/*
 * Saves KOT masters and items to Firestore through FSUpdate. Each write first stamps the
 * configured company id and a fresh updateOn, and a positive time from save counts as success.
 */
package com.melrenia.db.kot.fs;

import com.melrenia.db.models.restro.RestroKotItem;
import com.melrenia.db.models.restro.RestroKotMaster;
import com.melrenia.fs.utils.FSUpdate;
import com.peasx.desktop.conf.Application;

import java.util.ArrayList;

public class FS_KotUpdatr {

    public boolean updateKotMaster(RestroKotMaster master) {
        master.setAppCompanyId(Application.FS_COMPANY_ID);
        master.setUpdateOn(System.currentTimeMillis());
        FSUpdate<RestroKotMaster> upd = new FSUpdate<>("RESTRO_KOT_MASTER");
        long time = upd.setModel(master).save(master.getId());
        return time > 0;
    }

    public boolean updateKotItem(RestroKotItem item) {
        item.setAppCompanyId(Application.FS_COMPANY_ID);
        item.setUpdateOn(System.currentTimeMillis());
        FSUpdate<RestroKotItem> upd = new FSUpdate<>("RESTRO_KOT_ITEMS").setModel(item);
        long time = upd.save(item.getId());
        return time > 0;
    }

    /**
     * Saves the items one by one and returns how many were saved.
     */
    public int updateKotItems(ArrayList<RestroKotItem> items) {
        // count reaches 6 before the first item, so stamps run now+6, now+7, and so on. They stay
        // distinct within one batch even when the clock has not moved.
        int count = 5;
        int done =0;
        for (RestroKotItem item : items) {
            count++;
            item.setAppCompanyId(Application.FS_COMPANY_ID);
            item.setUpdateOn(System.currentTimeMillis()+count);
            FSUpdate<RestroKotItem> upd = new FSUpdate<>("RESTRO_KOT_ITEMS").setModel(item);
            if (upd.save(item.getId()) > 0) {
                done++;
            }
        }
        return done;
    }
}
