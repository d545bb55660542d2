/*
 * Writes model objects or maps into one Firestore collection, waits on each write future and
 * returns ids, server update times in seconds, or counts. The constructor fixes the collection,
 * and create() and save() write whatever was last passed to setModel. Failures during the blocking
 * waits are printed and become an empty id or zero rather than exceptions.
 */
package com.melrenia.fs.utils;

import com.google.api.core.ApiFuture;
import com.google.cloud.firestore.DocumentReference;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.WriteBatch;
import com.google.cloud.firestore.WriteResult;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class FSUpdate<T> {

    public FSUpdate setModel(T model) {
        this.model = model;
        return this;
    }

    public FSUpdate(String collection) {
        this.collection = collection;
    }

    /**
     * Only reserves an auto id through an unsaved reference; unlike create(), no document is
     * written.
     */
    public String createx() {
        String docId = "";
        Firestore db = FirestoreClient.getFirestore();
        DocumentReference docRef = db.collection(collection).document();
        docId = docRef.getId();
        return docId;
    }

    public String create() {
        String docId = "";
        try {
            Firestore db = FirestoreClient.getFirestore();
            // add() lets the server choose the document id; an empty returned string means the
            // write failed.
            ApiFuture<DocumentReference> future = db.collection(collection).add(model);
            docId = future.get().getId();
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: "+ ex.toString());
        }
        return docId;
    }

    public String create(Map cols) {
        String docId = "";
        try {
            Firestore db = FirestoreClient.getFirestore();
            ApiFuture<DocumentReference> future = db.collection(collection).add(cols);
            docId = future.get().getId();
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return docId;
    }

    public long save(String id) {
        long time = 0L;
        try {
            Firestore db = FirestoreClient.getFirestore();
            // set() replaces the whole document with the model, creating the document if it does
            // not exist.
            ApiFuture<WriteResult> future = db.collection(collection).document(id).set(model);
            // The update time is cut down to whole seconds; zero means the write failed.
            time = future.get().getUpdateTime().getSeconds();
            System.out.println("Item updated: "+time);
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return time;
    }

    public long update(String id, Map map) {
        
        // Puts entries into the caller's map, so the map must be modifiable, and these two keys
        // overwrite any values the caller gave them.
        map.put("appCompanyId", Application.FS_COMPANY_ID);
        map.put("updateOn", System.currentTimeMillis());//always add latest change date
        
        long time = 0L;
        try {
            Firestore db = FirestoreClient.getFirestore();
            // update() changes only the listed fields and fails if the document does not exist.
            ApiFuture<WriteResult> future = db.collection(collection).document(id).update(map);
            time = future.get().getUpdateTime().getSeconds();
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return time;
    }

    public int create(ArrayList<T> list) {
        int count = 0;
        try {
            Firestore db = FirestoreClient.getFirestore();
            // Each item gets a new auto id, and one batch commits them all together; the count is
            // the number of write results, or zero on failure.
            WriteBatch batch = db.batch();
            for (T t : list) {
                DocumentReference ref = db.collection(collection).document();
                batch.set(ref, t);
            }
            ApiFuture<List<WriteResult>> futures = batch.commit();
            count = futures.get().size();
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return count;
    }

    public void delete(String id) {
        Firestore db = FirestoreClient.getFirestore();
        // The delete future is not awaited, so this returns before the deletion is confirmed and
        // any error is not reported.
        db.collection(collection).document(id).delete();
    }

    /**
     * Object written by create() and save(); null until setModel is called.
     */
    T model;
    String collection;
}
