/*
 * Fetches the current company's inn rooms that changed since the last local update and saves them
 * to the local database. It also mirrors each room as a restaurant table so rooms can be served
 * like tables. The last update time comes from PullCheck on INN_ROOM_MASTER, and only documents
 * with a greater updateOn are read. Sync start and stop notices bracket the whole pull, and the
 * fetched rooms are finally published through Rx_InnRooms.
 */
package com.melrenia.db.pull;

import com.melrenia.db.models.inn.InnRooms;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rtable.fs.FSRestroTable_Save;
import com.melrenia.db.rx.RxSyncNotice;
import com.melrenia.db.rx.Rx_InnRooms;
import com.google.api.core.ApiFuture;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.cloud.firestore.QuerySnapshot;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class PullInnRooms {

    public static void pull() {

        RxSyncNotice.pullStart();

        long updateOn = new PullCheck().setTable("INN_ROOM_MASTER").getLastUpdate();
        ArrayList<InnRooms> tbls = new ArrayList<>();
        System.out.println("Room is last updated on: "+ updateOn);
        try {

            Firestore db = FirestoreClient.getFirestore();

            ApiFuture<QuerySnapshot> q = db.collection("INN_ROOM_MASTER")
                    .whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                .whereGreaterThan("updateOn", updateOn)
                .get();

            QuerySnapshot  snapshot = q.get();
            if (!snapshot.isEmpty()) {
                for (int i = 0; i <snapshot.size(); i++) {
                    QueryDocumentSnapshot qds = snapshot.getDocuments().get(i);

                    InnRooms tbl = qds.toObject(InnRooms.class);
                    tbls.add(tbl);

                }
            }

        } catch (InterruptedException | ExecutionException ex) {
            // A failed query leaves the list empty, so the pull ends as if nothing had changed.
            System.out.println("Error: " + ex.toString());
        }

        // When nothing is new, nothing is saved and no rooms are published.
        if (tbls.isEmpty()) {
            RxSyncNotice.pullStopped();
            return;
        }

        for (InnRooms tbl : tbls) {
            new DbUpdater().save(tbl);
        }
        
        for(InnRooms tbl: tbls){
            // The table reuses the room id, so each room maps to exactly one table. The copied
            // booking id decides whether RestroTable_Loader.getByType lists the room, since inn
            // rooms without a booking are dropped there.
            RestroTable table= new RestroTable();
            table.setId(tbl.getId());
            table.setAppCompanyId(tbl.getAppCompanyId());
            table.setTblType("HOTEL-ROOMS");
            table.setTblName(tbl.getRoomNo());
            table.setStatus("Empty");
            table.setIsInnRoom("YES");
            table.setInnRoomid(tbl.getId());
            table.setInnBookingId(tbl.getBookingId());
            table.setUpdateOn(tbl.getUpdateOn());
            new FSRestroTable_Save().importInnRoom(table);
        }

        RxSyncNotice.pullStopped();
        Rx_InnRooms.get().getRooms().onNext(tbls);
    }
}
