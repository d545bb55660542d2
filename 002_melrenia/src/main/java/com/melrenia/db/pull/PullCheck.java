package com.melrenia.db.pull;

import com.peasx.desktop.db2.query.DbLoader;

/**
 * The watermark of a pull: the newest UPDATE_ON already in a local table.
 */
public class PullCheck {

    public PullCheck setTable(String table) {
        this.table = table;
        return this;
    }

    /**
     * MAX(UPDATE_ON) of the table, or 0 when the table has no row.
     */
    public long getLastUpdate() {
        String query = "SELECT MAX(UPDATE_ON) FROM " + table;
        String value = new DbLoader().setQuery(query).getStringValue(1);
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }

    String table = "";
}
