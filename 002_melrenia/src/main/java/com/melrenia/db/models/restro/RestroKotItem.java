/*
 * One KOT item line, used both for the local RESTRO_KOT_ITEMS table and for the Firestore
 * collection of the same name. The db2 annotations pair fields and setters with columns, and
 * @DocumentId pairs id with the Firestore document id. FS_KotItemL builds these objects from
 * Firestore documents with toObject and filters on kotMasterId, so property names have to keep
 * matching the stored keys.
 */
package com.melrenia.db.models.restro;

import com.melrenia.db.schema.tables.T_RestroKotItem;
import com.google.cloud.firestore.annotation.DocumentId;
import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

/**
 * One item line of a KOT. isBilled joins the company id, the table id and a state digit: "0"
 * pending, "1" invoiced, "2" canceled.
 */
@Table(tableName = "RESTRO_KOT_ITEMS")
public class RestroKotItem implements T_RestroKotItem {

    @Fields(column = "ID")
    @DocumentId
    @Identity
    private String id = "";

    @Fields(column = "APP_COMPANY_ID")
    private String appCompanyId = "";

    /**
     * Ties the line to its KOT master; FS_KotItemL selects lines by this property, stored under
     * the key kotMasterId.
     */
    @Fields(column = "KOT_MASTER_ID")
    private String kotMasterId = "";

    @Fields(column = "KOT_SL_NO")
    private long kotSlNo = 0;

    @Fields(column = "TABLE_ID")
    private String tableId = "";

    /**
     * Starts as the string NO, not the single-letter Y/N used by flags in the other models.
     */
    @Fields(column = "IS_INN_ROOM")
    private String isInnRoom = "NO";

    /**
     * Empty by default, so a line with no booking carries an empty string rather than null.
     */
    @Fields(column = "INN_BOOKING_ID")
    private String innBookingId = "";

    @Fields(column = "TABLE_NAME")
    private String tableName = "";

    /**
     * Item id, name, unit, price and amount share their names and types with PickedItem's fields;
     * PickedItem's qnty appears here as qntyBilled.
     */
    @Fields(column = "ITEM_ID")
    private String itemId = "";

    @Fields(column = "ITEM_NAME")
    private String itemName = "";

    /**
     * Both quantities are int, unlike the DOUBLE QNTY_BILLED of voucher lines, so a KOT line
     * cannot hold a fractional quantity.
     */
    @Fields(column = "QNTY_BILLED")
    private int qntyBilled = 0;

    @Fields(column = "QNTY_CANCELED")
    private int qntyCanceled = 0;

    @Fields(column = "UNIT")
    private String unit = "";

    @Fields(column = "PRICE")
    private double price = 0;

    /**
     * Stored as given; no setter here recomputes it from price and the quantities.
     */
    @Fields(column = "AMOUNT")
    private double amount = 0;

    @Fields(column = "UPDATE_ON")
    private long updateOn = 0;

    /**
     * Empty by default, which matches none of the three states, so a query on this field treats a
     * line whose value was never set as neither pending, invoiced nor canceled.
     */
    @Fields(column = "IS_BILLED")
    private String isBilled = "";

    public String getId() {
        return id;
    }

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

    public String getKotMasterId() {
        return kotMasterId;
    }

    @Column(name = "KOT_MASTER_ID")
    public void setKotMasterId(String kotMasterId) {
        this.kotMasterId = kotMasterId;
    }

    public long getKotSlNo() {
        return kotSlNo;
    }

    @Column(name = "KOT_SL_NO")
    public void setKotSlNo(long kotSlNo) {
        this.kotSlNo = kotSlNo;
    }

    public String getTableId() {
        return tableId;
    }

    @Column(name = "TABLE_ID")
    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getIsInnRoom() {
        return isInnRoom;
    }

    @Column(name = "IS_INN_ROOM")
    public void setIsInnRoom(String isInnRoom) {
        this.isInnRoom = isInnRoom;
    }

    public String getInnBookingId() {
        return innBookingId;
    }

    @Column(name = "INN_BOOKING_ID")
    public void setInnBookingId(String innBookingId) {
        this.innBookingId = innBookingId;
    }

    public String getTableName() {
        return tableName;
    }

    @Column(name = "TABLE_NAME")
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getItemId() {
        return itemId;
    }

    @Column(name = "ITEM_ID")
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    @Column(name = "ITEM_NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getQntyBilled() {
        return qntyBilled;
    }

    @Column(name = "QNTY_BILLED")
    public void setQntyBilled(int qntyBilled) {
        this.qntyBilled = qntyBilled;
    }

    public int getQntyCanceled() {
        return qntyCanceled;
    }

    @Column(name = "QNTY_CANCELED")
    public void setQntyCanceled(int qntyCanceled) {
        this.qntyCanceled = qntyCanceled;
    }

    public String getUnit() {
        return unit;
    }

    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getPrice() {
        return price;
    }

    @Column(name = "PRICE")
    public void setPrice(double price) {
        this.price = price;
    }

    public double getAmount() {
        return amount;
    }

    @Column(name = "AMOUNT")
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getUpdateOn() {
        return updateOn;
    }

    @Column(name = "UPDATE_ON")
    public void setUpdateOn(long updateOn) {
        this.updateOn = updateOn;
    }

    public String getIsBilled() {
        return isBilled;
    }

    @Column(name = "IS_BILLED")
    public void setIsBilled(String isBilled) {
        this.isBilled = isBilled;
    }

}
