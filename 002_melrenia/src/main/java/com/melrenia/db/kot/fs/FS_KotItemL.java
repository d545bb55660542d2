/*
 * Reads the item documents of one KOT master from Firestore, filtered by the current company, and
 * turns each document into a RestroKotItem by matching property names.
 */
package com.melrenia.db.kot.fs;

import com.melrenia.db.models.restro.RestroKotItem;
import com.google.api.core.ApiFuture;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.cloud.firestore.QuerySnapshot;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class FS_KotItemL {

    /**
     * Lists this company's KOT items of one master, canceled ones included. A failed or
     * interrupted query is printed and gives an empty list.
     */
    public ArrayList<RestroKotItem> getByMasterId(String masterId) {

        // Created before the try so that the return below has a list on every path.
        ArrayList<RestroKotItem> list = new ArrayList<>();
        try {
            Firestore db = FirestoreClient.getFirestore();
            ApiFuture<QuerySnapshot> task = db.collection("RESTRO_KOT_ITEMS")
                    .whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                    .whereEqualTo("kotMasterId", masterId)
                    .get();
            // get() blocks until the query finishes, so the caller waits on the network round
            // trip.
            QuerySnapshot snapshot = task.get();
            for (QueryDocumentSnapshot qds : snapshot.getDocuments()) {
                // toObject fills fields by property name, so stored keys must match names such as
                // kotMasterId.
                list.add(qds.toObject(RestroKotItem.class));
            }
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return list;
    }

}
