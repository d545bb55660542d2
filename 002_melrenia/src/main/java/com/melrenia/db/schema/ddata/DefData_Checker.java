package com.melrenia.db.schema.ddata;

import com.google.cloud.firestore.QuerySnapshot;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbLoader;

import java.util.concurrent.ExecutionException;

/**
 * Tells whether a table already holds data, locally or in Firestore (the collection of the same
 * name).
 */
public class DefData_Checker {

    public DefData_Checker(String table) {
        this.table = table;
    }

    /**
     * True when the local table has at least one row.
     */
    public boolean exists() {
        String query = "SELECT COUNT(*) FROM " + table;
        String count = new DbLoader().setQuery(query).getStringValue(1);
        return !count.isEmpty() && Long.parseLong(count) > 0;
    }

    /**
     * True when this company has at least one document in the collection. A failed or
     * interrupted query is printed and gives false.
     */
    public boolean existsInFs() {
        try {
            QuerySnapshot snap = FirestoreClient.getFirestore().collection(table)
                    .whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                    .limit(1)
                    .get().get();
            return !snap.isEmpty();
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return false;
    }

    String table;
}
