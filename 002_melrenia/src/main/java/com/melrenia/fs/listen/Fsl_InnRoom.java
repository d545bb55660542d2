/*
 * Keeps hotel rooms in sync from Firestore. A lazily built singleton holds a query for the
 * company's rooms updated after the last pull time. Each snapshot saves every room to the local
 * database and hands the list to the callback. It then mirrors each room as a restaurant table and
 * publishes both lists on Rx streams. get() must run before listenChange, because it is what
 * builds the query.
 */
package com.melrenia.fs.listen;

import com.melrenia.db.models.inn.InnRooms;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.pull.PullCheck;
import com.melrenia.db.rtable.fs.FSRestroTable_Save;
import com.melrenia.db.rx.RxSyncNotice;
import com.melrenia.db.rx.Rx_InnRooms;
import com.melrenia.db.rx.Rx_RestroTable;
import com.melrenia.fs.conf.FSCollections;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.Query;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;

import java.util.ArrayList;

public class Fsl_InnRoom {
    /**
     * The cutoff is read once, in initQuery, and is not advanced as snapshots arrive, so the query
     * keeps the same lower bound for the life of the process.
     */
    private static long millis = 0;
    private static Query query;
    public static Fsl_InnRoom innRoom;

    private Fsl_InnRoom() {
    }

    public static Fsl_InnRoom get() {
        if (innRoom == null) {
            innRoom = new Fsl_InnRoom();
            initQuery();
        }
        return innRoom;
    }

    private static void initQuery() {

        millis = new PullCheck().setTable(FSCollections.INN_ROOM_MASTER).getLastUpdate();

        Firestore db = FirestoreClient.getFirestore();

        // Unlike the inventory listeners, this query has no orderBy or limit, so a snapshot holds
        // every matching room.
        query = db.collection(FSCollections.INN_ROOM_MASTER)
                .whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                .whereGreaterThan("updateOn", millis);

    }

    public void listenChange() {
        // Subscribers get the room list once, after the listener returns.
        this.listenChange(list -> {
        });
    }

    public void listenChange(FSListeners.OnInnRoom listnr) {

        // Each call registers another listener. Firestore calls it first with all matching rooms,
        // then after each change, each time with every current match rather than only the changed
        // rooms.
        query.addSnapshotListener((snap, fe) -> {
            if (fe != null) {
                System.err.println("Firestore Error: " + fe.getMessage());
                return;
            }

            // pullStart and pullStopped enclose only the saves and the callback; the table
            // mirroring below runs after pullStopped.
            RxSyncNotice.pullStart();

            ArrayList<InnRooms> list = new ArrayList<>();

            ArrayList<RestroTable> tables = new ArrayList<>();


            System.out.println("Change detected in hotel room...");

            for (int i = 0; i < snap.size(); i++) {
                QueryDocumentSnapshot qds = snap.getDocuments().get(i);
                InnRooms tbl = qds.toObject(InnRooms.class);
                new DbUpdater().save(tbl);
                list.add(tbl);
            }

            listnr.loadChangedTables(list);
            RxSyncNotice.pullStopped();

            // Each hotel room is also mirrored as a restaurant table
            for (InnRooms tbl : list) {
                RestroTable table = new RestroTable();

                // The mirrored table reuses the room's id, so later snapshots overwrite the same
                // table.
                table.setId(tbl.getId());
                table.setAppCompanyId(tbl.getAppCompanyId());
                table.setTblType("HOTEL-ROOMS");
                table.setTblName(tbl.getRoomNo());
                // Status is set to "Empty" for every room on every snapshot, whatever its booking
                // id.
                table.setStatus("Empty");
                table.setIsInnRoom("YES");
                table.setInnRoomid(tbl.getId());
                table.setInnBookingId(tbl.getBookingId());
                table.setUpdateOn(tbl.getUpdateOn());
                tables.add(table);

                new FSRestroTable_Save().importInnRoom(table);

            }
            // Both streams receive the full lists, even when they are empty.
            Rx_RestroTable.get().getTables().onNext(tables);
            Rx_InnRooms.get().getRooms().onNext(list);

        });


    }

}
