/*
 * Copies the company's RESTRO_VCH_ITEMS documents from Firestore into local VchItem rows as they
 * change. The first get() call creates the instance and a static query bounded by the table's last
 * pull time, or by the first element of Duration.today() when none is recorded. listenChange
 * attaches a snapshot listener that saves each document through DbUpdater, collects the rows and
 * gives them to the callback, with RxSyncNotice.pullStart and pullStopped around the work. The
 * bound is set once and not updated afterwards.
 */
package com.melrenia.fs.listen;

import com.melrenia.db.models.vch.VchItem;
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

public class Fsl_VchItem {

    private Fsl_VchItem() {

    }

    private static Fsl_VchItem vchItem;

    public static Fsl_VchItem get() {
        if (vchItem == null) {
            vchItem = new Fsl_VchItem();
            initQuery();
        }
        return vchItem;
    }

    private static void initQuery() {

        millis = new PullCheck().setTable("RESTRO_VCH_ITEMS").getLastUpdate();

        if (millis == 0) {
            // A zero from PullCheck means no recorded pull, so the query starts from the first
            // element of Duration.today().
            millis = Duration.today()[0];
        }

        Firestore db = FirestoreClient.getFirestore();
        // Capped at 100 per snapshot: with 230 newer documents, the 100 with the highest
        // updateOn arrive.
        query = db.collection("RESTRO_VCH_ITEMS")
                .whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                .whereGreaterThan("updateOn", millis)
                .orderBy("updateOn", Query.Direction.DESCENDING)
                .limit(100);
    }

    public void listenChange() {
        // No-op callback; rows are saved locally all the same.
        listenChange((items) -> {
        });
    }

    public void listenChange(FSListeners.OnVchItem listnr) {

        // Each call registers another listener without keeping its handle, so duplicates cannot be
        // removed here.
        query.addSnapshotListener((snap, fe) -> {
            if (fe != null) {
                System.err.println("Firestore Error: " + fe.getMessage());
                // The early return skips pullStart, so a failed snapshot sends no sync notices.
                return;
            }
            RxSyncNotice.pullStart();
            ArrayList<VchItem> list = new ArrayList<>();
            System.out.println("Change detected in RESTRO_VCH_ITEMS. Change count: " + snap.size() + " rows");
            // The snapshot is the full query result, up to 100 documents, so every row is written
            // again each time.
            for (int i = 0; i < snap.size(); i++) {
                QueryDocumentSnapshot qds = snap.getDocuments().get(i);
                VchItem tbl = qds.toObject(VchItem.class);
                new DbUpdater().save(tbl);
                list.add(tbl);
            }
            listnr.loadChangedItem(list);
            RxSyncNotice.pullStopped();
        });
    }

    /**
     * Holds the bound used by the query filter; read only in initQuery.
     */
    private static long millis = 0;
    private static Query query;

}
