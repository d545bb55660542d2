/*
 * Writes voucher setup records. It creates a Firestore document when no online record shares the
 * setup's serial, and it updates a fixed set of fields on an existing document by id.
 */
package com.melrenia.db.vch.fs;

import com.melrenia.db.models.vch.VchSetup;
import com.melrenia.fs.conf.FSCollections;
import com.melrenia.fs.utils.FSUpdate;
import com.peasx.desktop.db2.query.DbUpdater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FS_VchSetupU {
   /**
    * Always returns 0. If an online record with the same slNo exists, the first one found is saved
    * to the local database through DbUpdater, and nothing is created in Firestore.
    */
   public long createIfNotExists(VchSetup setup){
        ArrayList<VchSetup> onlineList = new FS_VchSetupL().getVchSetup(setup.getSlNo());

        if(onlineList.isEmpty()){
            setup.setId("");
            FSUpdate<VchSetup> fs = new FSUpdate(FSCollections.RESTRO_VCH_SETUP);
            fs.setModel(setup).create();
        }else{
            VchSetup vset = onlineList.get(0);
            new DbUpdater().save(vset);
        }

        return 0;

    }

   /**
    * Only the eight listed fields are sent, keyed by setup's id, and other stored fields are left
    * alone. The method returns FSUpdate.update's value, and only a value above 0 is logged.
    */
   public long updateVchDefault(VchSetup setup) {
       Map cols = new HashMap<>();
       cols.put("slNo", setup.getSlNo());
       cols.put("parentId", setup.getParentId());
       cols.put("parentName", setup.getParentName());
       cols.put("parentType", setup.getParentType());
       cols.put("voucherName", setup.getVoucherName());
       cols.put("affectStock", setup.getAffectStock());
       cols.put("affectLedger", setup.getAffectLedger());
       cols.put("printName", setup.getPrintName());

       FSUpdate<VchSetup> fs = new FSUpdate(FSCollections.RESTRO_VCH_SETUP);
       long time = fs.update(setup.getId(), cols);


       if (time > 0) {
           System.out.println("Default voucher type updated: " + setup.getSlNo() + " id: " + setup.getId());
       }
       return time;
   }

}
