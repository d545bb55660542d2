/*
 * Writes restaurant table documents to the Firestore RESTRO_TABLES collection and moves a table
 * between the Empty, Occupied and Invoice states. insert and update write whole models, while the
 * status setters send only a few named fields through FSUpdate, each stamping updateOn with the
 * current time. resetTableStatus works out the state from the table's pending KOT totals, and
 * importInnRoom either creates a table from a room or patches its room fields. Failures are
 * printed, or reported as an empty id or false, rather than thrown.
 */
package com.melrenia.db.rtable.fs;

import com.melrenia.db.kot.fs.FS_KotMasterL;
import com.melrenia.db.models.restro.RestroKotMaster;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.fs.conf.FSCollections;
import com.melrenia.fs.utils.FSUpdate;
import com.google.api.core.ApiFuture;
import com.google.cloud.firestore.DocumentReference;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.WriteResult;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutionException;

public class FSRestroTable_Save implements FSCollections {

    public FSRestroTable_Save() {
    }

    /**
     * Stamps the update time and company id on the model, then lets Firestore assign a new
     * document id; returns that id, or an empty string if the write was interrupted or failed.
     */
    public String insert(RestroTable table) {

        table.setUpdateOn(System.currentTimeMillis());
        table.setAppCompanyId(Application.FS_COMPANY_ID);

        String docId = "";
        try {
            Firestore db = FirestoreClient.getFirestore();
            ApiFuture<DocumentReference> future = db.collection("RESTRO_TABLES").add(table);
            docId = future.get().getId();

        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }

        return docId;
    }

    /**
     * Overwrites the document keyed by table.getId(); true only when Firestore returned an update
     * time with positive seconds, false after an interruption or failure.
     */
    public boolean update(RestroTable table) {
        long success = 0;
        table.setUpdateOn(System.currentTimeMillis());

        try {
            Firestore db = FirestoreClient.getFirestore();
            ApiFuture<WriteResult> future = db.collection("RESTRO_TABLES").document(table.getId()).set(table);
            success = future.get().getUpdateTime().getSeconds();

        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }

        return (success > 0);

    }

    /**
     * Sends just these four fields through FSUpdate.update; true when it reports a positive time.
     */
    public boolean setAsInvoiceCreated(String tableId, String invoiceId, double currValue) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("status", "Invoice");
        fields.put("invoiceId", invoiceId);
        fields.put("updateOn", System.currentTimeMillis());
        fields.put("currValue", currValue);

        FSUpdate<RestroTable> update = new FSUpdate<>("RESTRO_TABLES");
        long time = update.update(tableId, fields);

        return (time > 0);
    }

    public boolean setAsOccupied(String tableId, double currValue) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("status", "Occupied");
        fields.put("updateOn", System.currentTimeMillis());
        fields.put("currValue", currValue);

        FSUpdate<RestroTable> update = new FSUpdate<>("RESTRO_TABLES");
        long time = update.update(tableId, fields);

        return (time > 0);
    }

    /**
     * Blanks invoiceId and sets currValue to 0.0 so an emptied table carries no earlier bill.
     */
    public boolean clearTable(String tableId) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("status", "Empty");
        fields.put("updateOn", System.currentTimeMillis());
        fields.put("invoiceId", "");
        fields.put("currValue", 0.0);

        FSUpdate<RestroTable> update = new FSUpdate<>("RESTRO_TABLES");
        long time = update.update(tableId, fields);

        return (time > 0);
    }

    /**
     * Sums getTotalAmount over the table's pending KOTs, e.g. 120.0 and 80.5 give 200.5 and mark
     * it Occupied with that value; no pending KOTs, or totals adding to exactly zero, clear it.
     */
    public void resetTableStatus(String tableId) {

        double value = 0;
        FS_KotMasterL fs = new FS_KotMasterL();
        ArrayList<RestroKotMaster> masters = fs.getPending(tableId);
        for (RestroKotMaster mst : masters) {
            value += mst.getTotalAmount();
        }

        if (value == 0) {
            clearTable(tableId);
        } else {
            setAsOccupied(tableId, value);
        }
    }
    
    public void importInnRoom(RestroTable tbl) {

        tbl.setUpdateOn(System.currentTimeMillis());

        FS_RestroTableL rtbl = new FS_RestroTableL();
        // tableIdExists gives 1, 0, or -1 on a lookup error; with -1 neither branch runs and
        // nothing is written.
        int found = rtbl.tableIdExists(tbl.getId());

        if (found == 0) {
            // add new  if new Id
            new FSUpdate<RestroTable>("RESTRO_TABLES").setModel(tbl).save(tbl.getId());
        }
        // if exsistence status is there and found
        if (found == 1) {
            //update room fields only
            Random rand = new Random();

            // nextInt(900) yields 0 to 899, so the offset added to updateOn is 100 to 999 ms.
            int randomNumber = rand.nextInt(900) + 100;

            Map<String, Object> fields = new HashMap<>();
            fields.put("isInnRoom", "YES");
            fields.put("innRoomid", tbl.getId());
            fields.put("tblName", tbl.getTblName());
            fields.put("tblType", tbl.getTblType());
            fields.put("innBookingId", tbl.getInnBookingId());
            fields.put("updateOn", System.currentTimeMillis() + randomNumber);
            
            FSUpdate<RestroTable> update = new FSUpdate<>("RESTRO_TABLES");
            update.update(tbl.getId(), fields);
        }
    }

}
