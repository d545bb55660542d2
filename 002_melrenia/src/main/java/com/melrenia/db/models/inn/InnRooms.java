/*
 * Carries one inn room between a table store and Firestore. The class maps to INN_ROOM_MASTER, the
 * id receives the Firestore document id, and unknown document properties are ignored when reading.
 * Only the id, company, room number, status and update time carry column annotations, on both the
 * field and its setter; the booking, guest, charge and tax fields carry none, so the table mapping
 * here does not name them. Each field starts at a non-null default, so a freshly built room has
 * empty strings, zero amounts and an active flag of "Y".
 */
package com.melrenia.db.models.inn;

import com.melrenia.db.schema.tables.T_InnRooms;
import com.google.cloud.firestore.annotation.DocumentId;
import com.google.cloud.firestore.annotation.IgnoreExtraProperties;
import com.google.firebase.database.Exclude;
import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@IgnoreExtraProperties
@Table(tableName = "INN_ROOM_MASTER")
public class InnRooms implements T_InnRooms {


    /**
     * Tagged as both the table identity and the Firestore document id; it stays an empty string
     * until setId runs or Firestore fills it from the document id.
     */
    @Identity
    @DocumentId
    @Fields(column = "ID")
    private String id = "";

    @Fields(column = "APP_COMPANY_ID")
    private String appCompanyId = "";

    @Fields(column = "ROOM_NO")
    private String roomNo = "";

    /**
     * Stored as a plain int that defaults to 0; nothing in this class limits which status codes
     * are allowed.
     */
    @Fields(column = "ROOM_STATUS")
    private int roomStatus = 0;

    /**
     * Update time kept as a long that stays 0 until set; the class never stamps it itself.
     */
    @Fields(column = "UPDATE_ON")
    private long updateOn = 0L;

    private String acomodation = "";

    private String bookingId = "";

    private int chckOutTime = 0;

    private double extraGuest = 0;

    private double graceHour = 0;

    private double graceHourCharge = 0;

    private int guestCount = 0;

    private double roomCharge = 0;

    /**
     * taxP and taxA are stored separately; nothing here computes one from the other or from
     * roomCharge.
     */
    private double taxP = 0;

    private double taxA = 0;

    /**
     * Marked Exclude and given no getter or setter, so this list of add-on maps is reached only
     * from inside the class; it starts as an empty list, not null.
     */
    @Exclude
    private List<HashMap> roomAddons = new ArrayList<>();

    private String roomCategory = "";

    private String roomName = "";

    private String roomDescription = "";

    /**
     * The active flag is the string "Y" by default, not a boolean, so callers that compare it must
     * use the same string form.
     */
    private String isActive = "Y";

    public String getId() {
        return id;
    }

    /**
     * On the five mapped fields the Column annotation sits on the setter and repeats the column
     * name from the field's Fields annotation; getters carry none.
     */
    @Column(name = "ID")
    public void setId(String id) {
        this.id = id;
    }

    public String getAppCompanyId() {
        return appCompanyId;
    }

    @Column(name = "APP_COMPANY_ID")
    public void setAppCompanyId(String appCompanyId) {
        this.appCompanyId = appCompanyId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    @Column(name = "ROOM_NO")
    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    @Column(name = "ROOM_STATUS")
    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public long getUpdateOn() {
        return updateOn;
    }

    @Column(name = "UPDATE_ON")
    public void setUpdateOn(long updateOn) {
        this.updateOn = updateOn;
    }

    public String getAcomodation() {
        return acomodation;
    }

    public void setAcomodation(String acomodation) {
        this.acomodation = acomodation;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public int getChckOutTime() {
        return chckOutTime;
    }

    public void setChckOutTime(int chckOutTime) {
        this.chckOutTime = chckOutTime;
    }

    public double getExtraGuest() {
        return extraGuest;
    }

    public void setExtraGuest(double extraGuest) {
        this.extraGuest = extraGuest;
    }

    public double getGraceHour() {
        return graceHour;
    }

    public void setGraceHour(double graceHour) {
        this.graceHour = graceHour;
    }

    public double getGraceHourCharge() {
        return graceHourCharge;
    }

    public void setGraceHourCharge(double graceHourCharge) {
        this.graceHourCharge = graceHourCharge;
    }

    public int getGuestCount() {
        return guestCount;
    }

    public void setGuestCount(int guestCount) {
        this.guestCount = guestCount;
    }

    public double getRoomCharge() {
        return roomCharge;
    }

    public void setRoomCharge(double roomCharge) {
        this.roomCharge = roomCharge;
    }

    public double getTaxP() {
        return taxP;
    }

    public void setTaxP(double taxP) {
        this.taxP = taxP;
    }

    public double getTaxA() {
        return taxA;
    }

    public void setTaxA(double taxA) {
        this.taxA = taxA;
    }

    public String getRoomCategory() {
        return roomCategory;
    }

    public void setRoomCategory(String roomCategory) {
        this.roomCategory = roomCategory;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomDescription() {
        return roomDescription;
    }

    public void setRoomDescription(String roomDescription) {
        this.roomDescription = roomDescription;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
