package com.garririo.xrpts.items;

import com.melrenia.db.models.vch.VchItem;
import com.peasx.desktop.utils.xtra.Decimals;

/**
 * The sold category summary: one row per group and category with its amounts.
 */
public abstract class CatsSummary extends SoldSummary {

    public CatsSummary() {
        super(new String[]{"ID", "GROUP", "CATEGORY", "ITEM TOTAL", "TAXES", "TOTAL AMOUNT"});
    }

    public abstract void print();

    /** Called with the category id of the row. */
    public abstract void onTKeyEnter(String groupId);

    @Override
    protected void onRowEnter(String id) {
        onTKeyEnter(id);
    }

    @Override
    protected Object[] getRow(VchItem item) {
        return new Object[]{item.getItemCatId(), item.getItemGroupName(), item.getItemCatName(),
            Decimals.get2(item.getItemTotal()), Decimals.get2(taxes(item)), Decimals.get2(item.getTotalAmount())};
    }
}
