/*
 * Lists the current company's voucher setups from the local RESTRO_VCH_SETUP table with one
 * parameterised query.
 */
package com.melrenia.db.vch.db;

import com.melrenia.db.models.vch.VchSetup;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

public class VchSetupL {

    /**
     * This company's local voucher setups, by serial number.
     */
    public ArrayList<VchSetup> getVchTypes() {
        String Q = "SELECT * FROM RESTRO_VCH_SETUP WHERE APP_COMPANY_ID = ? ORDER BY SL_NO ASC ";
        DbList<VchSetup> db = new DbList<>(VchSetup.class);
        db.setQuery(Q);
        // The query's single placeholder takes the company id, so rows of other companies stay out
        // of the list.
        db.bindParam(Application.FS_COMPANY_ID);
        return db.getAll();
    }

}
