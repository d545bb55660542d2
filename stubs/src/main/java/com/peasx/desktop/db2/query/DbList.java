/*
 * Stand-in for the maker's desktop framework: runs a query on the local H2 database and maps
 * every row to a model (see Result).
 */
package com.peasx.desktop.db2.query;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class DbList<T> {

    private final Class<T> model;
    private String query;
    private final ArrayList<Object> params = new ArrayList<>();

    public DbList(Class<T> model) {
        this.model = model;
    }

    public DbList<T> setQuery(String query) {
        this.query = query;
        return this;
    }

    public DbList<T> bindParam(Object value) {
        params.add(value);
        return this;
    }

    public ArrayList<T> getAll() {
        synchronized (DbConnection.class) {
            try (PreparedStatement ps = DbConnection.prepare(query, params);
                    ResultSet rs = ps.executeQuery()) {
                return new Result<>(model, rs).build().getList();
            } catch (Exception ex) {
                System.out.println("Error: " + ex);
                return new ArrayList<>();
            }
        }
    }
}
