/*
 * Callback contract that receives a raw Firestore query snapshot when watched tables change.
 */
package com.melrenia.db.rtable.fs;

import com.google.cloud.firestore.QuerySnapshot;

public interface FsRestroTableListener {
    public void onChange(QuerySnapshot snapshot);
}
