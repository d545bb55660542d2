/*
 * Loads every INN_ROOM_MASTER row whose ROOM_STATUS is 1, mapped to InnRooms objects by DbList.
 */
package com.melrenia.db.inn.db;

import com.melrenia.db.models.inn.InnRooms;
import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

public class InnRoomsL {

    public ArrayList<InnRooms> getRooms() {
        String query = "SELECT * FROM INN_ROOM_MASTER WHERE ROOM_STATUS = 1 ";
        DbList<InnRooms> db = new DbList<>(InnRooms.class);
        db.setQuery(query);
        return db.getAll();
    }

}
