package com.garririo.pos.entr.utils;
import com.melrenia.db.models.inv.InvMaster;
public interface OnItemPicked {
    public void processItem(InvMaster inventory);
    public void processItemUI(InvMaster inventory);
}
