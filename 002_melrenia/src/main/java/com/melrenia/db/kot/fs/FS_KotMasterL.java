/*
 * Reads KOT masters from the RESTRO_KOT_MASTER Firestore collection. getPending runs a blocking
 * query for one table's masters with status "P" under the current company. getMaster loads one
 * document by id.
 */
package com.melrenia.db.kot.fs;

import com.melrenia.db.models.restro.RestroKotMaster;
import com.melrenia.fs.utils.FSObject;
import com.google.api.core.ApiFuture;
import com.google.cloud.firestore.DocumentSnapshot;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.cloud.firestore.QuerySnapshot;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class FS_KotMasterL {

    public ArrayList<RestroKotMaster> getPending(String tableId) {

        ArrayList<RestroKotMaster> list = new ArrayList<>();
        try {
            Firestore db = FirestoreClient.getFirestore();
            // All three filters are equalities, so only masters of this company, this table and
            // status "P" are returned.
            ApiFuture<QuerySnapshot> task = db.collection("RESTRO_KOT_MASTER").whereEqualTo("appCompanyId", Application.getCompany().getId()).whereEqualTo("tableId", tableId).whereEqualTo("kotStatus", "P").get();
            QuerySnapshot snapshot = task.get();

            if (!snapshot.isEmpty()) {
                for (int i = 0; i < snapshot.size(); i++) {
                    QueryDocumentSnapshot qds = snapshot.getDocuments().get(i);
                    RestroKotMaster master = qds.toObject(RestroKotMaster.class);
                    list.add(master);
                }
            }
        } catch (InterruptedException | ExecutionException ex) {
            // Entries are added only after task.get returns, so an interrupted or failed query
            // yields an empty list.
            System.out.println("Error: " + ex.toString());
        }
        return list;
    }

    /**
     * A missing document yields a new RestroKotMaster rather than null; FS_KotDelete then checks
     * its id before going on.
     */
    public RestroKotMaster getMaster(String id) {
        FSObject fs = new FSObject("RESTRO_KOT_MASTER");
        DocumentSnapshot doc = fs.getById(id);
        if (doc.exists()) {
            return doc.toObject(RestroKotMaster.class);
        }
        return new RestroKotMaster();
    }

}
