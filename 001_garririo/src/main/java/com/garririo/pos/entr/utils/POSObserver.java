package com.garririo.pos.entr.utils;
import com.melrenia.db.models.vch.VchItem;
import com.melrenia.db.models.vch.VchMaster;
import java.util.ArrayList;
public interface POSObserver {
    public void setTableItems(ArrayList<VchItem> items);
    public void setMasterUI(VchMaster master);
}
