/*
 * Shared event channels for inn rooms: a list of rooms, a selected room and a single room. All
 * three subjects are created with the instance on the first synchronized get(), so every caller of
 * get() reaches the same subjects. Being PublishSubjects, they give late subscribers none of the
 * earlier values.
 */
package com.melrenia.db.rx;

import com.melrenia.db.models.inn.InnRooms;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

public class Rx_InnRooms {

    private static PublishSubject<ArrayList<InnRooms>> rooms;
    private static PublishSubject<InnRooms> selectedRoom;
    private static PublishSubject<InnRooms> room;

    private static Rx_InnRooms observer;

    private Rx_InnRooms() {
    }

    public static synchronized Rx_InnRooms get() {
        if (observer == null) {
            observer = new Rx_InnRooms();
            rooms = PublishSubject.create();
            selectedRoom = PublishSubject.create();
            room = PublishSubject.create();
        }

        return observer;
    }

    public PublishSubject<ArrayList<InnRooms>> getRooms() {
        return rooms;
    }

    public PublishSubject<InnRooms> getSelectedRoom() {
        return selectedRoom;
    }

    public PublishSubject<InnRooms> getRoom() {
        return room;
    }

}
