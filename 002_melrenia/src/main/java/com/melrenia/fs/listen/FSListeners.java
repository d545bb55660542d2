/*
 * Groups the callback interfaces that the Firestore change listeners call with the records mapped
 * from each snapshot, one interface per synced record type. Each interface has a single method, so
 * callers can pass lambdas, and the listeners' no-argument overloads pass lambdas that ignore the
 * list.
 */
package com.melrenia.fs.listen;

import com.melrenia.db.models.acc.Accounts;
import com.melrenia.db.models.acc.Ledgers;
import com.melrenia.db.models.inn.InnRooms;
import com.melrenia.db.models.inv.InvCategory;
import com.melrenia.db.models.inv.InvMaster;
import com.melrenia.db.models.restro.RestroKotItem;
import com.melrenia.db.models.restro.RestroKotMaster;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.models.vch.VchItem;
import com.melrenia.db.models.vch.VchMaster;
import com.melrenia.db.models.vch.VchSetup;

import java.util.ArrayList;

public class FSListeners {

    public interface OnLedgerAc {
        public void loadChangedAcc(ArrayList<Accounts> accounts);
    }

    public interface OnLedger {
        public void loadChangedLedger(ArrayList<Ledgers> ledgers);
    }

    /**
     * OnItemCategory, OnItemMaster and OnVchItem all name their method loadChangedItem. Their
     * ArrayList parameters have the same erasure, so no single class can implement two of them.
     */
    public interface OnItemCategory {
        public void loadChangedItem(ArrayList<InvCategory> categories);
    }

    public interface OnItemMaster {
        public void loadChangedItem(ArrayList<InvMaster> items);
    }

    public interface OnVchItem {
        public void loadChangedItem(ArrayList<VchItem> items);
    }

    public interface OnVchMaster {
        public void loadChangedVch(ArrayList<VchMaster> masters);
    }

    public interface OnVchSetup {
        public void loadChangedSetup(ArrayList<VchSetup> setups);
    }

    public interface OnKotItem {
        public void loadChangedKot(ArrayList<RestroKotItem> items);
    }

    public interface OnKotMaster {
        public void loadChangedKotM(ArrayList<RestroKotMaster> masters);
    }

    /**
     * The method here is named loadChangedTables, like the one in OnRestroTable, even though it
     * receives InnRooms. The two therefore clash in the same way if one class implements both.
     */
    public interface OnInnRoom{
        public void loadChangedTables(ArrayList<InnRooms> rooms);
    }

    public interface OnRestroTable {
        public void loadChangedTables(ArrayList<RestroTable> tables);
    }

}
