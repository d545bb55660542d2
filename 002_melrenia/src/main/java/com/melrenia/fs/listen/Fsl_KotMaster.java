/*
 * Keeps the local RESTRO_KOT_MASTER table in step with the company's Firestore documents. The
 * first get() call creates the instance and builds one static query from the table's last recorded
 * pull time. Every listenChange call then attaches a snapshot listener to it. For each snapshot,
 * documents become RestroKotMaster objects, which are saved locally through DbUpdater, gathered
 * into a list and passed to the callback, with RxSyncNotice.pullStart and pullStopped around the
 * work. The lower bound is not advanced after construction.
 */
package com.melrenia.fs.listen;

import com.melrenia.db.models.restro.RestroKotMaster;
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

public class Fsl_KotMaster {

    private Fsl_KotMaster() {

    }
    private static Fsl_KotMaster kotMaster;

    public static Fsl_KotMaster get() {
        if (kotMaster == null) {
            kotMaster = new Fsl_KotMaster();
            initQuery();
        }
        return kotMaster;
    }

    private static void initQuery() {

        millis = new PullCheck().setTable("RESTRO_KOT_MASTER").getLastUpdate();

        // A stored value of 0 means no earlier pull, so the first element of Duration.today() is
        // used as the lower bound instead.
        if (millis == 0) {
            millis = Duration.today()[0];
        }

        Firestore db = FirestoreClient.getFirestore();
        // Cap of 100 per snapshot: with 250 documents newer than the watermark, the 100 latest
        // by updateOn arrive.
        query = db.collection("RESTRO_KOT_MASTER")
                .whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                .whereGreaterThan("updateOn", millis)
                .orderBy("updateOn", Query.Direction.DESCENDING)
                .limit(100);
    }

    public void listenChange() {
        // Default registration with an empty callback; the local saves still happen.
        listenChange((kotMasters) -> {
        });
    }

    public void listenChange(FSListeners.OnKotMaster listnr) {

        // The registration is discarded, so this listener cannot be removed here, and repeated
        // calls stack listeners.
        query.addSnapshotListener((snap, fe) -> {
            if (fe != null) {
                System.err.println("Firestore Error: " + fe.getMessage());
                // Exiting before pullStart means an error never leaves a start notice without its
                // stop.
                return;
            }
            RxSyncNotice.pullStart();
            ArrayList<RestroKotMaster> list = new ArrayList<>();
            System.out.println("Change detected in kot master. Change count: " + snap.size() + " rows");
            // Walks the full result set, up to 100 documents, not just the documents that changed.
            for (int i = 0; i < snap.size(); i++) {
                QueryDocumentSnapshot qds = snap.getDocuments().get(i);
                RestroKotMaster tbl = qds.toObject(RestroKotMaster.class);
                new DbUpdater().save(tbl);
                list.add(tbl);
            }
            // The list keeps snapshot order, highest updateOn first.
            listnr.loadChangedKotM(list);
            RxSyncNotice.pullStopped();
        });
    }

    /**
     * Watermark taken from PullCheck or today's start value; used only to build the query.
     */
    private static long millis = 0;
    private static Query query;

}
