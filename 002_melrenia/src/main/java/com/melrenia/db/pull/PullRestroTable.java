/*
 * Registers a Firestore snapshot listener on RESTRO_TABLES for the current company's tables whose
 * updateOn is later than the last local update. Each snapshot the listener receives appends its
 * documents to a list. Entries in that list are saved to the local database and published through
 * Rx_RestroTable.
 */
package com.melrenia.db.pull;

import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rx.RxSyncNotice;
import com.melrenia.db.rx.Rx_RestroTable;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.cloud.firestore.QuerySnapshot;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;

import java.util.ArrayList;

public class PullRestroTable {
    
    private static void pull(){
        
        RxSyncNotice.pullStart();
        
        long updateOn = new PullCheck().setTable("RESTRO_TABLES").getLastUpdate();
        
        ArrayList<RestroTable> tbls = new ArrayList<>();
        
        Firestore db = FirestoreClient.getFirestore();
        
        db.collection("RESTRO_TABLES")
                .whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                .whereGreaterThan("updateOn", updateOn)
                .addSnapshotListener((QuerySnapshot snapshot, com.google.cloud.firestore.FirestoreException err) -> {
                    // The callback runs for every later snapshot too, and each time it adds that
                    // snapshot's full result set to the same list.
                    for (int i = 0; i <snapshot.size(); i++) {
                        QueryDocumentSnapshot qds = snapshot.getDocuments().get(i);

                        RestroTable tbl = qds.toObject(RestroTable.class);
                        tbls.add(tbl);

                    }
                
                });

        if (tbls.isEmpty()) {
            return;
        }

        for (RestroTable tbl : tbls) {
            new DbUpdater().save(tbl);
        }

        RxSyncNotice.pullStopped();
        Rx_RestroTable.get().getTables().onNext(tbls);
    }
    
}
