/*
 * Reconciles default voucher types read from Firestore with the local ones, matching them by slNo.
 * A default with no local match is created with a cleared ID, the current company and a fresh
 * stamp. A matched local entry takes the default's descriptive fields and is saved through
 * updateVchDefault.
 */
package com.melrenia.db.schema.ddata;

import com.melrenia.db.models.vch.VchSetup;
import com.melrenia.db.vch.db.VchSetupL;
import com.melrenia.db.vch.fs.FS_VchSetupU;
import com.peasx.desktop.conf.Application;

import java.util.ArrayList;

public class Default_Data__VoucherMaster {

    ArrayList<VchSetup> defaultList = new ArrayList<>();
    ArrayList<VchSetup> localList = new ArrayList<>();

    public void InsertDefaultData() {

        defaultList = new Default_DataLoader().getVoucherMaster();
        localList = new VchSetupL().getVchTypes();
        
        System.out.println("Total vouchers types found online   : " + defaultList.size());
        System.out.println("Total vouchers types found local    : " + localList.size());

        for (VchSetup vch : defaultList) {

            // A fresh VchSetup means no match until the first local entry with the same slNo
            // replaces it. With defaults 1, 2, 3 and locals 1, 3, default 2 is created and locals
            // 1 and 3 are updated.
            VchSetup localVch = new VchSetup();
            for (VchSetup local : localList) {
                if (local.getSlNo() == vch.getSlNo()) {
                    localVch = local;
                    break;
                }
            }

            if (localVch.getId().isEmpty()) {

                vch.setId("");
                vch.setAppCompanyId(Application.FS_COMPANY_ID);
                vch.setUpdateOn(System.currentTimeMillis());

                new FS_VchSetupU().createIfNotExists(vch);

            } else {

                // Only these eight fields are copied; the local ID, company and any other local
                // values are kept.
                localVch.setSlNo(vch.getSlNo());
                localVch.setParentId(vch.getParentId());
                localVch.setParentName(vch.getParentName());
                localVch.setParentType(vch.getParentType());
                localVch.setVoucherName(vch.getVoucherName());
                localVch.setPrintName(vch.getPrintName());
                localVch.setAffectStock(vch.getAffectStock());
                localVch.setAffectLedger(vch.getAffectLedger());

                new FS_VchSetupU().updateVchDefault(localVch);
            }
        }
    }
}
