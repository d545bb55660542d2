/*
 * Stand-in for the maker's desktop framework: the one shared JDBC connection to the local H2
 * database (Application.H2_URL), opened on first use. Listener threads and SwingWorkers share it,
 * so every use of it runs inside synchronized (DbConnection.class).
 */
package com.peasx.desktop.db2.query;

import com.peasx.desktop.conf.Application;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

class DbConnection {

    private static Connection connection;

    static synchronized Connection get() throws SQLException {
        if (connection == null) {
            connection = DriverManager.getConnection(Application.H2_URL);
        }
        return connection;
    }

    /**
     * Prepares the query with the values bound in order (1, 2, ...).
     */
    static synchronized PreparedStatement prepare(String query, List<Object> params) throws SQLException {
        PreparedStatement ps = get().prepareStatement(query);
        for (int i = 0; i < params.size(); i++) {
            ps.setObject(i + 1, params.get(i));
        }
        return ps;
    }
}
