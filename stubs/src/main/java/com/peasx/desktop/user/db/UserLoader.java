/*
 * Stand-in for the maker's desktop framework: lists the users of the local APP_USERS table.
 */
package com.peasx.desktop.user.db;

import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.user.models.AppUsers;

import java.util.ArrayList;

public class UserLoader {

    public ArrayList<AppUsers> getList() {
        DbList<AppUsers> db = new DbList<>(AppUsers.class);
        db.setQuery("SELECT * FROM APP_USERS ORDER BY CONTACT_NAME");
        return db.getAll();
    }
}
