/*
 * Shared channels for the signed-in user and the company, created with the instance on the first
 * get(). The getters are static, so they return null until get() has run at least once.
 */
package com.melrenia.db.rx;

import com.peasx.desktop.company.db.AppCompany;
import com.peasx.desktop.user.models.AppUsers;

import io.reactivex.rxjava3.subjects.PublishSubject;

public class Rx_Users {

    private static PublishSubject<AppUsers> appUsers;
    private static PublishSubject<AppCompany> appCompany;

    private static Rx_Users observer;

    private Rx_Users() {
    }

    public static Rx_Users get() {
        if (observer == null) {
            observer = new Rx_Users();
            appCompany = PublishSubject.create();
            appUsers = PublishSubject.create();
        }

        return observer;
    }
    
    public static PublishSubject<AppCompany> getAppCompany() {
        return appCompany;
    }

    public static PublishSubject<AppUsers> getAppUsers() {
        return appUsers;
    }
}
