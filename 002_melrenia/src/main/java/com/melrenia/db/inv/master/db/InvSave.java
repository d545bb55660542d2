/*
 * Deletes the RESTRO_ITEM_MASTER row with the given bound id and returns the int result of
 * DbUpdater.execute.
 */
package com.melrenia.db.inv.master.db;

import com.peasx.desktop.db2.query.DbUpdater;

public class InvSave {

    public int deleteItem(String id) {
        String query = "DELETE FROM RESTRO_ITEM_MASTER WHERE ID = ? ";
        DbUpdater db = new DbUpdater();
        db.setQuery(query);
        db.bindParam(id);
        return db.execute();
    }

}
