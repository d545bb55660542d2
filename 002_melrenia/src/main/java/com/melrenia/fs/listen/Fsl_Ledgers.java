/*
 * Syncs the company's RESTRO_LEDGER_MASTER documents from Firestore into local Ledgers rows. The
 * first get() call builds one static query filtered on updateOn above the last recorded pull time.
 * listenChange attaches a snapshot listener that converts, saves and collects every document, then
 * passes the list to the callback, with RxSyncNotice.pullStart and pullStopped around the work.
 * The watermark is read once and not moved forward.
 */
package com.melrenia.fs.listen;

import com.melrenia.db.models.acc.Ledgers;
import com.melrenia.db.pull.PullCheck;
import com.melrenia.db.rx.RxSyncNotice;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.Query;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;

import java.util.ArrayList;

public class Fsl_Ledgers {

    private Fsl_Ledgers() {

    }
    private static Fsl_Ledgers object;

    public static Fsl_Ledgers get() {
        if (object == null) {
            object = new Fsl_Ledgers();
            initQuery();
        }
        return object;
    }

    private static void initQuery() {

        millis = new PullCheck().setTable("RESTRO_LEDGER_MASTER").getLastUpdate();

        // The block is empty, so with no recorded pull the bound stays 0 and documents with any
        // positive updateOn qualify.
        if (millis == 0) {

        }

        Firestore db = FirestoreClient.getFirestore();
        // At most 300 documents per snapshot, newest updateOn first.
        query = db.collection("RESTRO_LEDGER_MASTER")
                .whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                .whereGreaterThan("updateOn", millis)
                .orderBy("updateOn", Query.Direction.DESCENDING)
                .limit(300);
    }

    public void listenChange() {
        // Empty callback: the listener exists only for its local saves.
        listenChange((items) -> {
        });
    }

    public void listenChange(FSListeners.OnLedger listnr) {
        // The registration handle is not kept, and each call adds a further listener on the same
        // query.
        query.addSnapshotListener((snap, fe) -> {
            if (fe != null) {
                System.err.println("Firestore Error: " + fe.getMessage());
                return;
            }
            // Error snapshots return above, so start and stop notices stay paired.
            RxSyncNotice.pullStart();
            ArrayList<Ledgers> list = new ArrayList<>();
            System.out.println("Change detected in RESTRO_LEDGER_MASTER . Change count: " + snap.size() + " rows");
            // Iterates the whole result, up to 300 documents, in descending updateOn order.
            for (int i = 0; i < snap.size(); i++) {
                QueryDocumentSnapshot qds = snap.getDocuments().get(i);
                Ledgers tbl = qds.toObject(Ledgers.class); //convert to object
                new DbUpdater().save(tbl);
                list.add(tbl);
            }
            // Called once per snapshot with every row saved in it.
            listnr.loadChangedLedger(list);
            RxSyncNotice.pullStopped();
        });
    }

    private static long millis = 0;
    private static Query query;
}
