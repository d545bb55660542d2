/*
 * Counts this company's active rows in RESTRO_ITEM_MASTER with one parameterised query and turns
 * the text result into an int.
 */
package com.melrenia.db.inv.master.db;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbLoader;

public class InvCounter {

    /**
     * The number of this company's active items.
     */
    public int getTotalItem() {
        String Q = "SELECT COUNT(*) FROM RESTRO_ITEM_MASTER WHERE APP_COMPANY_ID = ? AND IS_ACTIVE = ? ";
        String count = new DbLoader().setQuery(Q)
                .bindParam(1, Application.FS_COMPANY_ID)
                .bindParam(2, "Y")
                .getStringValue(1);
        // An empty string from the loader counts as 0 instead of reaching parseInt, which would
        // throw on it.
        return count.isEmpty() ? 0 : Integer.parseInt(count);
    }

}
