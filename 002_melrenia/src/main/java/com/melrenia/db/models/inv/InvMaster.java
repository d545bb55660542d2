/*
 * Holds one stock item row of RESTRO_ITEM_MASTER, which can also be read as a Firestore document
 * whose id fills the id field. Each stored field names its column through a Fields annotation, and
 * its setter repeats that name through Column, so field and setter point at the same column.
 * Company and creator ids are copied from Application when the object is built, and text flags
 * start at fixed word defaults. getStrStock is the one getter that computes anything: on each call
 * it rebuilds the stock label from closingStock and subUnit.
 */
package com.melrenia.db.models.inv;

import com.melrenia.db.schema.tables.T_InvMaster;
import com.google.cloud.firestore.annotation.DocumentId;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "RESTRO_ITEM_MASTER")
public class InvMaster implements T_InvMaster {

    /**
     * Both the table identity and the Firestore document id; it stays an empty string until setId
     * runs or Firestore fills it from the document id.
     */
    @DocumentId
    @Identity
    @Fields(column = "ID")
    private String id = "";
    /**
     * Read from Application.FS_COMPANY_ID when the object is built, so a later change to that
     * static value does not reach items that already exist.
     */
    @Fields(column = "APP_COMPANY_ID")
    private String appCompanyId = Application.FS_COMPANY_ID;


    @Fields(column = "ITEM_CODE")
    private String itemCode = "";
    @Fields(column = "ITEM_NAME")
    private String itemName = "";
    @Fields(column = "SEARCH_KEY")
    private String searchKey = "";
    @Fields(column = "CATEGORY_ID")
    private String categoryId = "";
    @Fields(column = "HSN_CODE")
    private String hsnCode = "";
    @Fields(column = "DESCRIPTION")
    private String description = "";
    @Fields(column = "IMAGE_LINK")
    private String imageLink = "";
    /**
     * Defaults to "Uncategorised" while categoryId defaults to empty, so an item with no category
     * still has a readable name.
     */
    @Fields(column = "CATEGORY_NAME")
    private String categoryName = "Uncategorised";
    @Fields(column = "GROUP_ID")
    private String groupId = "";
    @Fields(column = "GROUP_NAME")
    private String groupName = "";


    /**
     * Flag-like text fields use words: supplyType "GOODS", maintainStock "YES" and hasVariant
     * "NO". isActive uses "Y" instead, so each comparison must match that field's own form.
     */
    @Fields(column = "SUPPLY_TYPE")
    private String supplyType = "GOODS";

    @Fields(column = "MAINTAIN_STOCK")
    private String maintainStock = "YES";

    @Fields(column = "HAS_VARIANT")
    private String hasVariant = "NO";

    @Fields(column = "PACKING")
    private String packing = "";


    /**
     * Unit and sub-unit both start as "NOS"; subUnit is the one that getStrStock prints next to
     * the quantity.
     */
    @Fields(column = "UNIT")
    private String unit = "NOS";
    @Fields(column = "SUB_UNIT")
    private String subUnit = "NOS";
    @Fields(column = "UNIT_CONVERSION")
    private int unitConversion = 1;
    @Fields(column = "UNIT_DECIMAL")
    private int unitDecimal = 0;
    /**
     * batchNo starts as "N/A" rather than empty, and the manufacture and expiry times start at 0;
     * nothing here checks that expDate comes after mfgDate.
     */
    @Fields(column = "BATCH_NO")
    private String batchNo = "N/A";
    @Fields(column = "MFG_DATE")
    private long mfgDate = 0;
    @Fields(column = "EXP_DATE")
    private long expDate = 0;
    @Fields(column = "MRP")
    private double mrp = 0.0D;

    /**
     * The three per-unit amounts are stored as given; no method in this class folds them into a
     * price or a tax.
     */
    @Fields(column = "VAT_PER_UNIT")
    private double vatPerUnit = 0;
    @Fields(column = "ADV_PER_UNIT")
    private double advPerUnit = 0;

    @Fields(column = "TPF_PER_UNIT")
    private double tpfPerUnit = 0;

