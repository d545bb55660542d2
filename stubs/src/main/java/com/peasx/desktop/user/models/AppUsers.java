/*
 * Stand-in for the maker's desktop framework: a row of the local APP_USERS table (the waiters).
 */
package com.peasx.desktop.user.models;

import com.peasx.desktop.db2.schema.Column;

public class AppUsers {

    private String contactId = "";
    private String contactName = "";

    public String getContactId() {
        return contactId;
    }

    @Column(name = "CONTACT_ID")
    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getContactName() {
        return contactName;
    }

    @Column(name = "CONTACT_NAME")
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
}
