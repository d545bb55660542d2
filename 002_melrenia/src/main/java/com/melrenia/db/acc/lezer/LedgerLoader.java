package com.melrenia.db.acc.lezer;

import com.melrenia.db.models.acc.Ledgers;
import com.peasx.desktop.db2.query.DbModel;

public class LedgerLoader {

    /**
     * A blank Ledgers when no row has the id.
     */
    public Ledgers getById(String id) {
        String Q = "SELECT * FROM RESTRO_LEDGER_MASTER WHERE ID = ? ";
        DbModel<Ledgers> db = new DbModel<>(Ledgers.class);
        db.setQuery(Q);
        db.bindParam(id);
        return db.get();
    }

}
