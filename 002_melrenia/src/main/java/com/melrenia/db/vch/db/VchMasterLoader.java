package com.melrenia.db.vch.db;

import com.melrenia.db.models.vch.VchMaster;
import com.melrenia.db.models.vch.VchTypes;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

/**
 * Lists this company's vouchers from the local table: choose with getSaleByDate, read with
 * getList().
 */
public class VchMasterLoader {

    /**
     * Sale vouchers (VCH_GROUP 1) whose LONGDATE lies from one date to the other, both ends
     * included, oldest first. INVOICE_ITEMS carries the number of the voucher's item rows.
     */
    public VchMasterLoader getSaleByDate(long from, long to) {
        String Q = "SELECT M.* EXCEPT (INVOICE_ITEMS), "
                + "(SELECT COUNT(*) FROM RESTRO_VCH_ITEMS I WHERE I.MASTER_ID = M.ID) AS INVOICE_ITEMS "
                + "FROM RESTRO_VCH_MASTER M WHERE M.APP_COMPANY_ID = ? AND M.VCH_GROUP = ? "
                + "AND M.LONGDATE >= ? AND M.LONGDATE <= ? ORDER BY M.LONGDATE ASC ";
        db.setQuery(Q);
        db.bindParam(Application.FS_COMPANY_ID);
        db.bindParam(VchTypes.VCH_GROUP_SALE);
        db.bindParam(from);
        db.bindParam(to);
        return this;
    }

    public ArrayList<VchMaster> getList() {
        return db.getAll();
    }

    DbList<VchMaster> db = new DbList<>(VchMaster.class);
}
