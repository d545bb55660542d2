/*
 * Loads the RestroTable list from RestroTable_Loader on the first call only, then hands back that
 * same cached list on every later call.
 */
package com.garririo.dboard.utils;

import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rtable.db.RestroTable_Loader;

import java.util.ArrayList;

public class RestroTablesLoader {

    public static ArrayList<RestroTable> tList;

    public static ArrayList<RestroTable> getRestroTables() {
        if (tList == null) {
            tList = new RestroTable_Loader().getTables();
        }
        return tList;
    }

}
