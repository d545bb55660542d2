package com.garririo.pos.entr.utils;

import com.melrenia.db.models.vch.VchItem;
import com.melrenia.db.models.vch.VchMaster;

import java.util.ArrayList;

/**
 * The screen that shows a POSComponents voucher: told the lines and the master after each change.
 */
public interface POSObserver {

    public void setTableItems(ArrayList<VchItem> items);

    public void setMasterUI(VchMaster master);
}
