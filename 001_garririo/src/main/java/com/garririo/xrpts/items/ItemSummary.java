/*
 * Item-level sold summary with eight columns. The hidden column 0 holds the item id, which Enter
 * passes to the subclass's onEnter.
 */
package com.garririo.xrpts.items;

import com.melrenia.db.models.vch.VchItem;
import com.peasx.desktop.utils.xtra.Decimals;

import java.util.ArrayList;

/**
 * The sold item summary: one row per item with its group, category, quantity and amounts.
 */
public abstract class ItemSummary extends SoldSummary {

    public ItemSummary() {
        super(new String[]{"ID", "ITEM NAME", "GROUP", "CATEGORY", "QNTY", "ITEM TOTAL", "TAXES", "TOTAL AMOUNT"});
    }

    public abstract void print();

    public abstract void onEnter(String itemId);

    @Override
    protected void onRowEnter(String id) {
        onEnter(id);
    }

    @Override
    protected Object[] getRow(VchItem item) {
        return new Object[]{item.getItemId(), item.getItemName(), item.getItemGroupName(), item.getItemCatName(),
            item.getStrQnty(), Decimals.get2(item.getItemTotal()), Decimals.get2(taxes(item)),
            Decimals.get2(item.getTotalAmount())};
    }

    /**
     * Stores the list given for the table and totals. Call it before setTotals, which sums the
     * stored list, and before setTableItems fills the rows.
     */
    public void setItemList(ArrayList<VchItem> list) {
        setItems(list);
    }

    /**
     * Sums the current items into the footer labels only; the table rows are refreshed separately
     * by setTableItems.
     */
    public void setTotals() {
        setTotal();
    }
}
