/*
 * Each selector sets its SQL on the one DbList and binds values in the order of its placeholders,
 * company id first. For debtors and creditors, the two group ids fill the IN list.
 */
package com.melrenia.db.acc.lezer;

import com.melrenia.db.models.acc.LedgerGroupIds;
import com.melrenia.db.models.acc.Ledgers;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

/**
 * Lists this company's ledgers by group, sorted by name. Choose the rows with one of the get...By
 * calls, then read them with get().
 */
public class LedgerList {

    public LedgerList getDebtorNCreditor() {
        String Q = "SELECT * FROM RESTRO_LEDGER_MASTER WHERE APP_COMPANY_ID = ? AND GROUP_ID IN (?, ?) "
                + "ORDER BY LEDGER_NAME ASC ";
        db.setQuery(Q);
        db.bindParam(Application.FS_COMPANY_ID);
        db.bindParam(LedgerGroupIds.SUNDRY_DEBTORS);
        db.bindParam(LedgerGroupIds.SUNDRY_CREDITORS);
        return this;
    }

    public LedgerList getByGroup(long groupId) {
        String Q = "SELECT * FROM RESTRO_LEDGER_MASTER WHERE APP_COMPANY_ID = ? AND GROUP_ID = ? "
                + "ORDER BY LEDGER_NAME ASC ";
        db.setQuery(Q);
        db.bindParam(Application.FS_COMPANY_ID);
        db.bindParam(groupId);
        return this;
    }

    public ArrayList<Ledgers> get() {
        return db.getAll();
    }

    /**
     * Shared by every call, so a query must be chosen before get() runs it.
     */
    DbList<Ledgers> db = new DbList<>(Ledgers.class);
}
