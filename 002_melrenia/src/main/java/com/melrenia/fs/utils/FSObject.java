package com.melrenia.fs.utils;

import com.google.cloud.firestore.DocumentSnapshot;
import com.google.firebase.cloud.FirestoreClient;

import java.util.concurrent.ExecutionException;

public class FSObject {

    public FSObject(String collection) {
        this.collection = collection;
    }

    /**
     * Blocks until the read finishes. A missing document still gives a snapshot, whose exists()
     * is false; only a failed or interrupted read prints the error and returns null.
     */
    public DocumentSnapshot getById(String id) {
        DocumentSnapshot doc = null;
        try {
            doc = FirestoreClient.getFirestore().collection(collection).document(id).get().get();
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return doc;
    }

    String collection;
}
