package com.melrenia;

import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.cloud.firestore.FirestoreOptions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.melrenia.db.rx.RxSync;
import com.melrenia.db.rx.SyncStatus;
import com.melrenia.db.schema.check.PEASxTables;
import com.melrenia.db.schema.check.PEASxViews;
import com.melrenia.fs.listen.FS_Listenr;
import com.peasx.desktop.conf.Application;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.fail;

/**
 * The tests' environment: Firebase on the Firestore stand-in named by FS_HOST, the schema on the
 * in-memory H2 database, and a company of its own for each test JVM, so data of other runs on the
 * same stand-in stays out of sight.
 */
public class TestEnv {

    private static boolean ready;
    private static boolean listening;

    public static synchronized void init() {
        if (ready) {
            return;
        }
        Application.FS_COMPANY_ID = "TEST-" + System.currentTimeMillis();
        if (FirebaseApp.getApps().isEmpty()) {
            FirebaseApp.initializeApp(FirebaseOptions.builder()
                    .setProjectId(Application.FS_PROJECT_ID)
                    .setCredentials(GoogleCredentials.create(new AccessToken("test", null)))
                    .setFirestoreOptions(FirestoreOptions.newBuilder().setEmulatorHost(Application.FS_HOST).build())
                    .build());
        }
        new PEASxTables().check();
        new PEASxViews().check();
        ready = true;
    }

    /**
     * Starts the program's live sync once, so documents written to the stand-in land in H2, and
     * waits for the first snapshot of each of its 11 listeners (one PULL_STATUS_STOPPED each), as
     * the program's start does before anyone writes.
     */
    public static synchronized void listen() {
        init();
        if (!listening) {
            AtomicInteger snapshots = new AtomicInteger();
            Disposable sub = RxSync.get().status().subscribe(code -> {
                if (code == SyncStatus.PULL_STATUS_STOPPED) {
                    snapshots.incrementAndGet();
                }
            });
            new FS_Listenr().listenChange();
            waitFor("the first snapshot of each listener", () -> snapshots.get() >= 11);
            sub.dispose();
            listening = true;
        }
    }

    /**
     * The program's own start has started the live sync in this JVM: listen() starts no second
     * one (FS_Listenr is called once; two listeners on a query could save a stale snapshot last).
     */
    public static synchronized void startedByProgram() {
        listening = true;
    }

    /**
     * Waits up to ten seconds for a condition that another thread (a listener, a SwingWorker)
     * makes true.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for: " + what);
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException ex) {
                fail(ex);
            }
        }
    }
}
