/*
 * Mirrors inventory items from Firestore into the local database, following the same singleton,
 * cutoff and snapshot flow as the category listener. The query is ordered by updateOn descending
 * and limited to 300 rows, and each row is checked against the company id before it is saved and
 * reported.
 */
package com.melrenia.fs.listen;

import com.melrenia.db.models.inv.InvMaster;
import com.melrenia.db.pull.PullCheck;
import com.melrenia.db.rx.RxSyncNotice;
import com.melrenia.fs.conf.FSCollections;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.Query;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;

import java.util.ArrayList;

public class Fsl_InvMaster {

    /**
     * The cutoff is taken once, when get() first builds the query.
     */
    private static long millis = 0;
    private static Query query;
    private static Fsl_InvMaster invMaster;

    private Fsl_InvMaster() {
    }

    public static Fsl_InvMaster get() {
        if (invMaster == null) {
            invMaster = new Fsl_InvMaster();
            initQuery();
        }
        return invMaster;
    }

    private static void initQuery() {

        millis = new PullCheck().setTable(FSCollections.RESTRO_ITEM_MASTER).getLastUpdate();

        if (millis == 0) {
        }

        Firestore db = FirestoreClient.getFirestore();

        // When more than 300 items changed after millis, only the 300 with the newest updateOn
        // arrive in a snapshot, and older ones are not delivered.
        query = db.collection(FSCollections.RESTRO_ITEM_MASTER)
                .whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                .whereGreaterThan("updateOn", millis)
                .orderBy("updateOn", Query.Direction.DESCENDING)
                .limit(300);


    }

    public void listenChange() {
        this.listenChange(items -> {
        });
    }

    /**
     * The callback receives only rows that passed the company check, in descending updateOn order.
     */
    public void listenChange(FSListeners.OnItemMaster listnr) {

        query.addSnapshotListener((snap, fe) -> {
            if (fe != null) {
                System.err.println("Firestore Error: " + fe.getMessage());
                return;
            }

            RxSyncNotice.pullStart();

            ArrayList<InvMaster> list = new ArrayList<>();

            System.out.println("Change detected in kot items. Change count: " + snap.size() + " rows");

            for (int i = 0; i < snap.size(); i++) {
                QueryDocumentSnapshot qds = snap.getDocuments().get(i);
                InvMaster tbl = qds.toObject(InvMaster.class);
                // The query already filters on this company id, so this check normally passes.
                // Rows that fail it are neither saved nor reported.
                if (tbl.getAppCompanyId().equals(Application.FS_COMPANY_ID)) {
                    new DbUpdater().save(tbl);
                    list.add(tbl);
                }
            }

            listnr.loadChangedItem(list);
            RxSyncNotice.pullStopped();
        });
    }

}
