package com.melrenia.db.pull;

import com.google.cloud.firestore.Query;
import com.google.cloud.firestore.QuerySnapshot;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;

import java.util.concurrent.ExecutionException;

public class XUtils_Pull {

    public XUtils_Pull(String collection) {
        this.collection = collection;
    }

    /**
     * One page of this company's documents changed after the given time, oldest first. Blocks
     * until the query finishes; a failed or interrupted query is printed and gives null.
     */
    public QuerySnapshot loadList(long after) {
        QuerySnapshot snapshot = null;
        try {
            snapshot = FirestoreClient.getFirestore().collection(collection)
                    .whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                    .whereGreaterThan("updateOn", after)
                    .orderBy("updateOn", Query.Direction.ASCENDING)
                    .limit(PAGE)
                    .get().get();
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return snapshot;
    }

    private static final int PAGE = 100;
    String collection;
}
