/*
 * Reads KOT master rows from the RESTRO_KOT_MASTER SQL table. getPending lists one table's
 * masters, and getById fetches a single row by ID.
 */
package com.melrenia.db.kot.db;

import com.melrenia.db.models.restro.RestroKotMaster;
import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbModel;

import java.util.ArrayList;

public class Db_KotMasterL {

    public ArrayList<RestroKotMaster> getPending(String tableId) {
        String Q = "SELECT * FROM RESTRO_KOT_MASTER WHERE TABLE_ID = ? AND KOT_STATUS = ? ";
        DbList<RestroKotMaster> db = new DbList<>(RestroKotMaster.class);
        db.setQuery(Q);
        db.bindParam(tableId);
        // The status is bound as a parameter, so only masters with KOT_STATUS exactly "P" are
        // returned.
        db.bindParam("P");
        return db.getAll();
    }

    public RestroKotMaster getById(String id) {
        String Q = "SELECT * FROM RESTRO_KOT_MASTER WHERE ID = ? ";
        DbModel<RestroKotMaster> db = new DbModel<>(RestroKotMaster.class);
        db.setQuery(Q);
        db.bindParam(id);
        return db.get();
    }

}
