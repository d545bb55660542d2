/*
 * Reads rows of the RESTRO_KOT_ITEMS table into lists of RestroKotItem by two routes. getKotItems
 * runs at once and filters on KOT_MASTER_ID. The IS_BILLED route needs two calls in order:
 * load_Unbilled stores a prepared DbLoader in the loader field and returns this, then getItems
 * runs it. Until load_Unbilled has been called, loader is null.
 */
package com.melrenia.db.kot.item;

import com.melrenia.db.models.restro.RestroKotItem;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

public class KotItem_Loader {

    /**
     * Only prepares the query; it runs later in getItems. The one parameter is the company id,
     * the table id and "0" joined into a single string.
     */
    public KotItem_Loader load_Unbilled(String tableId) {

        loader = new DbLoader().setQuery(UNBILLED)
                .bindParam(1, Application.FS_COMPANY_ID + tableId + "0");
        return this;
    }

    public ArrayList<RestroKotItem> getKotItems(String masterId) {

        String query = SELECT_ALL + " WHERE KOT_MASTER_ID = ? ";

        DbList<RestroKotItem> db = new DbList<>(RestroKotItem.class);
        db.setQuery(query);
        db.bindParam(masterId);
        return db.getAll();

    }

    public ArrayList<RestroKotItem> getItems() {

        // kotItemList is replaced only inside this callback, so the method returns whatever the
        // field holds when load returns; if no callback has run, that is the empty list it started
        // with.
        loader.load(new OnLoad() {

            @Override
            public void result(ResultSet rs) {

                Result<RestroKotItem> res = new Result<>(RestroKotItem.class, rs).build();
                kotItemList = res.getList();
            }
        });
        return kotItemList;
    }

    ArrayList<RestroKotItem> kotItemList = new ArrayList<>();

    DbLoader loader;
    private static final String TABLE_NAME = "RESTRO_KOT_ITEMS";
    private static final String SELECT_ALL = "SELECT * FROM " + TABLE_NAME;
    private static final String UNBILLED = "SELECT * FROM " + TABLE_NAME + " WHERE IS_BILLED = ?";

}
