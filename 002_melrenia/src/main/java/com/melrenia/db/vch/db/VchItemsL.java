/*
 * Reads voucher item rows through DbList, which maps each result row onto a VchItem. One method
 * reads the raw items of a single voucher master from the base table. The other three read
 * VIEW_VCH_ITEMS, keep voucher group 1 within an inclusive LONGDATE range, and sum amounts per
 * item, per item group, or per group and category pair.
 */
package com.melrenia.db.vch.db;

import com.melrenia.db.models.vch.VchItem;
import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

public class VchItemsL {

    public ArrayList<VchItem> getItemsByMaster(String masterId) {

        // Reads the base table rather than the view, so the returned rows carry no master or
        // category columns.
        String Q = "SELECT * FROM RESTRO_VCH_ITEMS WHERE MASTER_ID = ?";

        DbList<VchItem> db = new DbList(VchItem.class);
        db.setQuery(Q);
        db.bindParam(masterId);
        return db.getAll();
    }


    /**
     * period must hold at least two values: period[0] is the lower bound and period[1] the upper,
     * both inclusive. For example, {100, 200} keeps rows whose LONGDATE is 100 through 200. A
     * shorter array throws ArrayIndexOutOfBoundsException.
     */
    public ArrayList<VchItem> getSoldItemSummary(long[] period) {
        // Each sum is aliased back to its column name so that DbList fills the same VchItem
        // fields. Fields that are not selected keep their default values.
        String Q = "SELECT ITEM_ID, ITEM_NAME, UNIT, GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME, "
                + " SUM(QNTY_BILLED) AS QNTY_BILLED, "
                + " SUM(TRADE_DISC) AS TRADE_DISC, "
                + " SUM(ITEM_TOTAL) AS ITEM_TOTAL, "
                + " SUM(GST_A) AS GST_A, "
                + " SUM(VAT_A) AS VAT_A, "
                + " SUM(SCHARGE_A) AS SCHARGE_A, "
                + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
                + " FROM VIEW_VCH_ITEMS "
                + " WHERE VCH_GROUP = 1 AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY ITEM_ID, ITEM_NAME, UNIT, GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME ";


        DbList<VchItem> db = new DbList<>(VchItem.class);
        db.setQuery(Q);
        // The bind order must follow the placeholder order: the start bound first, then the end
        // bound.
        db.bindParam(period[0]);
        db.bindParam(period[1]);
        return db.getAll();
    }

    /**
     * Uses the same period rules as getSoldItemSummary and returns one row per item group.
     */
    public ArrayList<VchItem> getSoldGroupSummary(long[] period) {
        String Q = "SELECT GROUP_ID, GROUP_NAME, "
                + " SUM(ITEM_TOTAL) AS ITEM_TOTAL, "
                + " SUM(GST_A) AS GST_A, "
                + " SUM(VAT_A) AS VAT_A, "
                + " SUM(SCHARGE_A) AS SCHARGE_A, "
                + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
                + " FROM VIEW_VCH_ITEMS "
                + " WHERE VCH_GROUP = 1 AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY GROUP_ID, GROUP_NAME ";


        DbList<VchItem> db = new DbList<>(VchItem.class);
        db.setQuery(Q);
        db.bindParam(period[0]);
        db.bindParam(period[1]);
        return db.getAll();
    }

    /**
     * Returns one row per group and category pair, so a category that appears under two groups
     * yields two rows.
     */
    public ArrayList<VchItem> getSoldCatsSummary(long[] period) {
        String Q = "SELECT GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME, "
                + " SUM(ITEM_TOTAL) AS ITEM_TOTAL, "
                + " SUM(GST_A) AS GST_A, "
                + " SUM(VAT_A) AS VAT_A, "
                + " SUM(SCHARGE_A) AS SCHARGE_A, "
                + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
                + " FROM VIEW_VCH_ITEMS "
                + " WHERE VCH_GROUP = 1 AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME ";


        DbList<VchItem> db = new DbList<>(VchItem.class);
        db.setQuery(Q);
        db.bindParam(period[0]);
        db.bindParam(period[1]);
        return db.getAll();
    }

}
