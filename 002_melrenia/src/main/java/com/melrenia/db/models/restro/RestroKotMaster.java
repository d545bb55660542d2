/*
 * Holds one row of the RESTRO_KOT_MASTER table as a plain mutable bean that fulfils the
 * T_RestroKotMaster contract. Each field names its column through @Fields, and each setter repeats
 * that column name through @Column, so both tags must change together when a column is renamed.
 * The id field also carries Firestore's @DocumentId, so the document ID fills it when the bean is
 * read from Firestore. No method checks or derives anything: every getter returns its field and
 * every setter stores its argument unchanged, so the caller must keep values such as the item
 * count and total amount consistent.
 */
package com.melrenia.db.models.restro;

import com.melrenia.db.schema.tables.T_RestroKotMaster;
import com.google.cloud.firestore.annotation.DocumentId;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "RESTRO_KOT_MASTER")
public class RestroKotMaster implements T_RestroKotMaster {

    @Fields(column = "ID")
    @DocumentId
    @Identity
    private String id = "";

    /**
     * Read from Application.FS_COMPANY_ID each time an object is constructed, so a later change to
     * that static value reaches only objects created afterwards.
     */
    @Fields(column = "APP_COMPANY_ID")
    private String appCompanyId = Application.FS_COMPANY_ID;

    @Fields(column = "KOT_SL_NO")
    private long kotSLNo = 0;

    @Fields(column = "TABLE_ID")
    private String tableId = "";

    @Fields(column = "TABLE_NAME")
    private String tableName = "";

    /**
     * Yes/no flag kept as a string; new objects start at "NO", and innBookingId stays empty until
     * its setter fills it.
     */
    @Fields(column = "IS_INN_ROOM")
    private String isInnRoom = "NO";

    @Fields(column = "INN_BOOKING_ID")
    private String innBookingId = "";

    @Fields(column = "WAITER_ID")
    private String waiterId = "";

    @Fields(column = "WAITER_NAME")
    private String waiterName = "";

    /**
     * New objects start with status "P"; setKotStatus stores any string without checking it
     * against a fixed set of codes.
     */
    @Fields(column = "KOT_STATUS")
    private String kotStatus = "P";

    @Fields(column = "INVOICE_ID")
    private String invoiceId = "";

    @Fields(column = "INVOICE_NO")
    private String invoiceNo = "";

    @Fields(column = "TOTAL_ITEM")
    private int totalItem = 0;

    @Fields(column = "TOTAL_AMOUNT")
    private double totalAmount = 0;

    /**
     * Stamped with the clock when the object is built, so an object saved later still carries its
     * creation time unless setUpdateOn overwrites it.
     */
    @Fields(column = "UPDATE_ON")
    private long updateOn = System.currentTimeMillis();

    /**
     * The two date fields start at 0 and "" and are stored independently: setting longDate leaves
     * strDate as it was, and the reverse holds too.
     */
    @Fields(column = "LONG_DATE")
    private long longDate = 0;

    @Fields(column = "STR_DATE")
    private String strDate = "";

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getAppCompanyId() {
        return appCompanyId;
    }

    @Override
    public long getKotSLNo() {
        return kotSLNo;
    }

    @Override
    public String getTableId() {
        return tableId;
    }

    @Override
    public String getTableName() {
        return tableName;
    }

    @Override
    public String getWaiterId() {
        return waiterId;
    }

    @Override
    public String getWaiterName() {
        return waiterName;
    }

    @Override
    public String getKotStatus() {
        return kotStatus;
    }

    @Override
    public String getInvoiceId() {
        return invoiceId;
    }

    @Override
    public String getInvoiceNo() {
        return invoiceNo;
    }

    @Override
    public int getTotalItem() {
        return totalItem;
    }

    @Override
    public double getTotalAmount() {
        return totalAmount;
    }

    @Override
    public long getUpdateOn() {
        return updateOn;
    }

    @Override
    public long getLongDate() {
        return longDate;
    }

    @Column(name = "ID")
    public void setId(String id) {
        this.id = id;
    }

    @Column(name = "APP_COMPANY_ID")
    public void setAppCompanyId(String appCompanyId) {
        this.appCompanyId = appCompanyId;
    }

    @Column(name = "KOT_SL_NO")
    public void setKotSLNo(long kotSLNo) {
        this.kotSLNo = kotSLNo;
    }

    @Column(name = "TABLE_ID")
    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    @Column(name = "TABLE_NAME")
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    @Column(name = "WAITER_ID")
    public void setWaiterId(String waiterId) {
        this.waiterId = waiterId;
    }

    @Column(name = "WAITER_NAME")
    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    @Column(name = "KOT_STATUS")
    public void setKotStatus(String kotStatus) {
        this.kotStatus = kotStatus;
    }

    @Column(name = "INVOICE_ID")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @Column(name = "INVOICE_NO")
    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    @Column(name = "TOTAL_ITEM")
    public void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    @Column(name = "TOTAL_AMOUNT")
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Column(name = "UPDATE_ON")
    public void setUpdateOn(long updateOn) {
        this.updateOn = updateOn;
    }

    @Column(name = "LONG_DATE")
    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    @Override
    public String getStrDate() {
        return strDate;
    }

    @Column(name = "STR_DATE")
    @Override
    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    @Column(name = "IS_INN_ROOM")
    @Override
    public void setIsInnRoom(String isInnRoom) {
        this.isInnRoom = isInnRoom;
    }

    @Column(name = "INN_BOOKING_ID")
    @Override
    public void setInnBookingId(String innBookingId) {
        this.innBookingId = innBookingId;
    }

    @Override
    public String getIsInnRoom() {
        return isInnRoom;
    }

    @Override
    public String getInnBookingId() {
        return innBookingId;
    }

}
