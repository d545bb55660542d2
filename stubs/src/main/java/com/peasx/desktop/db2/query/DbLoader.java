/*
 * Stand-in for the maker's desktop framework: runs a query on the local H2 database and hands
 * the ResultSet to a callback. Values are bound by their 1-based index.
 */
package com.peasx.desktop.db2.query;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.TreeMap;

public class DbLoader {

    private String query;
    private final TreeMap<Integer, Object> params = new TreeMap<>();

    public DbLoader setQuery(String query) {
        this.query = query;
        return this;
    }

    public DbLoader bindParam(int index, Object value) {
        params.put(index, value);
        return this;
    }

    public void load(OnLoad onLoad) {
        synchronized (DbConnection.class) {
            // the TreeMap hands the values on in index order
            try (PreparedStatement ps = DbConnection.prepare(query, new ArrayList<>(params.values()))) {
                try (ResultSet rs = ps.executeQuery()) {
                    onLoad.result(rs);
                }
            } catch (Exception ex) {
                System.out.println("Error: " + ex);
            }
        }
    }

    /**
     * The first row's value of the column (1-based) as text; "" when there is no row.
     */
    public String getStringValue(int column) {
        StringBuilder value = new StringBuilder();
        load(rs -> {
            if (rs.next() && rs.getObject(column) != null) {
                value.append(rs.getObject(column));
            }
        });
        return value.toString();
    }
}
