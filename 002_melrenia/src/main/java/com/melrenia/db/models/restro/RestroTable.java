/*
 * Holds one RESTRO_TABLES row as a mutable bean that implements T_RestroTable, with each column
 * named twice: by @Fields on the field and by @Column on its setter. @IgnoreExtraProperties lets
 * Firestore map a document that has fields this class lacks without complaint, and @DocumentId
 * fills id from the document ID. Every accessor is a plain read or write with no checks, so the
 * caller must keep status, invoiceId and the inn fields consistent with each other.
 */
package com.melrenia.db.models.restro;

import com.melrenia.db.schema.tables.T_RestroTable;
import com.google.cloud.firestore.annotation.DocumentId;
import com.google.cloud.firestore.annotation.IgnoreExtraProperties;
import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

@IgnoreExtraProperties
@Table(tableName = "RESTRO_TABLES")
public class RestroTable implements T_RestroTable {

    @Identity
    @DocumentId
    @Fields(column = "ID")
    private String id = "";

    /**
     * Starts empty rather than reading Application.FS_COMPANY_ID the way RestroKotMaster does, so
     * a table that is never set carries an empty company ID.
     */
    @Fields(column = "APP_COMPANY_ID")
    private String appCompanyId = "";

    @Fields(column = "TBL_TYPE")
    private String tblType = "";

    @Fields(column = "TBL_NAME")
    private String tblName = "";

    @Fields(column = "CURR_VALUE")
    private double currValue = 0;

    /**
     * New tables start as "Empty"; setStatus stores any string unchecked.
     */
    @Fields(column = "STATUS")
    private String status = "Empty";

    @Fields(column = "INVOICE_ID")
    private String invoiceId = "";
    
    @Fields(column = "IS_INN_ROOM")
    private String isInnRoom = "NO";

    /**
     * The field is spelled innRoomid with a lowercase d, and its accessors follow that spelling,
     * so Firestore's bean mapping sees the property as innRoomid.
     */
    @Fields(column = "INN_ROOM_ID")
    private String innRoomid = "";
    
    @Fields(column = "INN_BOOKING_ID")
    private String innBookingId = "";

    /**
     * Starts at 0 rather than the current time, so a table whose time was never set carries the
     * epoch value.
     */
    @Fields(column = "UPDATE_ON")
    private long updateOn = 0;

    @Override
    public String getId() {
        return id;
    }

    @Column(name = "ID")
    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getAppCompanyId() {
        return appCompanyId;
    }

    @Column(name = "APP_COMPANY_ID")
    @Override
    public void setAppCompanyId(String appCompanyId) {
        this.appCompanyId = appCompanyId;
    }

    @Override
    public String getTblType() {
        return tblType;
    }

    @Column(name = "TBL_TYPE")
    @Override
    public void setTblType(String tblType) {
        this.tblType = tblType;
    }

    @Override
    public String getTblName() {
        return tblName;
    }

    @Column(name = "TBL_NAME")
    @Override
    public void setTblName(String tblName) {
        this.tblName = tblName;
    }

    @Override
    public double getCurrValue() {
        return currValue;
    }

    @Column(name = "CURR_VALUE")
    @Override
    public void setCurrValue(double currValue) {
        this.currValue = currValue;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Column(name = "STATUS")
    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public long getUpdateOn() {
        return updateOn;
    }

    @Column(name = "UPDATE_ON")
    @Override
    public void setUpdateOn(long updateOn) {
        this.updateOn = updateOn;
    }

    @Override
    public String getInvoiceId() {
        return invoiceId;
    }

    @Column(name = "INVOICE_ID")
    @Override
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @Override
    public String getIsInnRoom() {
        return isInnRoom;
    }

    @Column(name = "IS_INN_ROOM")
    @Override
    public void setIsInnRoom(String isInnRoom) {
        this.isInnRoom = isInnRoom;
    }

    @Override
    public String getInnRoomid() {
        return innRoomid;
    }

    @Column(name = "INN_ROOM_ID")
    @Override
    public void setInnRoomid(String innRoomid) {
        this.innRoomid = innRoomid;
    }

    @Override
    public String getInnBookingId() {
        return innBookingId;
    }

    @Column(name = "INN_BOOKING_ID")
    @Override
    public void setInnBookingId(String innBookingId) {
        this.innBookingId = innBookingId;
    }

}
