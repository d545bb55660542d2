/*
 * Reads KOT item rows from the RESTRO_KOT_ITEMS SQL table with bound parameters. getByMaster lists
 * all items of one master by KOT_MASTER_ID, and getById returns one item through DbModel.
 */
package com.melrenia.db.kot.db;

import com.melrenia.db.models.restro.RestroKotItem;
import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbModel;

import java.util.ArrayList;

public class Db_KotItemsL {

    public ArrayList<RestroKotItem> getByMaster(String masterId) {
        String Q = "SELECT * FROM RESTRO_KOT_ITEMS WHERE KOT_MASTER_ID = ? ";
        DbList<RestroKotItem> db = new DbList<>(RestroKotItem.class);
        db.setQuery(Q);
        db.bindParam(masterId);
        return db.getAll();
    }

    public RestroKotItem getById(String id) {
        String Q = "SELECT * FROM RESTRO_KOT_ITEMS WHERE ID = ? ";
        DbModel<RestroKotItem> db = new DbModel<>(RestroKotItem.class);
        db.setQuery(Q);
        db.bindParam(id);
        return db.get();
    }

}
