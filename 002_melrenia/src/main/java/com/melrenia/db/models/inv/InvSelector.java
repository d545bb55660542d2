/*
 * Callback interfaces passed the id string of a chosen category or group.
 */
package com.melrenia.db.models.inv;

public class InvSelector {

    public interface OnCategorySelect {
        void onCategorySelect(String categoryId);
    }

    public interface OnGroupSelect {
        void onGroupSelect(String groupId);
    }

}
