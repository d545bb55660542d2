/*
 * Writes item records to the RESTRO_ITEM_MASTER Firestore collection. insert adds a document with
 * a generated id, update overwrites a whole document, deleteItem flags a document inactive, and
 * updateOpStock patches only stock fields. Every method blocks on the write's future. An
 * interrupted or failed write is printed and reported as an empty id or false; it is not thrown.
 */
package com.melrenia.db.inv.master.fs;

import com.melrenia.db.models.inv.InvMaster;
import com.melrenia.fs.conf.FSCollections;
import com.google.api.core.ApiFuture;
import com.google.cloud.firestore.DocumentReference;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.WriteResult;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class Fs_InvMaster implements FSCollections {

    /**
     * Returns the generated document id, or an empty string when the write fails; this method
     * never sets that id on inv itself.
     */
    public String insert(InvMaster inv) {
        inv.setUpdateOn(System.currentTimeMillis());
        inv.setAppCompanyId(Application.FS_COMPANY_ID);
        String docId = "";
        try {
            Firestore db = FirestoreClient.getFirestore();
            ApiFuture<DocumentReference> future = db.collection("RESTRO_ITEM_MASTER").add(inv);
            docId = future.get().getId();
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return docId;
    }

    /**
     * set without merge options replaces the stored document with inv's fields. The write counts
     * as successful when its update time, in seconds, is positive.
     */
    public boolean update(InvMaster inv) {
        inv.setUpdateOn(System.currentTimeMillis());
        long success = 0;
        try {
            Firestore db = FirestoreClient.getFirestore();
            ApiFuture<WriteResult> future = db.collection("RESTRO_ITEM_MASTER").document(inv.getId()).set(inv);
            success = future.get().getUpdateTime().getSeconds();
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return success > 0;
    }

    /**
     * Keeps the document but marks isActive as "N" and stamps company, modify and update fields.
     * Firestore's update fails on a missing id, so an unknown id returns false.
     */
    public boolean deleteItem(String id) {

        Map<String, Object> cols = new HashMap<>();
        cols.put("appCompanyId", Application.FS_COMPANY_ID);
        cols.put("updateOn", System.currentTimeMillis());
        cols.put("modifyOn", System.currentTimeMillis());
        cols.put("modifyBy", Application.FS_USER_ID);
        cols.put("isActive", "N");

        long success = 0;
        try {
            Firestore db = FirestoreClient.getFirestore();
            ApiFuture<WriteResult> future = db.collection("RESTRO_ITEM_MASTER").document(id).update(cols);
            success = future.get().getUpdateTime().getSeconds();
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return success > 0;
    }

    /**
     * Patches only openingStock, closingStock and updateOn, so every other stored item field stays
     * as it was.
     */
    public boolean updateOpStock(InvMaster inv) {
        Map<String, Object> cols = new HashMap<>();
        cols.put("openingStock", inv.getOpeningStock());
        cols.put("closingStock", inv.getClosingStock());
        cols.put("updateOn", System.currentTimeMillis());
        long success = 0;
        try {
            Firestore db = FirestoreClient.getFirestore();
            ApiFuture<WriteResult> future = db.collection("RESTRO_ITEM_MASTER").document(inv.getId()).update(cols);
            success = future.get().getUpdateTime().getSeconds();
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return success > 0;
    }

}
