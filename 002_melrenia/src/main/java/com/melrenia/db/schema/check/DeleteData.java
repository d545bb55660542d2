/*
 * Empties RESTRO_KOT_ITEMS one ID at a time. Each ID is deleted through FSUpdate and then from the
 * local table, until the ID query yields an empty string.
 */
package com.melrenia.db.schema.check;

import com.melrenia.fs.utils.FSUpdate;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;

public class DeleteData {

    /**
     * Deletes one row per pass, so the table is empty once getId finds no ID.
     */
    public void delete() {
        String tName = "RESTRO_KOT_ITEMS";
        String _id = getId(tName);
        while (!_id.isEmpty()) {
            new FSUpdate<>(tName).delete(_id);
            // Without this local delete, the next getId would return the same ID and the loop
            // would never end.
            delete(tName, _id);
            _id = getId(tName);
        }

    }
    
    private String getId(String tName) {
        String query = "SELECT ID FROM " + tName;
        DbLoader loader = new DbLoader().setQuery(query);
        return loader.getStringValue(1);
    }
    
    private void delete(String tName, String id) {
        String query = "DELETE FROM " + tName + " WHERE ID = ? "; 
        new DbUpdater().setQuery(query).bindParam(id).execute();
        
    }
}
