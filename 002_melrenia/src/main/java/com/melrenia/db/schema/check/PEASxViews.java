/*
 * Defines VIEW_VCH_ITEMS through DbViews, pairing every voucher item row with columns from its
 * voucher master and item master.
 */
package com.melrenia.db.schema.check;

import com.peasx.desktop.db2.schema.DbViews;

public class PEASxViews {

    public void check() {

        // Both joins are inner, so an item row whose MASTER_ID or ITEM_ID matches no row is left
        // out of the view.
        new DbViews().create("CREATE VIEW VIEW_VCH_ITEMS AS "
                + "SELECT  "
                + "VCH.*,  "
                + "MASTER.VCH_GROUP, MASTER.VCH_TYPE, MASTER.VCH_GROUP_NAME, MASTER.VCH_TYPE_NAME, MASTER.SL_NO, MASTER.FYEAR, MASTER.VCH_NO, MASTER.LONGDATE, MASTER.LEDGER_ID, MASTER.LEDGER_NAME, MASTER.LEDGER_PHONE, MASTER.TABLE_ID, MASTER.TABLE_NO,  "
                + "ITEM.CATEGORY_ID, ITEM.CATEGORY_NAME, ITEM.GROUP_ID, ITEM.GROUP_NAME, ITEM.ITEM_TYPE_ID, ITEM.ITEM_TYPE_NAME  "
                + "FROM RESTRO_VCH_ITEMS VCH  "
                + "INNER JOIN RESTRO_VCH_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID  "
                + "INNER JOIN RESTRO_ITEM_MASTER ITEM ON ITEM.ID = VCH.ITEM_ID  ");

    }

}
