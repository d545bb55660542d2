package com.garririo.xrpts.items;
import com.melrenia.db.models.vch.VchItem;
import java.util.ArrayList;
public abstract class ItemSummary extends javax.swing.JInternalFrame {
    public abstract void setHeadline();
    public abstract void loadData();
    public abstract void print();
    public abstract void onEnter(String itemId);
    public void setHeadlinE(String text) { }
    public long[] getPeriod() { return new long[2]; }
    public void setItemList(ArrayList<VchItem> list) { }
    public void setTableItems() { }
    public void setTotals() { }
}
