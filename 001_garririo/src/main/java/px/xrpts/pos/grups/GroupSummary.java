package px.xrpts.pos.grups;
import com.melrenia.db.models.vch.VchItem;
import java.util.ArrayList;
public abstract class GroupSummary extends javax.swing.JInternalFrame {
    public abstract void setHeadline();
    public abstract void onTKeyEnter(String groupId);
    public abstract void loadData();
    public abstract void print();
    public void setHeadlinE(String text) { }
    public long[] getPeriod() { return new long[2]; }
    public void setItems(ArrayList<VchItem> list) { }
    public void setTableItems() { }
    public void setTotal() { }
}
