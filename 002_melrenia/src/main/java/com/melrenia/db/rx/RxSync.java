/*
 * Holds one app-wide PublishSubject of integer sync states, created with the instance on the first
 * synchronized get(); subscribers see only values emitted after they subscribe.
 */
package com.melrenia.db.rx;

import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxSync {

    private static PublishSubject<Integer> status;

    private static RxSync observer;

    private RxSync() {
    }

    public static synchronized RxSync get() {
        if (observer == null) {
            observer = new RxSync();
            status = PublishSubject.create();
        }

        return observer;
    }

    public PublishSubject<Integer> status() {
        return status;
    }

}
