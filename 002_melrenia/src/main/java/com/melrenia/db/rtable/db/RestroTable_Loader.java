/*
 * Reads restaurant tables from the local RESTRO_TABLES table: all of them, by type, or by id. The
 * lists come back sorted by table name.
 */
package com.melrenia.db.rtable.db;

import com.melrenia.db.models.restro.RestroTable;
import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbModel;

import java.util.ArrayList;

public class RestroTable_Loader {

    public ArrayList<RestroTable> getTables() {

        String q = "SELECT * FROM RESTRO_TABLES ORDER BY TBL_NAME ASC ";
        DbList<RestroTable> db = new DbList(RestroTable.class);
        db.setQuery(q);
        return db.getAll();
    }

    public ArrayList<RestroTable> getByType(String type) {

        String q = "SELECT * FROM RESTRO_TABLES WHERE TBL_TYPE = ? ORDER BY TBL_NAME ASC ";
        DbList<RestroTable> db = new DbList(RestroTable.class);
        db.setQuery(q);
        db.bindParam(type);

        // Only the by-type list is filtered, so getTables still returns inn rooms that have no
        // booking.
        return getFilterRooms(db.getAll());
    }

    public RestroTable getById(String id) {

        String q = "SELECT * FROM RESTRO_TABLES WHERE ID = ? ";
        DbModel<RestroTable> db = new DbModel(RestroTable.class);
        db.setQuery(q);
        db.bindParam(id);
        return db.get();
    }

    // drops inn rooms that have no booking
    private ArrayList<RestroTable> getFilterRooms(ArrayList<RestroTable> t) {

        // Works on a copy so the caller's list is left unchanged.
        ArrayList<RestroTable> tables = new ArrayList<>(t);

        int count = tables.size() - 1;
        // Walking from the end keeps removals from shifting rows not yet checked. Going forward,
        // removing index 1 of [A,B,C] would move C into index 1 and skip it.
        for (int i = count; i >= 0; i--) {

            if (tables.get(i).getIsInnRoom().equals("YES") && tables.get(i).getInnBookingId().isEmpty()) {
                tables.remove(i);
            }

        }

        return tables;
    }

}
