/*
 * Listens to the company's RESTRO_TABLES documents in Firestore and mirrors them into local
 * RestroTable rows. get() builds the single instance and its static query on the first call only.
 * Unlike the other listeners, this query has no ordering or limit, so each snapshot carries every
 * document updated after the last recorded pull. listenChange saves each row, hands the list to
 * the callback and then publishes it on Rx_RestroTable's tables stream. Every registration is
 * stored so that removeListenr can detach all of them.
 */
package com.melrenia.fs.listen;

import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.pull.PullCheck;
import com.melrenia.db.rx.RxSyncNotice;
import com.melrenia.db.rx.Rx_RestroTable;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.ListenerRegistration;
import com.google.cloud.firestore.Query;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;

import java.util.ArrayList;

public class Fsl_RestroTable {

    private Fsl_RestroTable() {

    }
    private static Query query;
    private static Fsl_RestroTable change;
    /**
     * Static and final: it holds the registrations from all listenChange calls until removeListenr
     * empties it.
     */
    private static final ArrayList<ListenerRegistration> registrations = new ArrayList<>();

    public static Fsl_RestroTable get() {
        if (change == null) {
            change = new Fsl_RestroTable();
            initQuery();
        }
        return change;
    }

    private static void initQuery() {

        // Local only, and a 0 result is used as is, which admits any positive updateOn.
        long millis = new PullCheck().setTable("RESTRO_TABLES").getLastUpdate();

        Firestore db = FirestoreClient.getFirestore();
        query = db.collection("RESTRO_TABLES")
                .whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                .whereGreaterThan("updateOn", millis);
    }

    public void listenChange() {
        // Each snapshot's list reaches getTables() once, after the listener returns.
        listenChange((tbls) -> {
        });
    }

    public void listenChange(FSListeners.OnRestroTable listnr) {
       
        // Keeping the handle is what lets removeListenr stop this listener later.
        registrations.add(query.addSnapshotListener((snap, fe) -> {
            if (fe != null) {
                System.err.println("Firestore Error: " + fe.getMessage());
                return;
            }
            RxSyncNotice.pullStart();
            ArrayList<RestroTable> list = new ArrayList<>();
            System.out.println("Change detected in table...");
            // With no limit, every matching document is converted and saved on each snapshot.
            for (int i = 0; i < snap.size(); i++) {
                QueryDocumentSnapshot qds = snap.getDocuments().get(i);
                RestroTable tbl = qds.toObject(RestroTable.class);
                new DbUpdater().save(tbl);
                list.add(tbl);
            }
            listnr.loadChangedTables(list);
            RxSyncNotice.pullStopped();
            // Receives the same list instance given to listnr, after the pull has been marked
            // stopped.
            Rx_RestroTable.get().getTables().onNext(list);
        }));
    }

    /**
     * Removes each stored listener and then clears the list, so a second call does nothing and
     * listenChange can register afresh on the same query.
     */
    public void removeListenr() {
        for (ListenerRegistration registration : registrations) {
            registration.remove();
        }
        registrations.clear();
    }

}
