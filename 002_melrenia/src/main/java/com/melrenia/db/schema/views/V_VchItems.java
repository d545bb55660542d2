/*
 * Holds the SQL that creates VIEW_VCH_ITEMS, which joins each voucher item row to its voucher
 * master and its item master, adding voucher, date, ledger, table and category columns for
 * reporting.
 */
package com.melrenia.db.schema.views;

public interface V_VchItems {

    /**
     * Both joins are inner, so an item row with no matching master or item record is left out of
     * the view.
     */
    String Q_VIEW_VCH_ITEMS = "CREATE VIEW VIEW_VCH_ITEMS AS"+
            " SELECT "+
            " VCH.*, "+
            " MASTER.VCH_GROUP, MASTER.VCH_TYPE, MASTER.VCH_GROUP_NAME, MASTER.VCH_TYPE_NAME,"+
            " MASTER.SL_NO, MASTER.FYEAR, MASTER.VCH_NO, MASTER.LONGDATE,"+
            " MASTER.LEDGER_ID, MASTER.LEDGER_NAME, MASTER.LEDGER_PHONE,"+
            " MASTER.TABLE_ID, MASTER.TABLE_NO, "+
            " ITEM.CATEGORY_ID, ITEM.CATEGORY_NAME, ITEM.GROUP_ID, ITEM.GROUP_NAME, ITEM.ITEM_TYPE_ID, ITEM.ITEM_TYPE_NAME "+
            " FROM RESTRO_VCH_ITEMS VCH "+
            " INNER JOIN RESTRO_VCH_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "+
            " INNER JOIN RESTRO_ITEM_MASTER ITEM ON ITEM.ID = VCH.ITEM_ID "+
            " ";

}
