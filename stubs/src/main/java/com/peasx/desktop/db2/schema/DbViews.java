/*
 * Stand-in for the maker's desktop framework: creates a view of the local H2 database when it
 * is missing.
 */
package com.peasx.desktop.db2.schema;

import com.peasx.desktop.db2.query.DbUpdater;

public class DbViews {

    /**
     * Runs the CREATE VIEW statement as CREATE VIEW IF NOT EXISTS, so running it again leaves
     * the view as it is.
     */
    public void create(String sql) {
        new DbUpdater().setQuery(sql.replaceFirst("(?i)^\\s*CREATE\\s+VIEW\\s+", "CREATE VIEW IF NOT EXISTS ")).execute();
    }
}
