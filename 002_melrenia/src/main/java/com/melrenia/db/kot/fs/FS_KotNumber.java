/*
 * Computes the next KOT serial number for the current company. It reads the one RESTRO_KOT_MASTER
 * document with the highest kotSLNo and adds one.
 */
package com.melrenia.db.kot.fs;

import com.melrenia.db.models.restro.RestroKotMaster;
import com.google.api.core.ApiFuture;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.Query;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.cloud.firestore.QuerySnapshot;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;

import java.util.concurrent.ExecutionException;

public class FS_KotNumber {

    public static long getKotNo() {
        long kotNo = 0;
        try {
            Firestore db = FirestoreClient.getFirestore();
            // An equality filter on appCompanyId combined with orderBy on kotSLNo needs a
            // composite index in Firestore. Documents that lack kotSLNo are not returned by the
            // ordering.
            ApiFuture<QuerySnapshot> task = db.collection("RESTRO_KOT_MASTER").whereEqualTo("appCompanyId", Application.FS_COMPANY_ID).orderBy("kotSLNo", Query.Direction.DESCENDING).limit(1).get();
            QuerySnapshot snap = task.get();
            if (!snap.isEmpty()) {
                QueryDocumentSnapshot qds = snap.getDocuments().get(0);
                RestroKotMaster master = qds.toObject(RestroKotMaster.class);
                // A top document whose mapped id is empty is ignored, so its serial is not used.
                if (!master.getId().isEmpty()) {
                    kotNo = master.getKotSLNo();
                }
            }
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }

        // With no documents, an empty id or a failed query, kotNo stays 0 and the result is 1; a
        // top kotSLNo of 41 gives 42.
        return kotNo + 1;
    }
}
