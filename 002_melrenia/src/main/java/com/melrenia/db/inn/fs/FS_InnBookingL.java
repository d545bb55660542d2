/*
 * Fetches one booking document by id from INN_BOOKING_MASTER. An empty id skips the lookup, and an
 * empty id or a missing document both return a new InnBooking rather than null.
 */
package com.melrenia.db.inn.fs;

import com.melrenia.db.models.inn.InnBooking;
import com.melrenia.fs.utils.FSObject;
import com.google.cloud.firestore.DocumentSnapshot;

public class FS_InnBookingL {

    public InnBooking getBookingById(String id) {
        if (id.isEmpty()) {
            return new InnBooking();
        }
        FSObject fs = new FSObject("INN_BOOKING_MASTER");
        DocumentSnapshot doc = fs.getById(id);
        if (doc.exists()) {
            return doc.toObject(InnBooking.class);
        }
        return new InnBooking();
    }

}
