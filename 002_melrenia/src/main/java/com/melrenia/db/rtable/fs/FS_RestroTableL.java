/*
 * Reads and watches restaurant table documents in the Firestore RESTRO_TABLES collection. The
 * company-wide listener turns each query snapshot into RestroTable models and hands the list to an
 * FSListeners.OnRestroTable callback, while tableIdExists does a one-time blocking lookup that
 * FSRestroTable_Save.importInnRoom uses to choose between creating and patching a table.
 */
package com.melrenia.db.rtable.fs;

import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.fs.listen.FSListeners;
import com.google.api.core.ApiFuture;
import com.google.cloud.firestore.DocumentReference;
import com.google.cloud.firestore.DocumentSnapshot;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FS_RestroTableL {

    public FS_RestroTableL() {
    }

    public void listenChange(String tableId, FsRestroTableListener listnr) {

        Firestore db = FirestoreClient.getFirestore();
        DocumentReference ref = db.collection("RESTRO_TABLES").document(tableId);

        // Errors are printed and that event dropped; otherwise the document snapshot is converted
        // to a RestroTable.
        ref.addSnapshotListener((snap, err) -> {
            if (err != null) {
                System.err.println("Firestore Error: " + err.getMessage());
                return;
            }

            RestroTable tbl = snap.toObject(RestroTable.class);
        });

    }



    public void listenChange(long millis, FSListeners.OnRestroTable listnr) {

        Firestore db = FirestoreClient.getFirestore();
        // Matches only the current company's documents updated after millis; each event puts every
        // document in the snapshot, not just the changed ones, into one list for
        // loadChangedTables.
        db.collection("RESTRO_TABLES").whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                .whereGreaterThan("updateOn", millis).addSnapshotListener((snap, fe) -> {
                    if (fe != null) {
                        System.err.println("Firestore Error: " + fe.getMessage());
                        return;
                    }

                    ArrayList<RestroTable> list = new ArrayList<>();

                    System.out.println("Change detected in table...");
                    for (int i = 0; i < snap.size(); i++) {
                        QueryDocumentSnapshot qds = snap.getDocuments().get(i);
                        RestroTable tbl = qds.toObject(RestroTable.class);
                        list.add(tbl);
                    }
                    listnr.loadChangedTables(list);
                });
    }

  

    
    
    
    /**
     * Blocks on the read and returns 1 if the document exists, 0 if not, and -1 after logging an
     * interrupted or failed read.
     */
    public int tableIdExists(String id) {
        try {

            Firestore db = FirestoreClient.getFirestore();
            ApiFuture<DocumentSnapshot> future = db.collection("RESTRO_TABLES").document(id).get();
            DocumentSnapshot doc = future.get();

            return doc.exists() ? 1 : 0;

        } catch (InterruptedException | ExecutionException ex) {
            Logger.getLogger(FS_RestroTableL.class.getName()).log(Level.SEVERE, null, ex);
        }

        return -1;
    }
}
