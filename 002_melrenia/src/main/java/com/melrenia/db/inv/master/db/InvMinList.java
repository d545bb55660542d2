package com.melrenia.db.inv.master.db;

import com.melrenia.db.models.inv.InvMaster;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

/**
 * Lists of this company's active items. Every list but latest() is sorted by item name.
 */
public class InvMinList {

    public ArrayList<InvMaster> all() {
        return list("", "ITEM_NAME ASC");
    }

    /**
     * The 50 items changed most recently, newest first.
     */
    public ArrayList<InvMaster> latest() {
        return list("", "UPDATE_ON DESC LIMIT 50");
    }

    /**
     * Items whose code or name contains the text, in any letter case.
     */
    public ArrayList<InvMaster> search(String text) {
        String like = "%" + text.toUpperCase() + "%";
        return list("AND (UPPER(ITEM_CODE) LIKE ? OR UPPER(ITEM_NAME) LIKE ?) ", "ITEM_NAME ASC", like, like);
    }

    public ArrayList<InvMaster> byCategory(String categoryId) {
        return list("AND CATEGORY_ID = ? ", "ITEM_NAME ASC", categoryId);
    }

    public ArrayList<InvMaster> byGroup(String groupId) {
        return list("AND GROUP_ID = ? ", "ITEM_NAME ASC", groupId);
    }

    private ArrayList<InvMaster> list(String filter, String order, Object... values) {
        String Q = "SELECT * FROM RESTRO_ITEM_MASTER WHERE APP_COMPANY_ID = ? AND IS_ACTIVE = ? "
                + filter + "ORDER BY " + order;
        DbList<InvMaster> db = new DbList<>(InvMaster.class);
        db.setQuery(Q);
        db.bindParam(Application.FS_COMPANY_ID);
        db.bindParam("Y");
        for (Object value : values) {
            db.bindParam(value);
        }
        return db.getAll();
    }

}
