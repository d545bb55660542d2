/*
 * Holds one line of RESTRO_VCH_ITEMS as a mutable bean that implements T_VchItem. Stored columns
 * are tagged with @Fields on the field and @Column on the setter. A second group of fields (group,
 * category, type, date and invoice count) is marked with Firestore's @Exclude and has no @Fields
 * tag, yet its setters carry @Column names, so those values enter only through the setters and are
 * kept out of Firestore. No arithmetic links price, discounts, taxes and totals; each is stored as
 * given. getStrQnty is the only value the class derives.
 */
package com.melrenia.db.models.vch;

import com.melrenia.db.schema.tables.T_VchItem;
import com.google.cloud.firestore.annotation.DocumentId;
import com.google.cloud.firestore.annotation.Exclude;
import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "RESTRO_VCH_ITEMS")
public class VchItem implements T_VchItem {

    @Fields(column = "ID")
    @DocumentId
    @Identity
    private String id = "";

    @Fields(column = "MASTER_ID")
    private String masterId = "";

    @Fields(column = "APP_COMPANY_ID")
    private String appCompanyId = "";

    @Fields(column = "ITEM_ID")
    private String itemId = "";

    @Fields(column = "ITEM_NAME")
    private String itemName = "";

    /**
     * The quantity is kept twice, as a number and as a string that starts at "0"; the two setters
     * are independent, so a caller that changes one must also update the other to keep them
     * matching.
     */
    @Fields(column = "QNTY_BILLED")
    private double qntyBilled = 0;

    @Fields(column = "QNTY_STR_BILLED")
    private String qntyStrBilled = "0";

    @Fields(column = "UNIT")
    private String unit = "";

    @Fields(column = "PRICE")
    private double price = 0;

    /**
     * The paired _P and _A values for discount, GST, VAT and the charge are stored separately; the
     * class never computes one from the other, so changing one leaves its partner untouched.
     */
    @Fields(column = "DISC_P")
    private double discP = 0;

    @Fields(column = "DISC_A")
    private double discA = 0;

    @Fields(column = "TRADE_DISC")
    private double tradeDisc = 0;

    @Fields(column = "ITEM_TOTAL")
    private double itemTotal = 0;

    /**
     * Held as a double; setTaxType stores any value unchanged.
     */
    @Fields(column = "TAX_TYPE")
    private double taxType = 0;

    @Fields(column = "GST_P")
    private double gstP = 0;

    @Fields(column = "GST_A")
    private double gstA = 0;

    @Fields(column = "VAT_P")
    private double vatP = 0;

    @Fields(column = "VAT_A")
    private double vatA = 0;

    @Fields(column = "SCHARGE_P")
    private double schrgP = 0;

    @Fields(column = "SCHARGE_A")
    private double schrgA = 0;

    /**
     * Stored rather than computed from itemTotal and the tax amounts; setTotalAmount takes any
     * value.
     */
    @Fields(column = "TOTAL_AMOUNT")
    private double totalAmount = 0;

    @Fields(column = "UPDATE_ON")
    private long updateOn = 0;

    @Exclude
    private String itemGroupId = "";
    
    @Exclude
    private String itemGroupName = "";

    @Exclude
    private String itemCatId = "";

    @Exclude
    private String itemCatName = "";
    
    @Exclude
    private long itemTypeId = 0;
    
    @Exclude
    private String itemTypeName = "";

    @Exclude
    private long longDate = 0;

    /**
     * Holds a count set through setInvoiceCount; nothing in this class increments it.
     */
    @Exclude
    private long invoiceCount = 0;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getMasterId() {
        return masterId;
    }

