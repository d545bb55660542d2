/*
 * Pulls restaurant voucher masters and voucher items from Firestore into the local database, each
 * through its own self-repeating method. Both start from the last update time PullCheck reports
 * for their table and fall back to a fixed look-back window when there is none. They load changed
 * documents through XUtils_Pull and save each one with DbUpdater.
 */
package com.melrenia.db.pull;

import com.melrenia.db.models.vch.VchItem;
import com.melrenia.db.models.vch.VchMaster;
import com.melrenia.db.rx.RxSyncNotice;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.cloud.firestore.QuerySnapshot;
import com.peasx.desktop.db2.query.DbUpdater;

public class PullRestroVch {

    public static void pulls() {

        RxSyncNotice.pullStart();

        String tableName = "RESTRO_VCH_MASTER";

        long updateOn = new PullCheck().setTable(tableName).getLastUpdate();
        // without a previous pull, start from seven days ago
        updateOn = updateOn == 0 ? System.currentTimeMillis() - 604800000 : updateOn;

        QuerySnapshot snap = new XUtils_Pull(tableName).loadList(updateOn);

        // A null snapshot returns without the stop notice, while an empty one sends the notice and
        // ends the repetition.
        if (snap == null) {
            return;
        }
        if (snap.isEmpty()) {
            System.out.println("No pullable data found in " + tableName);
            RxSyncNotice.pullStopped();
            return;
        }

        for (int i = 0; i < snap.size(); i++) {

            QueryDocumentSnapshot qds = snap.getDocuments().get(i);
            VchMaster master = qds.toObject(VchMaster.class);
            new DbUpdater().save(master);

        }
        // Calls itself after saving and re-reads the last update time each round; the chain ends
        // only when a call gets a null or empty snapshot.
        pulls();
    }

    public static void vchItems() {

        RxSyncNotice.pullStart();

        String tableName = "RESTRO_VCH_ITEMS";

        long updateOn = new PullCheck().setTable(tableName).getLastUpdate();
        // without a previous pull, start from seven days ago
        updateOn = updateOn == 0 ? System.currentTimeMillis() - 604800000 : updateOn;

        QuerySnapshot snap = new XUtils_Pull(tableName).loadList(updateOn);

        if (snap == null) {
            return;
        }
        if (snap.isEmpty()) {
            System.out.println("No pullable data found in " + tableName);
            RxSyncNotice.pullStopped();
            return;
        }

        for (int i = 0; i < snap.size(); i++) {

            QueryDocumentSnapshot qds = snap.getDocuments().get(i);
            VchItem item = qds.toObject(VchItem.class);
            new DbUpdater().save(item);

        }
        // Repeats the same way as pulls until the items query comes back null or empty.
        vchItems();
    }

}
