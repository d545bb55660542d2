/*
 * Mirrors the current company's RESTRO_KOT_ITEMS documents from Firestore into the local database
 * and passes each batch to a callback. get() creates the single instance and, on its first call
 * only, builds a static query whose lower bound is the last pull time recorded for the table.
 * listenChange attaches a snapshot listener to that query. Each snapshot is turned row by row into
 * RestroKotItem objects, which are saved through DbUpdater, collected and handed on, with
 * RxSyncNotice.pullStart and pullStopped around the work. The bound is fixed when the query is
 * built and stays the same for all later snapshots.
 */
package com.melrenia.fs.listen;

import com.melrenia.db.models.restro.RestroKotItem;
import com.melrenia.db.pull.PullCheck;
import com.melrenia.db.rx.RxSyncNotice;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.Query;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.utils.xtra.Duration;

import java.util.ArrayList;

public class Fsl_KotItems {

    private Fsl_KotItems() {

    }
    private static Fsl_KotItems kotItems;

    public static Fsl_KotItems get() {
        if (kotItems == null) {
            kotItems = new Fsl_KotItems();
            initQuery();
        }
        return kotItems;
    }

    private static void initQuery() {

        millis = new PullCheck().setTable("RESTRO_KOT_ITEMS").getLastUpdate();

        // PullCheck returns 0 when no pull is recorded. In that case the first element of
        // Duration.today() becomes the lower bound, so only documents updated after that point
        // match.
        if (millis == 0) {
            millis = Duration.today()[0];
        }

        Firestore db = FirestoreClient.getFirestore();
        // Strictly newer than the watermark, newest first, at most 300 per snapshot: with 450
        // newer documents the 300 latest arrive, so a later change always comes in.
        query = db.collection("RESTRO_KOT_ITEMS")
                .whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                .whereGreaterThan("updateOn", millis)
                .orderBy("updateOn", Query.Direction.DESCENDING)
                .limit(300);
    }

    public void listenChange() {
        // Passes a no-op callback: rows are still written to the local database, and only the
        // hand-off does nothing.
        listenChange((kotItems) -> {
        });
    }

    public void listenChange(FSListeners.OnKotItem listnr) {
        // Each call adds another listener and drops the returned registration, so calling this
        // twice saves every document twice on each change.
        query.addSnapshotListener((snap, fe) -> {
            if (fe != null) {
                System.err.println("Firestore Error: " + fe.getMessage());
                // Returning before pullStart keeps the start and stop notices paired when
                // Firestore reports an error.
                return;
            }
            RxSyncNotice.pullStart();
            ArrayList<RestroKotItem> list = new ArrayList<>();
            System.out.println("Change detected in kot items. Change count: " + snap.size() + " rows");
            // A snapshot carries the whole current query result, up to 300 documents, not only the
            // changed ones, so every row in it is saved again each time.
            for (int i = 0; i < snap.size(); i++) {
                QueryDocumentSnapshot qds = snap.getDocuments().get(i);
                RestroKotItem tbl = qds.toObject(RestroKotItem.class);
                new DbUpdater().save(tbl);

                list.add(tbl);
            }
            listnr.loadChangedKot(list);
            RxSyncNotice.pullStopped();
        });
    }

    /**
     * Assigned once in initQuery and read only there, when the filter is built.
     */
    private static long millis = 0;
    private static Query query;

}
