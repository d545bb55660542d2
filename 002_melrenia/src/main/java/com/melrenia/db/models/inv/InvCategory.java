/*
 * One RESTRO_ITEM_CATEGORY row, used both for the local table and for the Firestore collection.
 * @Fields on each field and @Column on each setter pair it with a column name, and @DocumentId
 * fills id from the Firestore document id. Implementing T_InvCategory ties the class to that
 * interface's column constants.
 */
package com.melrenia.db.models.inv;

import com.melrenia.db.schema.tables.T_InvCategory;
import com.google.cloud.firestore.annotation.DocumentId;
import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

/**
 * An item group or an item category: categoryType is "GROUP" or "CATEGORY".
 */
@Table(tableName = "RESTRO_ITEM_CATEGORY")
public class InvCategory implements T_InvCategory {

    @Fields(column = "ID")
    @DocumentId
    @Identity
    private String id = "";

    @Fields(column = "APP_COMPANY_ID")
    private String appCompanyId = "";

    @Fields(column = "CATEGORY_NAME")
    private String categoryName = "";

    /**
     * Defaults to CATEGORY, so a new object is a category unless it is set to GROUP.
     */
    @Fields(column = "CATEGORY_TYPE")
    private String categoryType = "CATEGORY";

    /**
     * PullInvCategory compares this against the newest local UPDATE_ON to decide which documents
     * to fetch.
     */
    @Fields(column = "UPDATE_ON")
    private long updateOn = 0;

    /**
     * Y marks the row active, and new objects start active.
     */
    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";

    public String getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(String id) {
        this.id = id;
    }

    public String getAppCompanyId() {
        return appCompanyId;
    }

    @Column(name = "APP_COMPANY_ID")
    public void setAppCompanyId(String appCompanyId) {
        this.appCompanyId = appCompanyId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Column(name = "CATEGORY_NAME")
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryType() {
        return categoryType;
    }

    @Column(name = "CATEGORY_TYPE")
    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public long getUpdateOn() {
        return updateOn;
    }

    @Column(name = "UPDATE_ON")
    public void setUpdateOn(long updateOn) {
        this.updateOn = updateOn;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

}
