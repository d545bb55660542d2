/*
 * Integer codes sent through RxSync: 1 to 3 describe pulling, 4 to 6 pushing, each as running,
 * error or stopped.
 */
package com.melrenia.db.rx;

public interface SyncStatus {

    public static final int PULL_STATUS_RUNNING = 1;
    public static final int PULL_STATUS_ERROR = 2;
    public static final int PULL_STATUS_STOPPED = 3;

    public static final int PUSH_STATUS_RUNNING = 4;
    public static final int PUSH_STATUS_ERROR = 5;
    public static final int PUSH_STATUS_STOPPED= 6;
}
