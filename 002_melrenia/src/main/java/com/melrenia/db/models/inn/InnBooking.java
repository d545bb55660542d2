/*
 * Maps the guest fields of a Firestore booking document by property name: @IgnoreExtraProperties
 * lets toObject skip the other properties without warning, and @DocumentId fills id from the
 * document's own id rather than from a stored field.
 */
package com.melrenia.db.models.inn;

import com.google.cloud.firestore.annotation.DocumentId;
import com.google.cloud.firestore.annotation.IgnoreExtraProperties;

/**
 * The guest part of an INN_BOOKING_MASTER document; its other properties are skipped.
 */
@IgnoreExtraProperties
public class InnBooking {

    @DocumentId
    private String id = "";

    /**
     * With empty defaults, a document that lacks a guest property leaves an empty string here, not
     * null.
     */
    private String guestName = "";

    private String guestAddr = "";

    private String guestPhone = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public String getGuestAddr() {
        return guestAddr;
    }

    public void setGuestAddr(String guestAddr) {
        this.guestAddr = guestAddr;
    }

    public String getGuestPhone() {
        return guestPhone;
    }

    public void setGuestPhone(String guestPhone) {
        this.guestPhone = guestPhone;
    }

}
