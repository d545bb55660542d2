/*
 * Shared event channels for inventory items: the full item list and the selected item. get()
 * creates the instance and both subjects on first use, so every caller afterwards gets the same
 * pair.
 */
package com.melrenia.db.rx;

import com.melrenia.db.models.inv.InvMaster;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

public class Rx_ItemMaster {

    private static PublishSubject<ArrayList<InvMaster>> invMaster;
    private static PublishSubject<InvMaster> selectedItem;
    

    private static Rx_ItemMaster observer;

    private Rx_ItemMaster() {
    }

    public static Rx_ItemMaster get() {
        if (observer == null) {
            observer = new Rx_ItemMaster();
            invMaster = PublishSubject.create();
            selectedItem = PublishSubject.create();
        }

        return observer;
    }

    /**
     * Emits whole lists of InvMaster, not a single item.
     */
    public PublishSubject<ArrayList<InvMaster>> getItem() {
        return invMaster;
    }

    public PublishSubject<InvMaster> getSelectedItem() {
        return selectedItem;
    }

}
