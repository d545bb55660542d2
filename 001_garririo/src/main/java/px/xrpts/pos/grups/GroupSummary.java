/*
 * Group-level sold summary. Column 0 holds the hidden item group id, which Enter passes to
 * onTKeyEnter.
 */
package px.xrpts.pos.grups;

import com.garririo.xrpts.items.SoldSummary;
import com.melrenia.db.models.vch.VchItem;
import com.peasx.desktop.utils.xtra.Decimals;

/**
 * The sold group summary: one row per item group with its amounts.
 */
public abstract class GroupSummary extends SoldSummary {

    public GroupSummary() {
        super(new String[]{"ID", "GROUP", "ITEM TOTAL", "TAXES", "TOTAL AMOUNT"});
    }

    public abstract void print();

    public abstract void onTKeyEnter(String groupId);

    @Override
    protected void onRowEnter(String id) {
        onTKeyEnter(id);
    }

    @Override
    protected Object[] getRow(VchItem item) {
        // There is no quantity column. The three amounts sit at columns 2 to 4, the ones the base
        // class right-aligns.
        return new Object[]{item.getItemGroupId(), item.getItemGroupName(),
            Decimals.get2(item.getItemTotal()), Decimals.get2(taxes(item)), Decimals.get2(item.getTotalAmount())};
    }
}
