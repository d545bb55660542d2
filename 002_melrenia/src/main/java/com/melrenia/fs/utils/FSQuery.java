/*
 * Holds one collection name so callers can build a query from ref() and then run it synchronously
 * with getSnapshot().
 */
package com.melrenia.fs.utils;

import com.google.api.core.ApiFuture;
import com.google.cloud.firestore.CollectionReference;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.Query;
import com.google.cloud.firestore.QuerySnapshot;
import com.google.firebase.cloud.FirestoreClient;

import java.util.concurrent.ExecutionException;

public class FSQuery {

    public FSQuery(String collection) {
        this.collection = collection;
    }

    public CollectionReference ref() {
        // Stores the Firestore instance in fsdb again on every call.
        fsdb = FirestoreClient.getFirestore();
        return fsdb.collection(collection);
    }

    public QuerySnapshot getSnapshot(Query query) {
        QuerySnapshot snapshot = null;
        try {
            ApiFuture<QuerySnapshot> q = query.get();
            // Blocks the calling thread until the query finishes.
            snapshot = q.get();
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return snapshot;
    }

    Firestore fsdb;
    CollectionReference ref;
    String collection = "";
    int limit = 0;
}
