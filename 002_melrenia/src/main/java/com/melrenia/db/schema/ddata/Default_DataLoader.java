/*
 * Fetches default ledgers and voucher setups from two Firestore collections and turns each
 * document into a model object. Each getter blocks on the query future, appends the results to an
 * instance list and returns that list. The list stays empty when the collection is empty. On an
 * InterruptedException or ExecutionException the error is only printed, and the list keeps
 * whatever was added before it.
 */
package com.melrenia.db.schema.ddata;

import com.melrenia.db.models.acc.Ledgers;
import com.melrenia.db.models.vch.VchSetup;
import com.google.api.core.ApiFuture;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.cloud.firestore.QuerySnapshot;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class Default_DataLoader {

    /**
     * Both lists live on the instance, so a second call of the same getter on one loader appends
     * to what the first call returned.
     */
    ArrayList<VchSetup> vchMasterList = new ArrayList<>();
    ArrayList<Ledgers> ledgerList = new ArrayList<>();

    public ArrayList<Ledgers> getLedgerMaster() {
        try {

            Firestore db = FirestoreClient.getFirestore();
            ApiFuture<QuerySnapshot> q = db.collection("RESTRO_DEFAULT_LEDGER_MASTER").get();
            QuerySnapshot snapshot = q.get();

            if (snapshot.isEmpty()) {
                return ledgerList;
            }

            for (int i = 0; i < snapshot.size(); i++) {
                QueryDocumentSnapshot qds = snapshot.getDocuments().get(i);
                Ledgers master = qds.toObject(Ledgers.class);
                master.setId("");
                master.setAppCompanyId(Application.FS_COMPANY_ID);
                // Adding the index gives each ledger in one batch a distinct, rising stamp: three
                // documents read at time T get T, T+1 and T+2.
                master.setUpdateOn(System.currentTimeMillis() + i);
                ledgerList.add(master);
            }

        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return ledgerList;

    }

    public ArrayList<VchSetup> getVoucherMaster() {

        try {

            Firestore db = FirestoreClient.getFirestore();
            ApiFuture<QuerySnapshot> q = db.collection("RESTRO_DEFAULT_VCH_SETUP").get();
            QuerySnapshot snapshot = q.get();

            if (snapshot.isEmpty()) {
                return vchMasterList;
            }

            for (int i = 0; i < snapshot.size(); i++) {
                QueryDocumentSnapshot qds = snapshot.getDocuments().get(i);
                VchSetup master = qds.toObject(VchSetup.class);
                vchMasterList.add(master);

            }

        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return vchMasterList;
    }

}
