package com.melrenia.db.vch.db;

import com.melrenia.db.models.vch.VchMaster;
import com.peasx.desktop.db2.query.DbModel;

public class VchMasterL {

    /**
     * A blank VchMaster when no row has the id.
     */
    public VchMaster getMaster(String id) {
        String Q = "SELECT * FROM RESTRO_VCH_MASTER WHERE ID = ? ";
        DbModel<VchMaster> db = new DbModel<>(VchMaster.class);
        db.setQuery(Q);
        db.bindParam(id);
        return db.get();
    }

}
