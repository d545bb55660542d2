/*
 * Static helper that makes a Firestore auto id for a collection and prints the id with the
 * milliseconds it took.
 */
package com.melrenia.fs.utils;

import com.google.firebase.cloud.FirestoreClient;

public class FSId {

    public static String getFsId(String collection) {
        long start=System.currentTimeMillis();
        long end=0L;
        String docId = FirestoreClient.getFirestore().collection(collection).document().getId();
        end=System.currentTimeMillis();
        System.out.println("Generated id: "+docId+" Time taken: "+(end-start)+" millis");
        return docId;
    }
}
