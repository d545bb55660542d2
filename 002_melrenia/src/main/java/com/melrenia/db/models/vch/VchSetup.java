/*
 * Holds one voucher setup record, with its name, parent, numbering settings, flags and six ledger
 * IDs, as a plain data object mapped to the RESTRO_VCH_SETUP table through the peasx db2
 * annotations and to a Firestore document, the same way VchMaster is. Each field names its column
 * in @Fields, and its setter repeats it in @Column. Every accessor only reads or writes one field;
 * nothing here uses the numbering settings or the ledger IDs, so their meaning comes from callers.
 */
package com.melrenia.db.models.vch;

import com.melrenia.db.schema.tables.T_VchSetup;
import com.google.cloud.firestore.annotation.DocumentId;
import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

/**
 * Column names come from the annotation strings, so AC_LEDGER_ID maps to acLedgerId and renaming a
 * field does not rename its column.
 */
@Table(tableName = "RESTRO_VCH_SETUP")
public class VchSetup implements T_VchSetup {

    /**
     * Firestore fills this field with the document's ID when reading; it holds the empty string,
     * not null, until then or until setId runs.
     */
    @DocumentId
    @Identity
    @Fields(column = "ID")
    private String id = "";

    @Fields(column = "APP_COMPANY_ID")
    private String appCompanyId = "";

    /**
     * slNo and parentId are int here, while VchMaster keeps its SL_NO as a long; a value above
     * Integer.MAX_VALUE cannot be held in this class.
     */
    @Fields(column = "SL_NO")
    private int slNo = 0;

    @Fields(column = "PARENT_ID")
    private int parentId = 0;

    @Fields(column = "PREFIX")
    private String prefix = "";

    /**
     * The parent's name and type are text stored beside parentId, and no setter keeps the three in
     * step.
     */
    @Fields(column = "PARENT_NAME")
    private String parentName = "";

    @Fields(column = "PARENT_TYPE")
    private String parentType = "";

    @Fields(column = "VOUCHER_NAME")
    private String voucherName = "";

    /**
     * These two flags start empty, while isDefault and isActive start as Y, so a new setup has
     * them unset rather than Y or any other value.
     */
    @Fields(column = "AFFECT_LEDGER")
    private String affectLedger = "";

    @Fields(column = "AFFECT_STOCK")
    private String affectStock = "";

    @Fields(column = "PRINT_NAME")
    private String printName = "";

    /**
     * autoNum starts empty and startNum at 1 rather than 0; this class only stores startNum and
     * never advances it, and setStartNum accepts any long, 0 and negatives included.
     */
    @Fields(column = "AUTO_NUM")
    private String autoNum = "";

    @Fields(column = "START_NUM")
    private long startNum = 1L;

    /**
     * Creation, modify and update times are longs starting at 0, and the user names start empty;
     * no setter stamps them, so callers fill in time and user themselves.
     */
    @Fields(column = "CREATE_ON")
    private long createOn = 0L;

    @Fields(column = "CREATE_BY")
    private String createBy = "";

    @Fields(column = "MODIFY_ON")
    private long modifyOn = 0L;

    @Fields(column = "MODIFY_BY")
    private String modifyBy = "";

    @Fields(column = "UPDATE_ON")
    private long updateOn = 0L;

    /**
     * A new setup is both default and active, spelled Y; VchMaster spells its active flag YES, so
     * checks must match the class they read.
     */
    @Fields(column = "IS_DEFAULT")
    private String isDefault = "Y";

    /**
     * The six ledger ID fields from here to roundOffLedgerId all start empty, and none is checked
     * against a ledger record.
     */
    @Fields(column = "PARTY_LEDGER_ID")
    private String partyLedgerId = "";

    @Fields(column = "AC_LEDGER_ID")
    private String acLedgerId = "";

    @Fields(column = "TAX_LEDGER_ID")
    private String taxLedgerId = "";

    @Fields(column = "EXTRA_CHARGE_LEDGER_ID")
    private String extraChargeLedgerId = "";

    @Fields(column = "ADJUSTMENT_LEDGER_ID")
    private String adjustmentLedgerId = "";

