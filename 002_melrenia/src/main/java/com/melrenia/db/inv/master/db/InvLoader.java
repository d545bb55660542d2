package com.melrenia.db.inv.master.db;

import com.melrenia.db.models.inv.InvMaster;
import com.peasx.desktop.db2.query.DbModel;

public class InvLoader {

    /**
     * A blank InvMaster when no row has the id.
     */
    public InvMaster getInventory(String id) {
        String Q = "SELECT * FROM RESTRO_ITEM_MASTER WHERE ID = ? ";
        DbModel<InvMaster> db = new DbModel<>(InvMaster.class);
        db.setQuery(Q);
        db.bindParam(id);
        return db.get();
    }

}
