/*
 * Seeds RESTRO_LEDGER_MASTER with default ledgers. It stops if DefData_Checker finds local data
 * and calls pull() if the data already exists online. Otherwise it copies the defaults from
 * Default_DataLoader through FSUpdate.create.
 */
package com.melrenia.db.schema.ddata;

import com.melrenia.db.models.acc.Ledgers;
import com.melrenia.fs.utils.FSUpdate;

import java.util.ArrayList;

public class Default_Data__LedgerMaster {

    public void InsertDefaultData() {

        boolean localExist = new DefData_Checker("RESTRO_LEDGER_MASTER").exists();
        if (localExist) {
            System.out.println("Default data already inserted local database...");
            return;
        }

        checkOnline();
    }

    private void checkOnline() {

        boolean onlineExists = new DefData_Checker("RESTRO_LEDGER_MASTER").existsInFs();
        if (onlineExists) {
            System.out.println("Default data found in server... Data will be pulled.");
            pull();
        } else {
            insertOnline();
        }

    }

    private void insertOnline() {

        ArrayList<Ledgers> list = new Default_DataLoader().getLedgerMaster();
        // An empty list, from an empty collection or a failed fetch, writes nothing.
        if (list.isEmpty()) {
            return;
        }

        FSUpdate<Ledgers> db = new FSUpdate<>("RESTRO_LEDGER_MASTER");
        int rows = db.create(list);
        
        // pull() is reached here only when create reports at least one row.
        if (rows > 0) {
            pull();
        }

    }

    private void pull() {

    }

}
