/*
 * Computes the next voucher serial for a voucher group. It asks Firestore for the current
 * company's master in the current fiscal year with the highest slNo, then adds one to it.
 */
package com.melrenia.db.vch.db;

import com.melrenia.db.models.vch.VchMaster;
import com.melrenia.db.models.vch.VchSetup;
import com.melrenia.fs.conf.FSCollections;
import com.google.api.core.ApiFuture;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.Query;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.cloud.firestore.QuerySnapshot;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;

import java.util.concurrent.ExecutionException;

public class VchNoUtils {

    VchSetup setup;

    /**
     * vchType is matched against the vchGroup field, not against any type field.
     */
    public long getVchNumber(int vchType) {

        long vchNo = 0;

        try {

            Firestore db = FirestoreClient.getFirestore();

            ApiFuture<QuerySnapshot> task = db.collection(FSCollections.RESTRO_VCH_MASTER)
                    .whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                    .whereEqualTo("vchGroup", vchType)
                    .whereEqualTo("fyear", Application.FISCAL_YEAR)
                    .orderBy("slNo", Query.Direction.DESCENDING)
                    .limit(1)
                    .get();

            QuerySnapshot snap = task.get();

            if (!snap.isEmpty()) {
                QueryDocumentSnapshot qds = snap.getDocuments().get(0);
                VchMaster master = qds.toObject(VchMaster.class);
                // A master with an empty id leaves vchNo at 0, so the method returns 1.
                if (!master.getId().isEmpty()) {
                    vchNo = master.getSlNo();
                }

            }
        } catch (InterruptedException | ExecutionException ex) {
            // On interruption or a failed query, the error is printed and the method still returns
            // 1.
            System.out.println("Error: " + ex.toString());
        }

        // Example: a highest slNo of 41 gives 42, and no matching master gives 1.
        return ++vchNo;
    }

}
