/*
 * Saves an edited restaurant table to the local database through DbUpdater and passes back its int
 * result.
 */
package com.melrenia.db.rtable.db;

import com.melrenia.db.models.restro.RestroTable;
import com.peasx.desktop.db2.query.DbUpdater;

public class RestroTable_S {
    
    public int update(RestroTable t){
        return new DbUpdater().update(t);
    }
}
