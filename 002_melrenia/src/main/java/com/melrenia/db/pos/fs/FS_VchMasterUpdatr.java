package com.melrenia.db.pos.fs;

import com.melrenia.db.models.vch.VchMaster;
import com.google.api.core.ApiFuture;
import com.google.cloud.firestore.DocumentReference;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.WriteResult;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;

import java.util.concurrent.ExecutionException;

/**
 * Writes VchMaster objects to the RESTRO_VCH_MASTER Firestore collection, blocking on each write.
 */
public class FS_VchMasterUpdatr {

    /**
     * Adds the master as a new document with a generated id, stamped with this company and the
     * current time. Returns the id, or "" if the write fails or is interrupted.
     */
    public String insert(VchMaster master) {
        master.setUpdateOn(System.currentTimeMillis());
        master.setAppCompanyId(Application.FS_COMPANY_ID);
        String docId = "";
        try {
            Firestore db = FirestoreClient.getFirestore();
            ApiFuture<DocumentReference> future = db.collection("RESTRO_VCH_MASTER").add(master);
            docId = future.get().getId();
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return docId;
    }

    /**
     * Replaces the document at master.getId() with the master and a new updateOn. Success means a
     * positive update time came back.
     */
    public boolean update(VchMaster master) {
        master.setUpdateOn(System.currentTimeMillis());
        long success = 0;
        try {
            Firestore db = FirestoreClient.getFirestore();
            ApiFuture<WriteResult> future = db.collection("RESTRO_VCH_MASTER").document(master.getId()).set(master);
            success = future.get().getUpdateTime().getSeconds();
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return success > 0;
    }

}
