/*
 * Pulls the company's RESTRO_LEDGER_ACCOUNT documents from Firestore into local Accounts rows and
 * reports each batch. get() creates the single instance and, once only, builds a static query
 * bounded below by the table's last pull time, newest first, at most 300 rows. listenChange
 * registers a snapshot listener that saves every document through DbUpdater, builds a list and
 * passes it to the callback, with RxSyncNotice.pullStart and pullStopped around the work.
 * Registration is wrapped in a try block that prints any exception instead of rethrowing it.
 */
package com.melrenia.fs.listen;

import com.melrenia.db.models.acc.Accounts;
import com.melrenia.db.pull.PullCheck;
import com.melrenia.db.rx.RxSyncNotice;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.Query;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;

import java.util.ArrayList;

public class Fsl_LedgerAcc {

    private Fsl_LedgerAcc() {

    }
    private static Fsl_LedgerAcc object;

    public static Fsl_LedgerAcc get() {
        if (object == null) {
            object = new Fsl_LedgerAcc();
            initQuery();
        }
        return object;
    }

    private static void initQuery() {

        millis = new PullCheck().setTable("RESTRO_LEDGER_ACCOUNT").getLastUpdate();

        // Nothing is substituted here, so a zero watermark stays 0 and the filter admits any
        // document whose updateOn is above zero.
        if (millis == 0) {

        }

        Firestore db = FirestoreClient.getFirestore();
        // Ordered by updateOn descending and capped at 300, so the newest rows come first.
        query = db.collection("RESTRO_LEDGER_ACCOUNT")
                .whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                .whereGreaterThan("updateOn", millis)
                .orderBy("updateOn", Query.Direction.DESCENDING)
                .limit(300);
    }

    public void listenChange() {
        listenChange((items) -> {
            // Unlike the empty default callbacks, this one prints how many rows the snapshot held.
            System.out.println("Total items: " + items.size());
        });
    }

    public void listenChange(FSListeners.OnLedgerAc listnr) {

        // The try covers only building and registering the listener. The lambda runs later on
        // Firestore's callback thread, so exceptions thrown while saving rows never reach this
        // catch.
        try {
            query.addSnapshotListener((snap, fe) -> {
                if (fe != null) {
                    // Log the error details
                    System.err.println("Firestore Error: " + fe.getMessage());
                    return;
                }
                // Reached only when no error is reported; pullStopped runs only if saving and the
                // callback both return normally.
                RxSyncNotice.pullStart();
                ArrayList<Accounts> list = new ArrayList<>();
                System.out.println("Change detected in RESTRO_LEDGER_ACCOUNT. Change count: " + snap.size() + " rows");
                // Each snapshot holds the complete current result, up to 300 documents, so
                // unchanged rows are saved again.
                for (int i = 0; i < snap.size(); i++) {
                    QueryDocumentSnapshot qds = snap.getDocuments().get(i);
                    Accounts tbl = qds.toObject(Accounts.class);
                    new DbUpdater().save(tbl);
                    list.add(tbl);
                }
                // Rows arrive newest updateOn first.
                listnr.loadChangedAcc(list);
                RxSyncNotice.pullStopped();
            });

        } catch (Exception ex) {
            System.out.println("Error: " + ex.toString());
        }
    }

    /**
     * Starts at 0; initQuery overwrites it with the recorded last update.
     */
    private static long millis = 0;
    private static Query query;

}