    /**
     * taxClass starts at 1 while taxType and taxName start empty; the class keeps the three
     * independent and looks nothing up from the class number.
     */
    @Fields(column = "TAX_CLASS")
    private long taxClass = 1;
    @Fields(column = "TAX_TYPE")
    private String taxType = "";
    @Fields(column = "TAX_NAME")
    private String taxName = "";
    /**
     * Percentages are held as plain doubles and applied nowhere in this class, so nothing here
     * keeps the inclusive and exclusive costs and prices consistent with them.
     */
    @Fields(column = "TAX_PERCENTAGE")
    private double taxPercentage = 0.0;
    @Fields(column = "CESS_PERCENTAGE")
    private double cessPercentage = 0.0;

    /**
     * The service charge pair is stored as two separate values; neither is derived from the other.
     */
    @Fields(column = "SERVICE_CHRG_P")
    private double serviceChrgP = 0.0;
    @Fields(column = "SERVICE_CHRG_A")
    private double serviceChrgA = 0.0;

    @Fields(column = "COST_INCL_TAX")
    private double costInclTax = 0.0;
    @Fields(column = "COST_EXCL_TAX")
    private double costExclTax = 0.0;
    @Fields(column = "PRICE_INCL_TAX")
    private double priceInclTax = 0.0;
    @Fields(column = "PRICE_EXCL_TAX")
    private double priceExclTax = 0.0;

    /**
     * A second inclusive and exclusive price pair with its own columns, set and read independently
     * of priceInclTax and priceExclTax.
     */
    @Fields(column = "PRICE_INCL_TAX_B")
    private double priceInclTaxB = 0.0;
    @Fields(column = "PRICE_EXCL_TAX_B")
    private double priceExclTaxB = 0.0;

    /**
     * Stock quantities are doubles, so fractional amounts fit. Each is set on its own: nothing in
     * this class computes closingStock or currentStock from the opening, inward and outward
     * values.
     */
    @Fields(column = "OPENING_STOCK")
    private double openingStock = 0.0;
    @Fields(column = "INWARD_STOCK")
    private double inwardStock = 0.0;
    @Fields(column = "OUTWARD_STOCK")
    private double outwardStock = 0.0;
    @Fields(column = "CLOSING_STOCK")
    private double closingStock = 0.0;
    @Fields(column = "CURRENT_STOCK")
    private double currentStock = 0.0;
    @Fields(column = "CURRENT_STOCK_VALUE")
    private double currentStockValue = 0.0;
    /**
     * Cached stock label that getStrStock overwrites on every call, so a value passed to
     * setStrStock is lost at the next read.
     */
    @Fields(column = "STR_STOCK")
    private String strStock = "";
    @Fields(column = "ITEM_COUNT")
    private int itemCount = 0;


    /**
     * Creation, modification and update times are longs that stay 0 until a caller sets them; the
     * class stamps none of them.
     */
    @Fields(column = "CREATE_ON")
    private long createOn = 0L;
    @Fields(column = "MODIFY_ON")
    private long modifyOn = 0L;

    @Fields(column = "UPDATE_ON")
    private long updateOn = 0L;

    /**
     * Like appCompanyId, the creator and modifier ids copy Application.FS_USER_ID at construction,
     * so both hold the user id current at that moment until they are set.
     */
    @Fields(column = "CREATE_BY")
    private String createBy = Application.FS_USER_ID;
    @Fields(column = "MODIFY_BY")
    private String modifyBy = Application.FS_USER_ID;

    @Fields(column = "ITEM_TYPE_ID")
    private long itemTypeId = 0;
    @Fields(column = "ITEM_TYPE_NAME")
    private String itemTypeName = "";

    /**
     * Active flag as the string "Y", unlike the "YES"/"NO" words used by maintainStock and
     * hasVariant.
     */
    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";


    public String getId() {
        return id;
    }

