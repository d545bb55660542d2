/*
 * Keeps local VchMaster rows in step with the company's RESTRO_VCH_MASTER documents in Firestore.
 * get() creates the sole instance and, only on that first call, builds a static query filtered
 * above the last recorded pull time, with today's first Duration value used when none is recorded.
 * listenChange registers a snapshot listener that converts each document, saves it with DbUpdater,
 * gathers the rows and passes them on, with RxSyncNotice.pullStart and pullStopped around the
 * work. The query is not rebuilt, so its lower bound stays fixed.
 */
package com.melrenia.fs.listen;

import com.melrenia.db.models.vch.VchMaster;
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

public class Fsl_VchMaster {

    private Fsl_VchMaster() {

    }

    private static Fsl_VchMaster vchMaster;

    public static Fsl_VchMaster get() {
        if (vchMaster == null) {
            vchMaster = new Fsl_VchMaster();
            initQuery();
        }
        return vchMaster;
    }

    private static void initQuery() {

        millis = new PullCheck().setTable("RESTRO_VCH_MASTER").getLastUpdate();

        if (millis == 0) {
            // With no pull on record (0), the first element of Duration.today() becomes the lower
            // bound.
            millis = Duration.today()[0];
        }

        Firestore db = FirestoreClient.getFirestore();
        // Newest updateOn first and at most 100 per snapshot: with 180 newer documents the 80
        // oldest do not arrive.
        query = db.collection("RESTRO_VCH_MASTER")
                .whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                .whereGreaterThan("updateOn", millis)
                .orderBy("updateOn", Query.Direction.DESCENDING)
                .limit(100);
    }

    public void listenChange() {
        // Empty callback; only the local saves take effect.
        listenChange((masters) -> {
        });
    }

    public void listenChange(FSListeners.OnVchMaster listnr) {

        // The registration is dropped; calling this again adds a second listener on the same
        // query.
        query.addSnapshotListener((snap, fe) -> {
            if (fe != null) {
                System.err.println("Firestore Error: " + fe.getMessage());
                // Returning here, before pullStart, keeps the notices balanced on errors.
                return;
            }
            RxSyncNotice.pullStart();
            ArrayList<VchMaster> list = new ArrayList<>();
            System.out.println("Change detected in RESTRO_VCH_MASTER. Change count: " + snap.size() + " rows");
            // Every document in the current result, up to 100, is saved, whether or not it
            // changed.
            for (int i = 0; i < snap.size(); i++) {
                QueryDocumentSnapshot qds = snap.getDocuments().get(i);
                VchMaster tbl = qds.toObject(VchMaster.class);
                new DbUpdater().save(tbl);

                list.add(tbl);
            }
            // The callback gets rows in descending updateOn order.
            listnr.loadChangedVch(list);
            RxSyncNotice.pullStopped();
        });
    }

    /**
     * Written by initQuery before the query is built; not changed afterwards.
     */
    private static long millis = 0;
    private static Query query;

}
