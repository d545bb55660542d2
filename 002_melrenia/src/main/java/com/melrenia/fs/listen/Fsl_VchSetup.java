/*
 * Syncs the company's RESTRO_VCH_SETUP documents from Firestore into local VchSetup rows. get()
 * creates the single instance and, only on the first call, builds a static query for documents
 * with updateOn above the last recorded pull time, newest first, at most 200 per snapshot.
 * listenChange registers a snapshot listener that saves each row through DbUpdater, collects the
 * rows and passes the batch to the callback, with RxSyncNotice.pullStart and pullStopped around
 * the work.
 */
package com.melrenia.fs.listen;

import com.melrenia.db.models.vch.VchSetup;
import com.melrenia.db.pull.PullCheck;
import com.melrenia.db.rx.RxSyncNotice;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.Query;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;

import java.util.ArrayList;

public class Fsl_VchSetup {

    private Fsl_VchSetup() {

    }
    private static Fsl_VchSetup object;

    public static Fsl_VchSetup get() {
        if (object == null) {
            object = new Fsl_VchSetup();
            initQuery();
        }
        return object;
    }

    private static void initQuery() {

        millis = new PullCheck().setTable("RESTRO_VCH_SETUP").getLastUpdate();

        // Empty block: with no recorded pull the bound stays 0, so any document with a positive
        // updateOn matches.
        if (millis == 0) {

        }

        Firestore db = FirestoreClient.getFirestore();
        // Cap of 200 per snapshot, newest updateOn first.
        query = db.collection("RESTRO_VCH_SETUP")
                .whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                .whereGreaterThan("updateOn", millis)
                .orderBy("updateOn", Query.Direction.DESCENDING)
                .limit(200);
    }

    public void listenChange() {
        // Registers with a callback that does nothing; saving still happens.
        listenChange((items) -> {
        });
    }

    public void listenChange(FSListeners.OnVchSetup listnr) {
        // Every call adds a listener, and its registration is not kept.
        query.addSnapshotListener((snap, fe) -> {
            if (fe != null) {
                System.err.println("Firestore Error: " + fe.getMessage());
                // Skips the sync notices entirely when Firestore reports an error.
                return;
            }
            RxSyncNotice.pullStart();
            ArrayList<VchSetup> list = new ArrayList<>();
            System.out.println("Change detected in RESTRO_VCH_SETUP items. Change count: " + snap.size() + " rows");
            // Covers the whole current result, up to 200 documents, not only the changed ones.
            for (int i = 0; i < snap.size(); i++) {
                QueryDocumentSnapshot qds = snap.getDocuments().get(i);
                VchSetup tbl = qds.toObject(VchSetup.class);
                new DbUpdater().save(tbl);
                list.add(tbl);
            }
            listnr.loadChangedSetup(list);
            RxSyncNotice.pullStopped();
        });
    }

    /**
     * Set once by initQuery from PullCheck.
     */
    private static long millis = 0;
    private static Query query;

}
