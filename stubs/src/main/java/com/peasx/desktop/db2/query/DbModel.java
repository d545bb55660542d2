/*
 * Stand-in for the maker's desktop framework: runs a query on the local H2 database and gives
 * the first row as a model, or a new blank model when no row matches (callers use it unchecked).
 */
package com.peasx.desktop.db2.query;

import java.util.ArrayList;

public class DbModel<T> {

    private final Class<T> model;
    private final DbList<T> rows;

    public DbModel(Class<T> model) {
        this.model = model;
        this.rows = new DbList<>(model);
    }

    public DbModel<T> setQuery(String query) {
        rows.setQuery(query);
        return this;
    }

    public DbModel<T> bindParam(Object value) {
        rows.bindParam(value);
        return this;
    }

    public T get() {
        ArrayList<T> list = rows.getAll();
        if (!list.isEmpty()) {
            return list.get(0);
        }
        try {
            return model.getDeclaredConstructor().newInstance();
        } catch (Exception ex) {
            System.out.println("Error: " + ex);
            return null;
        }
    }
}
