package com.garririo.pos.entr.utils;

import com.melrenia.db.models.inv.InvMaster;

/**
 * Told the item picked in a POS screen's item search.
 */
public interface OnItemPicked {

    public void processItem(InvMaster inventory);

    public void processItemUI(InvMaster inventory);
}
