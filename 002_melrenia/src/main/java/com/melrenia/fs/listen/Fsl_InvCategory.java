/*
 * Keeps item categories in sync from Firestore. get() builds the singleton and its query once,
 * using the last pull time as the cutoff. Each snapshot then saves every category to the local
 * database and passes the list to the callback, between the pullStart and pullStopped notices.
 */
package com.melrenia.fs.listen;

import com.melrenia.db.models.inv.InvCategory;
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

public class Fsl_InvCategory {
    /**
     * The cutoff is set once, in initQuery, so later snapshots still use the original lower bound.
     */
    private static long millis = 0;
    private static Query query;
    private static Fsl_InvCategory invCategory;

    private Fsl_InvCategory() {
    }

    public static Fsl_InvCategory get() {
        if (invCategory == null) {
            invCategory = new Fsl_InvCategory();
            initQuery();
        }
        return invCategory;
    }

    /**
     * Firestore needs the first orderBy on the inequality field, so updateOn must stay first. With
     * descending order and limit 300, a snapshot holds at most the 300 latest changes after millis.
     */
    private static void initQuery() {

        millis = new PullCheck().setTable(FSCollections.RESTRO_ITEM_CATEGORY).getLastUpdate();

        // With millis at 0, the query matches every category of the company, still capped at 300.
        if (millis == 0) {
        }

        Firestore db = FirestoreClient.getFirestore();

        query = db.collection(FSCollections.RESTRO_ITEM_CATEGORY)
                .whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                .whereGreaterThan("updateOn", millis)
                .orderBy("updateOn", Query.Direction.DESCENDING)
                .limit(300);


    }

    /**
     * The callback ignores the list, so only the local saves and the sync notices take effect.
     */
    public void listenChange() {
        this.listenChange(items -> {
        });
    }

    public void listenChange(FSListeners.OnItemCategory listnr) {

        // Each snapshot carries all current matches, so a category saved earlier is saved again on
        // every later snapshot.
        query.addSnapshotListener((snap, fe) -> {
            if (fe != null) {
                System.err.println("Firestore Error: " + fe.getMessage());
                return;
            }

            RxSyncNotice.pullStart();

            ArrayList<InvCategory> list = new ArrayList<>();

            System.out.println("Change detected in kot items. Change count: " + snap.size() + " rows");

            for (int i = 0; i < snap.size(); i++) {
                QueryDocumentSnapshot qds = snap.getDocuments().get(i);
                InvCategory tbl = qds.toObject(InvCategory.class);
                // Each row is saved before the callback runs, so the callback sees the categories
                // already stored locally.
                new DbUpdater().save(tbl);
                list.add(tbl);
            }

            listnr.loadChangedItem(list);
            RxSyncNotice.pullStopped();
        });
    }

}
