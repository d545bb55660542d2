/*
 * Loads a stored voucher master by id and flattens its fields into a map from upper-case keys to
 * values. getMap reloads the master on every call, so the map shows what is stored at that moment,
 * not unsaved in-memory changes.
 */
package com.garririo.pos.entr.utils;

import com.melrenia.db.models.vch.VchMaster;
import com.melrenia.db.vch.db.VchMasterL;

import java.util.HashMap;
import java.util.Map;

public class POS_PrintMap {
    String masterId;
    VchMaster master;
    public POS_PrintMap(String id) {
        masterId = id;
    }
    public  Map getMap(){
        master = new VchMasterL().getMaster(masterId);
        // The map is raw, so each value is stored as a boxed object of whatever type its getter
        // returns.
        Map map = new HashMap<>();
        map.put("ID" , master.getId());
        map.put("MASTER_VCH_GROUP" , master.getVchGroup());
        map.put("MASTER_VCH_TYPE" , master.getVchType());
        // Financial year, prefix and print name are always empty strings here, whatever the master
        // holds.
        map.put("MASTER_FYEAR" , "");
        map.put("MASTER_SL_NO" , master.getSlNo());
        map.put("MASTER_PREFIX" , "");
        map.put("MASTER_VCH_NO" , master.getVchNo());
        map.put("MASTER_PRINT_NAME" , "");
        map.put("MASTER_LONGDATE" , master.getLongDate());
        map.put("MASTER_STR_DATE" , master.getStrDate());
        map.put("MASTER_TABLE_NO" , master.getTableNo());
        map.put("MASTER_LEDGER_NAME" , master.getLedgerName());
        map.put("MASTER_LEDGER_PHONE" , master.getLedgerPhone());
        map.put("MASTER_LEDGER_ADDR" , master.getLedgerAddr());
        map.put("MASTER_ITEM_TOTAL" , master.getItemTotal());
        map.put("MASTER_DISC_P" , master.getDiscP());
        map.put("MASTER_DISC_A" , master.getDiscA());
        map.put("MASTER_GST_TOTAL" , master.getGstTotal());
        map.put("MASTER_VAT_TOTAL" , master.getVatTotal());
        map.put("MASTER_SCHARGE_TOTAL" , master.getSchrgTotal());
        map.put("MASTER_ADJUSTMENT" , master.getAdjustment());
        // MASTER_EXT_CHARGE holds the charge's heading, while its amount goes under
        // MASTER_EXT_CHRG_A.
        map.put("MASTER_EXT_CHARGE" , master.getExtChargeHead());
        map.put("MASTER_EXT_CHRG_A" , master.getExtCharge());
        map.put("MASTER_GRAND_TOTAL" , master.getGrandTotal());
        map.put("MASTER_RECEIVABLE" , master.getReceivable());
        map.put("MASTER_RCPT_CASH" , master.getRcptCash());
        map.put("MASTER_RCPT_BANK" , master.getRcptBank());
        map.put("MASTER_RCPT_TOTAL" , master.getRcptTotal());
        map.put("MASTER_CASH_FROM_CUSTOMER" , master.getCashFromCustomer());
        map.put("MASTER_CASH_TO_CUSTOMER" , master.getCashToCustomer());        
                
        return map;
    }
}
