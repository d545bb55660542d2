/*
 * Shared event channels for restaurant tables: the full table list, the selected table and a
 * single table. The first synchronized get() creates the instance and all three subjects together,
 * so every later caller reaches the same subjects. Being PublishSubjects, they replay nothing to
 * late subscribers.
 */
package com.melrenia.db.rx;

import com.melrenia.db.models.restro.RestroTable;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

public class Rx_RestroTable {

    private static PublishSubject<ArrayList<RestroTable>> restroTables;
    private static PublishSubject<RestroTable> selectedTable;
    private static PublishSubject<RestroTable> table;

    private static Rx_RestroTable observer;

    private Rx_RestroTable() {
    }

    public static synchronized Rx_RestroTable get() {
        if (observer == null) {
            observer = new Rx_RestroTable();
            restroTables = PublishSubject.create();
            selectedTable = PublishSubject.create();
            table = PublishSubject.create();
        }

        return observer;
    }

    public PublishSubject<ArrayList<RestroTable>> getTables() {
        return restroTables;
    }

    public PublishSubject<RestroTable> getSelectedTable() {
        return selectedTable;
    }
    
    /**
     * Separate from getSelectedTable, so a single-table event does not reach selection
     * subscribers.
     */
    public PublishSubject<RestroTable> getTable() {
        return table;
    }
    
}