    @Fields(column = "ROUND_OFF_LEDGER_ID")
    private String roundOffLedgerId = "";

    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";

    /**
     * Getters and setters only copy their field; a String setter given null stores null over the
     * non-null default.
     */
    public String getId() {
        return id;
    }

    public String getAppCompanyId() {
        return appCompanyId;
    }

    public int getSlNo() {
        return slNo;
    }

    public String getPrefix() {
        return prefix;
    }

    public int getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getParentType() {
        return parentType;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public String getAffectLedger() {
        return affectLedger;
    }

    public String getAffectStock() {
        return affectStock;
    }

    public String getPrintName() {
        return printName;
    }

    public String getAutoNum() {
        return autoNum;
    }

    public long getStartNum() {
        return startNum;
    }

    public long getCreateOn() {
        return createOn;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getModifyOn() {
        return modifyOn;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public long getUpdateOn() {
        return updateOn;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getPartyLedgerId() {
        return partyLedgerId;
    }

    public String getAcLedgerId() {
        return acLedgerId;
    }

    public String getTaxLedgerId() {
        return taxLedgerId;
    }

    public String getExtraChargeLedgerId() {
        return extraChargeLedgerId;
    }

    public String getAdjustmentLedgerId() {
        return adjustmentLedgerId;
    }

    public String getRoundOffLedgerId() {
        return roundOffLedgerId;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "ID")
    public void setId(String id) {
        this.id = id;
    }

    @Column(name = "APP_COMPANY_ID")
    public void setAppCompanyId(String appCompanyId) {
        this.appCompanyId = appCompanyId;
    }

    @Column(name = "SL_NO")
    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }

    @Column(name = "PREFIX")
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    @Column(name = "PARENT_ID")
    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    @Column(name = "PARENT_NAME")
    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    @Column(name = "VOUCHER_NAME")
    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    @Column(name = "AFFECT_LEDGER")
    public void setAffectLedger(String affectLedger) {
        this.affectLedger = affectLedger;
    }

    @Column(name = "AFFECT_STOCK")
    public void setAffectStock(String affectStock) {
        this.affectStock = affectStock;
    }

    @Column(name = "PRINT_NAME")
    public void setPrintName(String printName) {
        this.printName = printName;
    }

    @Column(name = "AUTO_NUM")
    public void setAutoNum(String autoNum) {
        this.autoNum = autoNum;
    }

    @Column(name = "START_NUM")
    public void setStartNum(long startNum) {
        this.startNum = startNum;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    @Column(name = "MODIFY_BY")
    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    @Column(name = "UPDATE_ON")
    public void setUpdateOn(long updateOn) {
        this.updateOn = updateOn;
    }

    @Column(name = "IS_DEFAULT")
    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    @Column(name = "PARTY_LEDGER_ID")
    public void setPartyLedgerId(String partyLedgerId) {
        this.partyLedgerId = partyLedgerId;
    }

    @Column(name = "AC_LEDGER_ID")
    public void setAcLedgerId(String acLedgerId) {
        this.acLedgerId = acLedgerId;
    }

    @Column(name = "TAX_LEDGER_ID")
    public void setTaxLedgerId(String taxLedgerId) {
        this.taxLedgerId = taxLedgerId;
    }

    @Column(name = "EXTRA_CHARGE_LEDGER_ID")
    public void setExtraChargeLedgerId(String extraChargeLedgerId) {
        this.extraChargeLedgerId = extraChargeLedgerId;
    }

    @Column(name = "ADJUSTMENT_LEDGER_ID")
    public void setAdjustmentLedgerId(String adjustmentLedgerId) {
        this.adjustmentLedgerId = adjustmentLedgerId;
    }

    @Column(name = "ROUND_OFF_LEDGER_ID")
    public void setRoundOffLedgerId(String roundOffLedgerId) {
        this.roundOffLedgerId = roundOffLedgerId;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * Writes PARENT_TYPE the same way setParentName writes its column, with no link to parentId.
     */
    @Column(name = "PARENT_TYPE")
    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

}