    public String getAppCompanyId() {
        return appCompanyId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public String getDescription() {
        return description;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public String getMaintainStock() {
        return maintainStock;
    }

    public String getPacking() {
        return packing;
    }

    public String getUnit() {
        return unit;
    }

    public String getSubUnit() {
        return subUnit;
    }

    public int getUnitConversion() {
        return unitConversion;
    }

    public int getUnitDecimal() {
        return unitDecimal;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public long getMfgDate() {
        return mfgDate;
    }

    public long getExpDate() {
        return expDate;
    }

    public double getMrp() {
        return mrp;
    }

    public long getTaxClass() {
        return taxClass;
    }

    public String getTaxType() {
        return taxType;
    }

    public String getTaxName() {
        return taxName;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    public double getCessPercentage() {
        return cessPercentage;
    }


    public double getCostInclTax() {
        return costInclTax;
    }

    public double getCostExclTax() {
        return costExclTax;
    }

    public double getPriceInclTax() {
        return priceInclTax;
    }

    public double getPriceExclTax() {
        return priceExclTax;
    }

    public double getCurrentStock() {
        return currentStock;
    }

    public double getCurrentStockValue() {
        return currentStockValue;
    }

    /**
     * Rebuilds the label from closingStock and subUnit using Java's double-to-text form, stores it
     * in strStock and returns it. For example, closingStock 12.5 with subUnit "KG" gives "12.5
     * KG", and a new item gives "0.0 NOS". It reads closingStock, not currentStock.
     */
    public String getStrStock() {
        strStock = closingStock + " " + subUnit;
        return strStock;
    }

    public int getItemCount() {
        return itemCount;
    }

    public long getUpdateOn() {
        return updateOn;
    }

    /**
     * Each setter's Column name matches the column in its field's Fields annotation; a rename must
     * change both, or field and setter will name different columns.
     */
    @Column(name = "ID")
    public void setId(String id) {
        this.id = id;
    }

    @Column(name = "APP_COMPANY_ID")
    public void setAppCompanyId(String appCompanyId) {
        this.appCompanyId = appCompanyId;
    }

    @Column(name = "ITEM_CODE")
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    @Column(name = "ITEM_NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Column(name = "SEARCH_KEY")
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Column(name = "CATEGORY_ID")
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Column(name = "HSN_CODE")
    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    @Column(name = "DESCRIPTION")
    public void setDescription(String description) {
        this.description = description;
    }

    @Column(name = "CATEGORY_NAME")
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Column(name = "GROUP_ID")
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Column(name = "SUPPLY_TYPE")
    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    @Column(name = "MAINTAIN_STOCK")
    public void setMaintainStock(String maintainStock) {
        this.maintainStock = maintainStock;
    }

    @Column(name = "PACKING")
    public void setPacking(String packing) {
        this.packing = packing;
    }

    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Column(name = "SUB_UNIT")
    public void setSubUnit(String subUnit) {
        this.subUnit = subUnit;
    }

    @Column(name = "UNIT_CONVERSION")
    public void setUnitConversion(int unitConversion) {
        this.unitConversion = unitConversion;
    }

    @Column(name = "UNIT_DECIMAL")
    public void setUnitDecimal(int unitDecimal) {
        this.unitDecimal = unitDecimal;
    }

    @Column(name = "BATCH_NO")
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    @Column(name = "MFG_DATE")
    public void setMfgDate(long mfgDate) {
        this.mfgDate = mfgDate;
    }

    @Column(name = "EXP_DATE")
    public void setExpDate(long expDate) {
        this.expDate = expDate;
    }

    @Column(name = "MRP")
    public void setMrp(double mrp) {
        this.mrp = mrp;
    }

    @Column(name = "TAX_CLASS")
    public void setTaxClass(long taxClass) {
        this.taxClass = taxClass;
    }

    @Column(name = "TAX_TYPE")
    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    @Column(name = "TAX_NAME")
    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    @Column(name = "TAX_PERCENTAGE")
    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    @Column(name = "CESS_PERCENTAGE")
    public void setCessPercentage(double cessPercentage) {
        this.cessPercentage = cessPercentage;
    }

    @Column(name = "COST_INCL_TAX")
    public void setCostInclTax(double costInclTax) {
        this.costInclTax = costInclTax;
    }

    @Column(name = "COST_EXCL_TAX")
    public void setCostExclTax(double costExclTax) {
        this.costExclTax = costExclTax;
    }

    @Column(name = "PRICE_INCL_TAX")
    public void setPriceInclTax(double priceInclTax) {
        this.priceInclTax = priceInclTax;
    }

    @Column(name = "PRICE_EXCL_TAX")
    public void setPriceExclTax(double priceExclTax) {
        this.priceExclTax = priceExclTax;
    }

    /**
     * Changing currentStock leaves closingStock as it is, so getStrStock keeps showing the closing
     * figure.
     */
    @Column(name = "CURRENT_STOCK")
    public void setCurrentStock(double currentStock) {
        this.currentStock = currentStock;
    }

    @Column(name = "CURRENT_STOCK_VALUE")
    public void setCurrentStockValue(double currentStockValue) {
        this.currentStockValue = currentStockValue;
    }

    /**
     * The value set here lasts only until the next getStrStock call, which replaces it with a
     * freshly built label.
     */
    @Column(name = "STR_STOCK")
    public void setStrStock(String strStock) {
        this.strStock = strStock;
    }


    @Column(name = "ITEM_COUNT")
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Column(name = "UPDATE_ON")
    public void setUpdateOn(long updateOn) {
        this.updateOn = updateOn;
    }

    public double getVatPerUnit() {
        return vatPerUnit;
    }

    public double getAdvPerUnit() {
        return advPerUnit;
    }

    public double getTpfPerUnit() {
        return tpfPerUnit;
    }

    public double getOpeningStock() {
        return openingStock;
    }

    public double getInwardStock() {
        return inwardStock;
    }

    public double getOutwardStock() {
        return outwardStock;
    }

    public double getClosingStock() {
        return closingStock;
    }

    @Column(name = "VAT_PER_UNIT")
    public void setVatPerUnit(double vatPerUnit) {
        this.vatPerUnit = vatPerUnit;
    }

    @Column(name = "ADV_PER_UNIT")
    public void setAdvPerUnit(double advPerUnit) {
        this.advPerUnit = advPerUnit;
    }

    @Column(name = "TPF_PER_UNIT")
    public void setTpfPerUnit(double tpfPerUnit) {
        this.tpfPerUnit = tpfPerUnit;
    }

    @Column(name = "OPENING_STOCK")
    public void setOpeningStock(double openingStock) {
        this.openingStock = openingStock;
    }

    @Column(name = "INWARD_STOCK")
    public void setInwardStock(double inwardStock) {
        this.inwardStock = inwardStock;
    }

    @Column(name = "OUTWARD_STOCK")
    public void setOutwardStock(double outwardStock) {
        this.outwardStock = outwardStock;
    }

    /**
     * This is the figure that getStrStock formats, so the displayed stock label changes only when
     * this setter or subUnit changes.
     */
    @Column(name = "CLOSING_STOCK")
    public void setClosingStock(double closingStock) {
        this.closingStock = closingStock;
    }

    public String getHasVariant() {
        return hasVariant;
    }

    @Column(name = "HAS_VARIANT")
    public void setHasVariant(String hasVariant) {
        this.hasVariant = hasVariant;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    @Column(name = "ITEM_TYPE_NAME")
    public void setItemTypeName(String itemTypeName) {
        this.itemTypeName = itemTypeName;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public long getItemTypeId() {
        return itemTypeId;
    }

    @Column(name = "ITEM_TYPE_ID")
    public void setItemTypeId(long itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    /**
     * The B price setters write only the B fields and leave priceInclTax and priceExclTax
     * untouched.
     */
    @Column(name = "PRICE_EXCL_TAX_B")
    public void setPriceExclTaxB(double priceExclTaxB) {
        this.priceExclTaxB = priceExclTaxB;
    }

    @Column(name = "PRICE_INCL_TAX_B")
    public void setPriceInclTaxB(double priceInclTaxB) {
        this.priceInclTaxB = priceInclTaxB;
    }

    public double getPriceInclTaxB() {
        return priceInclTaxB;
    }

    public double getPriceExclTaxB() {
        return priceExclTaxB;
    }

    @Column(name = "IMAGE_LINK")
    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public String getImageLink() {
        return imageLink;
    }

    @Column(name = "SERVICE_CHRG_P")
    public void setServiceChrgP(double serviceChrgP) {
        this.serviceChrgP = serviceChrgP;
    }

    @Column(name = "SERVICE_CHRG_A")
    public void setServiceChrgA(double serviceChrgA) {
        this.serviceChrgA = serviceChrgA;
    }

    public double getServiceChrgP() {
        return serviceChrgP;
    }

    public double getServiceChrgA() {
        return serviceChrgA;
    }

    /**
     * Replaces the creator id that was copied from Application at construction.
     */
    @Column(name = "CREATE_BY")
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    @Column(name = "MODIFY_BY")
    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    /**
     * Creation and modification times change only through these setters; nothing in the class
     * updates modifyOn when another field changes.
     */
    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public long getModifyOn() {
        return modifyOn;
    }

    public long getCreateOn() {
        return createOn;
    }
}
