/*
 * Groups callback interfaces with one method each, passed a category or group when it is added, or
 * an item when it is created or updated.
 */
package com.melrenia.db.models.inv;

public class InvObservr {

    public interface OnCategoryAdd {
        void onCategoryAdd(InvCategory category);
    }

    public interface OnGroupAdd {
        void onGroupAdd(InvGroup group);
    }

    public interface OnItemCreate {
        void onItemCreate(InvMaster item);
    }

    public interface OnItemUpdate {
        void onItemUpdate(InvMaster item);
    }
}
