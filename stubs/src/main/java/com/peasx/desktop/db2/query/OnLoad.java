/*
 * Stand-in for the maker's desktop framework: receives the result of DbLoader.load.
 */
package com.peasx.desktop.db2.query;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface OnLoad {

    void result(ResultSet rs) throws SQLException;
}
