/*
 * Copies this company's new or changed item groups and categories from Firestore into the local
 * table. The newest local UPDATE_ON serves as the watermark, so each run fetches only later
 * changes.
 */
package com.melrenia.db.pull;

import com.melrenia.db.models.inv.InvCategory;
import com.melrenia.fs.conf.FSCollections;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.cloud.firestore.QuerySnapshot;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;

import java.util.concurrent.ExecutionException;

public class PullInvCategory {

    /**
     * Saves locally this company's item groups and categories changed since the newest one held
     * locally.
     */
    public static void pull() {

        // An empty local table gives 0, so the first run fetches every document whose updateOn is
        // above 0.
        long updateOn = new PullCheck().setTable(FSCollections.RESTRO_ITEM_CATEGORY).getLastUpdate();
        try {
            QuerySnapshot snapshot = FirestoreClient.getFirestore().collection(FSCollections.RESTRO_ITEM_CATEGORY)
                    .whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                    .whereGreaterThan("updateOn", updateOn)
                    .get().get();
            for (QueryDocumentSnapshot qds : snapshot.getDocuments()) {
                new DbUpdater().save(qds.toObject(InvCategory.class));
            }
        } catch (InterruptedException | ExecutionException ex) {
            // A failure only prints and returns; nothing is saved, so the next call retries from
            // the same watermark.
            System.out.println("Error: " + ex.toString());
        }
    }
}
