/*
 * Runs data pulls one pass at a time, using the shared pullQ counter to queue at most two more
 * passes requested while one is running. A pass sends the sync start notice, pulls inventory
 * categories and sends the stop notice. It then decrements pullQ and, while it stays above zero,
 * repeats after a five-second pause.
 */
package com.melrenia.db.pull;

import com.melrenia.db.rx.RxSyncNotice;

import java.util.logging.Level;
import java.util.logging.Logger;

public class PullData {

    public static void start() {

        if (pullQ == 0) {
            pullQ++;
            System.out.println("No pulling is going on. New pull will be started.");
            pullAll();
            return;
        }
        // Requests that arrive while pullQ is 3 or more are dropped. For example, two start()
        // calls during a pass raise pullQ from 1 to 3, and the pass then reruns twice before pullQ
        // reaches 0.
        if (pullQ == 1) {
            pullQ++;
            System.out.println(pullQ+" Pulling is already running. New pull will be started after");
        } else if (pullQ == 2) {
            pullQ++;
            System.out.println(pullQ+" Pulling is already running. New pull will be started after");
        } 
    }

    private static void pullAll() {
        try {
              System.out.println("Pull Count: "+pullQ);
            RxSyncNotice.pullStart();

            PullInvCategory.pull();
            RxSyncNotice.pullStopped();

            pullQ--;
            if (pullQ > 0) {
                sleep();
                System.out.println("Pull will start again now.");
                pullAll();
            }
        } catch (Exception ex) {
            System.out.println("Pull stopped. " + ex.toString());
            // A failed pass drops the queued ones too, so a later start() pulls again.
            pullQ = 0;
            RxSyncNotice.pullError();
        }
    }

    private static void sleep() {
        try {
            System.out.println("Pull will start aftr 5 seconds.");
            Thread.sleep(5000);
        } catch (InterruptedException ex) {
            Logger.getLogger(PullData.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static int pullQ = 0;
}
