/*
 * Base RxJava observer of RestroTable lists whose four callbacks do nothing, so subclasses
 * override only the events they need; being abstract, it is never created directly.
 */
package com.melrenia.db.rx;

import com.melrenia.db.models.restro.RestroTable;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public abstract class Rx2_RestroTable implements Observer<ArrayList<RestroTable>> {

    @Override
    public void onSubscribe(Disposable dspsbl) {

    }

    @Override
    public void onNext(ArrayList<RestroTable> t) {

    }

    @Override
    public void onError(Throwable thrwbl) {

    }

    @Override
    public void onComplete() {

    }

}
