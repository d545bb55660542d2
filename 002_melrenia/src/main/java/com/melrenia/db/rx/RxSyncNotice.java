/*
 * Static shortcuts that push a SyncStatus code into the shared RxSync subject, one for each start,
 * stop and error of pulling and pushing; the first call also creates RxSync.
 */
package com.melrenia.db.rx;

public class RxSyncNotice {

	public static void pullStart() {
		RxSync.get().status().onNext(SyncStatus.PULL_STATUS_RUNNING);
	}

	public static void pullStopped() {
		RxSync.get().status().onNext(SyncStatus.PULL_STATUS_STOPPED);
	}

	public static void pullError() {
		RxSync.get().status().onNext(SyncStatus.PULL_STATUS_ERROR);
	}

	public static void pushStart() {
		RxSync.get().status().onNext(SyncStatus.PUSH_STATUS_RUNNING);
	}

	public static void pushStopped() {
		RxSync.get().status().onNext(SyncStatus.PUSH_STATUS_STOPPED);
	}

	public static void pushError() {
		RxSync.get().status().onNext(SyncStatus.PUSH_STATUS_ERROR);
	}

}
