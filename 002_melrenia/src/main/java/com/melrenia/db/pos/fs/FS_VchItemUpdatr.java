/*
 * Writes voucher line items to the RESTRO_VCH_ITEMS Firestore collection, either one at a time or
 * as a single batch. Each write path sets updateOn to the current time before writing, so pulls
 * that filter on updateOn pick the items up. The single-item methods also set the company id.
 * Every method blocks on the Firestore future. On interruption or execution failure it prints the
 * error and returns an empty id, zero or false instead of throwing.
 */
package com.melrenia.db.pos.fs;

import com.melrenia.db.models.vch.VchItem;
import com.melrenia.fs.conf.FSCollections;
import com.google.api.core.ApiFuture;
import com.google.cloud.firestore.DocumentReference;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.WriteBatch;
import com.google.cloud.firestore.WriteResult;
import com.google.firebase.cloud.FirestoreClient;
import com.peasx.desktop.conf.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class FS_VchItemUpdatr implements FSCollections{
    
    /**
     * Firestore assigns the new document id and the caller gets it back, or an empty string if the
     * write failed.
     */
    public String insert(VchItem item){
        item.setUpdateOn(System.currentTimeMillis());
        item.setAppCompanyId(Application.FS_COMPANY_ID);
        String id= "";
        try {
            
            Firestore db = FirestoreClient.getFirestore();
            
            ApiFuture<DocumentReference> future= db.collection("RESTRO_VCH_ITEMS")
                    .add(item);
            
             id = future.get().getId();
            
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error in writing vch items: "+ex.toString());
        }
        
        return id;
    }
    
    /**
     * Replaces the whole document under the item's existing id, so the item must already carry
     * one. Returns the server update time in whole seconds, or 0 when there is no id or the write
     * fails.
     */
    public long update(VchItem item){
        if(item.getId().isEmpty()) return 0;
        item.setUpdateOn(System.currentTimeMillis());
        item.setAppCompanyId(Application.FS_COMPANY_ID);
        
        long time= 0L;
        
        try {
            
            Firestore db = FirestoreClient.getFirestore();
            
            ApiFuture<WriteResult> future= db.collection("RESTRO_VCH_ITEMS")
                    .document(item.getId())
                    .set(item);
            
             time = future.get().getUpdateTime().getSeconds();
            
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error in writing vch items: "+ex.toString());
        }
        
        return time;
    }
    
    
    /**
     * Adds every item as a new auto-id document in one batch, so the commit succeeds or fails as a
     * whole; an empty list commits nothing and returns false.
     */
    public boolean insertAll(ArrayList<VchItem> items){
        boolean success= false;
        
        try {
            
            Firestore db = FirestoreClient.getFirestore();
            
            WriteBatch batch= db.batch();
            int count= 0;
            for(VchItem item: items){
                count++;
                // Adding the loop count keeps the timestamps distinct and rising in list order:
                // three items written at time T get T+1, T+2 and T+3.
                item.setUpdateOn(System.currentTimeMillis()+count);
                DocumentReference ref= db.collection("RESTRO_VCH_ITEMS").document();
                batch.set(ref, item);
                System.out.println("Writing item: "+item.getItemName());
            }
            
            List<WriteResult> res= batch.commit().get();
            if(res.size()>0){
                success= true;
            }
            
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error in writing vch items: "+ex.toString());
        }
        
        return success;
        
    }
    
    /**
     * Works like insertAll but overwrites documents under their existing ids. Items with an empty
     * id are skipped, so a list holding only such items commits nothing and returns false.
     */
    public boolean updateAll(ArrayList<VchItem> items){
        boolean success= false;
        
        try {
            
            Firestore db = FirestoreClient.getFirestore();
            
            WriteBatch batch= db.batch();
            int count= 0;
            for(VchItem item: items){
                if(item.getId().isEmpty()) continue;
                count++;
                item.setUpdateOn(System.currentTimeMillis()+count);
                DocumentReference ref= db.collection("RESTRO_VCH_ITEMS").document(item.getId());
                batch.set(ref, item);
                System.out.println("Writing item: "+item.getItemName());
            }
            
            List<WriteResult> res= batch.commit().get();
            if(res.size()>0){
                success= true;
            }
            
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error in writing vch items: "+ex.toString());
        }
        
        return success;
        
    }
    
}
