/*
 * Produces a fresh auto id for one collection from an unsaved document reference, without writing
 * anything.
 */
package com.melrenia.fs.utils;

import com.google.firebase.cloud.FirestoreClient;

public class FSAutoId {

    public FSAutoId(String collection) {
        this.collection = collection;
    }

    public String getId() {
        return FirestoreClient.getFirestore().collection(collection).document().getId();
    }

    String collection;
}
