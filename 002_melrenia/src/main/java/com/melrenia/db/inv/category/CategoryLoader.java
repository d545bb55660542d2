package com.melrenia.db.inv.category;

import com.melrenia.db.models.inv.InvCategory;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

/**
 * Lists this company's active item groups or item categories, sorted by name. Choose with
 * getGroups() or getCategories(), then read with getList().
 */
public class CategoryLoader {

    public CategoryLoader getCategories() {
        return byType("CATEGORY");
    }

    public CategoryLoader getGroups() {
        return byType("GROUP");
    }

    public ArrayList<InvCategory> getList() {
        return db.getAll();
    }

    private CategoryLoader byType(String type) {
        String Q = "SELECT * FROM RESTRO_ITEM_CATEGORY WHERE APP_COMPANY_ID = ? AND CATEGORY_TYPE = ? "
                + "AND IS_ACTIVE = ? ORDER BY CATEGORY_NAME ASC ";
        db.setQuery(Q);
        db.bindParam(Application.FS_COMPANY_ID);
        db.bindParam(type);
        db.bindParam("Y");
        return this;
    }

    DbList<InvCategory> db = new DbList<>(InvCategory.class);
}
