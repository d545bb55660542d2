/*
 * Turns a Firestore query snapshot into a list of Accounts, one per document and in snapshot
 * order. An empty snapshot gives an empty list, never null.
 */
package com.melrenia.db.acc.utils;

import com.melrenia.db.models.acc.Accounts;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.cloud.firestore.QuerySnapshot;

import java.util.ArrayList;

public class Fs2Object {

    public ArrayList<Accounts> getAccounts(QuerySnapshot snap) {
        ArrayList<Accounts> list = new ArrayList<>();
        if (snap.isEmpty()) {
            return list;
        }
        for (int i = 0; i < snap.size(); i++) {
            QueryDocumentSnapshot qds = snap.getDocuments().get(i);
            Accounts accounts = qds.toObject(Accounts.class);
            list.add(accounts);
        }
        return list;
    }

}
