package com.melrenia.db.inv.master.db;

import com.melrenia.db.models.inv.InvMaster;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

public class InvPOSList {

    /**
     * This company's active items whose code equals the text (a scanned code) or whose name
     * contains it, in any letter case; sorted by name.
     */
    public ArrayList<InvMaster> getItemsWithCodeOrName(String text) {
        String Q = "SELECT * FROM RESTRO_ITEM_MASTER WHERE APP_COMPANY_ID = ? AND IS_ACTIVE = ? "
                + "AND (UPPER(ITEM_CODE) = ? OR UPPER(ITEM_NAME) LIKE ?) ORDER BY ITEM_NAME ASC ";
        DbList<InvMaster> db = new DbList<>(InvMaster.class);
        db.setQuery(Q);
        db.bindParam(Application.FS_COMPANY_ID);
        db.bindParam("Y");
        db.bindParam(text.toUpperCase());
        db.bindParam("%" + text.toUpperCase() + "%");
        return db.getAll();
    }

}