    @Override
    public String getAppCompanyId() {
        return appCompanyId;
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public String getItemName() {
        return itemName;
    }

    @Override
    public double getQntyBilled() {
        return qntyBilled;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public double getPrice() {
        return price;
    }

    @Override
    public double getDiscP() {
        return discP;
    }

    @Override
    public double getDiscA() {
        return discA;
    }

    @Override
    public double getTradeDisc() {
        return tradeDisc;
    }

    @Override
    public double getItemTotal() {
        return itemTotal;
    }

    @Override
    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * The setters in this class take any value, including negatives and NaN for the doubles, and
     * store it unchanged.
     */
    @Override
    @Column(name = "ID")
    public void setId(String id) {
        this.id = id;
    }

    @Override
    @Column(name = "MASTER_ID")
    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    @Override
    @Column(name = "APP_COMPANY_ID")
    public void setAppCompanyId(String appCompanyId) {
        this.appCompanyId = appCompanyId;
    }

    @Override
    @Column(name = "ITEM_ID")
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @Override
    @Column(name = "ITEM_NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    @Column(name = "QNTY_BILLED")
    public void setQntyBilled(double qntyBilled) {
        this.qntyBilled = qntyBilled;
    }

    @Override
    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    @Column(name = "PRICE")
    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    @Column(name = "DISC_P")
    public void setDiscP(double discP) {
        this.discP = discP;
    }

    @Override
    @Column(name = "DISC_A")
    public void setDiscA(double discA) {
        this.discA = discA;
    }

    @Override
    @Column(name = "TRADE_DISC")
    public void setTradeDisc(double tradeDisc) {
        this.tradeDisc = tradeDisc;
    }

    @Override
    @Column(name = "ITEM_TOTAL")
    public void setItemTotal(double itemTotal) {
        this.itemTotal = itemTotal;
    }

    @Override
    @Column(name = "TOTAL_AMOUNT")
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    @Column(name = "QNTY_STR_BILLED")
    public void setQntyStrBilled(String qntyStrBilled) {
        this.qntyStrBilled = qntyStrBilled;
    }

    @Override
    public String getQntyStrBilled() {
        return qntyStrBilled;
    }

    @Override
    @Column(name = "UPDATE_ON")
    public void setUpdateOn(long updateOn) {
        this.updateOn = updateOn;
    }

    @Override
    public long getUpdateOn() {
        return updateOn;
    }

    @Override
    @Column(name = "TAX_TYPE")
    public void setTaxType(double taxType) {
        this.taxType = taxType;
    }

    @Override
    @Column(name = "GST_P")
    public void setGstP(double gstP) {
        this.gstP = gstP;
    }

    @Override
    @Column(name = "GST_A")
    public void setGstA(double gstA) {
        this.gstA = gstA;
    }

    @Override
    @Column(name = "VAT_P")
    public void setVatP(double vatP) {
        this.vatP = vatP;
    }

    @Override
    @Column(name = "VAT_A")
    public void setVatA(double vatA) {
        this.vatA = vatA;
    }

    @Override
    @Column(name = "SCHARGE_P")
    public void setSchrgP(double schrgP) {
        this.schrgP = schrgP;
    }

    @Override
    @Column(name = "SCHARGE_A")
    public void setSchrgA(double schrgA) {
        this.schrgA = schrgA;
    }

    @Override
    public double getTaxType() {
        return taxType;
    }

    @Override
    public double getGstP() {
        return gstP;
    }

    @Override
    public double getGstA() {
        return gstA;
    }

    @Override
    public double getVatP() {
        return vatP;
    }

    @Override
    public double getVatA() {
        return vatA;
    }

    @Override
    public double getSchrgP() {
        return schrgP;
    }

    @Override
    public double getSchrgA() {
        return schrgA;
    }

    @Column(name = "GROUP_ID")
    @Override
    public void setItemGroupId(String itemGroupId) {
        this.itemGroupId = itemGroupId;
    }

    @Column(name = "GROUP_NAME")
    @Override
    public void setItemGroupName(String itemGroupName) {
        this.itemGroupName = itemGroupName;
    }

    @Column(name = "CATEGORY_ID")
    @Override
    public void setItemCatId(String itemCatId) {
        this.itemCatId = itemCatId;
    }

    @Column(name = "CATEGORY_NAME")
    @Override
    public void setItemCatName(String itemCatName) {
        this.itemCatName = itemCatName;
    }

    @Column(name = "ITEM_TYPE_ID")
    @Override
    public void setItemTypeId(long itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    @Column(name = "ITEM_TYPE_NAME")
    @Override
    public void setItemTypeName(String itemTypeName) {
        this.itemTypeName = itemTypeName;
    }

    @Column(name = "LONGDATE")
    @Override
    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    @Override
    public String getItemGroupId() {
        return itemGroupId;
    }

    @Override
    public String getItemGroupName() {
        return itemGroupName;
    }

    @Override
    public String getItemCatId() {
        return itemCatId;
    }

    @Override
    public String getItemCatName() {
        return itemCatName;
    }

    @Override
    public long getItemTypeId() {
        return itemTypeId;
    }

    @Override
    public String getItemTypeName() {
        return itemTypeName;
    }

    @Override
    public long getLongDate() {
        return longDate;
    }

    @Column(name = "INVOICE_COUNT")
    @Override
    public void setInvoiceCount(long invoiceCount) {
        this.invoiceCount = invoiceCount;
    }

    @Override
    public long getInvoiceCount() {
        return invoiceCount;
    }

    @Exclude
    @Override
    public String getStrQnty() {
        return (int) qntyBilled + " "+ unit;
    }

}
