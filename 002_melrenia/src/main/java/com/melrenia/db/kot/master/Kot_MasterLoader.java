package com.melrenia.db.kot.master;

import com.melrenia.db.models.restro.RestroKotMaster;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

/**
 * Lists this company's KOTs from the local table. Choose the rows with all, billed or unbilled,
 * then read them with getMasters(). KOT_STATUS "P" is unbilled and "Invoiced" billed; the date
 * lists take LONG_DATE from and to, both ends included, oldest first.
 */
public class Kot_MasterLoader {

    public Kot_MasterLoader all(long from, long to) {
        String Q = "SELECT * FROM RESTRO_KOT_MASTER WHERE APP_COMPANY_ID = ? "
                + "AND LONG_DATE >= ? AND LONG_DATE <= ? ORDER BY LONG_DATE ASC ";
        db.setQuery(Q);
        db.bindParam(Application.FS_COMPANY_ID);
        db.bindParam(from);
        db.bindParam(to);
        return this;
    }

    public Kot_MasterLoader billed(long from, long to) {
        return byStatus(INVOICED, from, to);
    }

    public Kot_MasterLoader unbilled(long from, long to) {
        return byStatus(PENDING, from, to);
    }

    /**
     * The unbilled KOTs of one table, by KOT number.
     */
    public Kot_MasterLoader unbilled(String tableId) {
        String Q = "SELECT * FROM RESTRO_KOT_MASTER WHERE APP_COMPANY_ID = ? "
                + "AND TABLE_ID = ? AND KOT_STATUS = ? ORDER BY KOT_SL_NO ASC ";
        db.setQuery(Q);
        db.bindParam(Application.FS_COMPANY_ID);
        db.bindParam(tableId);
        db.bindParam(PENDING);
        return this;
    }

    public ArrayList<RestroKotMaster> getMasters() {
        return db.getAll();
    }

    private Kot_MasterLoader byStatus(String status, long from, long to) {
        String Q = "SELECT * FROM RESTRO_KOT_MASTER WHERE APP_COMPANY_ID = ? AND KOT_STATUS = ? "
                + "AND LONG_DATE >= ? AND LONG_DATE <= ? ORDER BY LONG_DATE ASC ";
        db.setQuery(Q);
        db.bindParam(Application.FS_COMPANY_ID);
        db.bindParam(status);
        db.bindParam(from);
        db.bindParam(to);
        return this;
    }

    private static final String PENDING = "P";
    private static final String INVOICED = "Invoiced";
    DbList<RestroKotMaster> db = new DbList<>(RestroKotMaster.class);
}
