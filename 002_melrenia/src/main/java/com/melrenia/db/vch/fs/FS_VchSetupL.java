/*
 * Loads voucher setup records from Firestore. It can fetch one record by document id, or every
 * record of the current company with a given serial number.
 */
package com.melrenia.db.vch.fs;

import com.melrenia.db.models.vch.VchSetup;
import com.melrenia.fs.conf.FSCollections;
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

public class FS_VchSetupL {
    /**
     * Never returns null: a null or missing snapshot yields a new VchSetup with default values.
     */
    public VchSetup getVchSetup(String id) {
       DocumentSnapshot snap = new FSObject(FSCollections.RESTRO_VCH_SETUP).getById(id);

        VchSetup setup = null;
        if(snap !=null && snap.exists()){
            setup = snap.toObject(VchSetup.class);
        }else{
            setup = new VchSetup();

        }
        return setup;
    }

    /**
     * Returns an empty list when nothing matches, when the snapshot is null, or when the query
     * fails or is interrupted. Every document sharing the slNo is returned, duplicates included.
     */
    public ArrayList<VchSetup> getVchSetup(int slNo) {

        ArrayList<VchSetup> list = new ArrayList<>();
        try {

            Firestore db = FirestoreClient.getFirestore();

            ApiFuture<QuerySnapshot> future = db.collection(FSCollections.RESTRO_VCH_SETUP)
                    .whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                    .whereEqualTo("slNo", slNo)
                    .get();
            QuerySnapshot snap = future.get();

            if (snap == null) {
                return list;
            }

            // toObject fills each VchSetup from the document fields with matching names.
            for (int i = 0; i < snap.size(); i++) {
                QueryDocumentSnapshot qds = snap.getDocuments().get(i);
                VchSetup tbl = qds.toObject(VchSetup.class);
                list.add(tbl);
            }

        } catch (InterruptedException | ExecutionException ex) {
            System.err.println("Error: " + ex.toString());
        }

        return list;
    }
}
