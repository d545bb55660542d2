/*
 * Holds one row of the RESTRO_LEDGER_MASTER table as a plain data object, with a getter and setter
 * for every column. Each field names its column with @Fields, and its setter names the same column
 * again with @Column, so both must be edited together. The id carries both the Firestore
 * @DocumentId marker and the schema @Identity marker. Most accessors implement
 * T_RestroLedgerMaster; those for parent id, parent group name, serial number and contact person
 * are declared only here. Nothing is computed: opening, debit, credit and balance are stored as
 * given.
 */
package com.melrenia.db.models.acc;

import com.melrenia.db.schema.tables.T_RestroLedgerMaster;
import com.google.cloud.firestore.annotation.DocumentId;
import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "RESTRO_LEDGER_MASTER")
public class Ledgers implements T_RestroLedgerMaster {

    /**
     * Key of the ledger; it is an empty string until setId assigns one.
     */
    @DocumentId
    @Identity
    @Fields(column = "ID")
    private String id = "";

    /**
     * The serial number is kept apart from the string id and starts at zero.
     */
    @Fields(column = "SL_NO")
    private long slNo = 0L;

    @Fields(column = "APP_COMPANY_ID")
    private String appCompanyId = "";

    /**
     * Ledger name and alias are separate strings, and nothing here requires either to be unique.
     */
    @Fields(column = "LEDGER_NAME")
    private String ledgerName = "";

    @Fields(column = "LEDGER_ALIAS")
    private String ledgerAlias = "";
    
    
    /**
     * Parent and group are each held as a long id plus a name; the class does not check that a
     * name matches its id.
     */
    @Fields(column = "PARENT_ID")
    private long parentId = 0L;
    
    @Fields(column = "PARENT_GROUP_NAME")
    private String parentGroupName = "";
    
    
    @Fields(column = "GROUP_ID")
    private long groupId = 0L;

    @Fields(column = "GROUP_NAME")
    private String groupName = "";

    /**
     * Nature starts as "ASSETS", so a new ledger that is never given a nature is stored with that
     * value.
     */
    @Fields(column = "NATURE")
    private String nature = "ASSETS";

    /**
     * Address, state, state code, city and zip all start as empty strings; state and stateCode are
     * independent fields.
     */
    @Fields(column = "ADDRESS")
    private String address = "";

    @Fields(column = "STATE")
    private String state = "";

    @Fields(column = "STATE_CODE")
    private String stateCode = "";

    @Fields(column = "CITY")
    private String city = "";

    @Fields(column = "ZIP")
    private String zip = "";
    
    /**
     * Contact person, phone number and email start empty and are stored as given.
     */
    @Fields(column = "CONTACT_PERSON")
    private String contactPerson = "";

    @Fields(column = "PHONE_NO")
    private String phoneNo = "";

    @Fields(column = "EMAIL")
    private String email = "";

    /**
     * GSTN, its registration type and the PAN number are kept as free text with no format check.
     */
    @Fields(column = "GSTN")
    private String gstn = "";

    @Fields(column = "GSTN_REG_TYPE")
    private String gstRegType = "";

    @Fields(column = "PAN_IT_NO")
    private String panITNo = "";

    /**
     * The birth day is a string, not a long like LONGDATE.
     */
    @Fields(column = "BIRTH_DAY")
    private String birthDay = "";

    /**
     * Inventory value, cost center and maintain outstanding are switches stored as the string "NO"
     * by default, while the visible and active flags below use "Y"; code that tests them must
     * compare against the same spelling.
     */
    @Fields(column = "INVENTORY_VALUE")
    private String inventoryValue = "NO";

    @Fields(column = "COST_CENTER")
    private String costCenter = "NO";

    /**
     * The credit limit starts at zero, and nothing here compares it with the balance.
     */
    @Fields(column = "CREDIT_LIMIT")
    private double creditLimit = 0D;

    @Fields(column = "MAINTAIN_OUTSTANDING")
    private String maintainOutstanding = "NO";

    @Fields(column = "LONGDATE")
    private long longDate = 0L;

    /**
     * Opening, debit, credit and balance start at zero, and CR_DR starts as "Dr"; the class does
     * not derive the balance from the other three amounts.
     */
    @Fields(column = "OPENING")
    private double opening = 0D;

    @Fields(column = "DEBIT")
    private double debit = 0D;

    @Fields(column = "CREDIT")
    private double credit = 0D;

    @Fields(column = "BALANCE")
    private double balance = 0D;

    @Fields(column = "CR_DR")
    private String crDr = "Dr";

    /**
     * Unlike the account entries, which stamp creation and modification times from the clock at
     * construction, these timestamps start at zero and stay there until set.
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
     * Visibility and activity are separate string flags, both "Y" by default.
     */
    @Fields(column = "IS_VISIBLE")
    private String isVisible = "Y";

    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";

    // --- Getters ---
    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getAppCompanyId() {
        return appCompanyId;
    }

    @Override
    public String getLedgerName() {
        return ledgerName;
    }

    @Override
    public String getLedgerAlias() {
        return ledgerAlias;
    }

    /**
     * The group id is returned as a long, while the ledger's own id is a String.
     */
    @Override
    public long getGroupId() {
        return groupId;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    @Override
    public String getNature() {
        return nature;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public String getStateCode() {
        return stateCode;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getZip() {
        return zip;
    }

    @Override
    public String getPhoneNo() {
        return phoneNo;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getGstn() {
        return gstn;
    }

    @Override
    public String getGstRegType() {
        return gstRegType;
    }

    @Override
    public String getPanITNo() {
        return panITNo;
    }

    @Override
    public String getBirthDay() {
        return birthDay;
    }

    @Override
    public String getInventoryValue() {
        return inventoryValue;
    }

    @Override
    public String getCostCenter() {
        return costCenter;
    }

    @Override
    public double getCreditLimit() {
        return creditLimit;
    }

    @Override
    public String getMaintainOutstanding() {
        return maintainOutstanding;
    }

    @Override
    public long getLongDate() {
        // The getter is spelled getLongDate, while the account class uses getLongdate; both read a
        // LONGDATE column.
        return longDate;
    }

    @Override
    public double getOpening() {
        return opening;
    }

    @Override
    public double getDebit() {
        return debit;
    }

    @Override
    public double getCredit() {
        return credit;
    }

    @Override
    public double getBalance() {
        return balance;
    }

    @Override
    public String getCrDr() {
        return crDr;
    }

    @Override
    public long getCreateOn() {
        return createOn;
    }

    @Override
    public String getCreateBy() {
        return createBy;
    }

    @Override
    public long getModifyOn() {
        return modifyOn;
    }

    @Override
    public String getModifyBy() {
        return modifyBy;
    }

    @Override
    public long getUpdateOn() {
        return updateOn;
    }

    @Override
    public String getIsVisible() {
        // Returns the flag string itself, "Y" by default, not a boolean.
        return isVisible;
    }

    @Override
    public String getIsActive() {
        return isActive;
    }

    // --- Setters ---
    @Override
    @Column(name = "ID")
    public void setId(String id) {
        // Each setter only stores its argument, so passing null to a String setter replaces the
        // non-null default.
        this.id = id;
    }

    @Override
    @Column(name = "APP_COMPANY_ID")
    public void setAppCompanyId(String appCompanyId) {
        this.appCompanyId = appCompanyId;
    }

    @Override
    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    @Override
    @Column(name = "LEDGER_ALIAS")
    public void setLedgerAlias(String ledgerAlias) {
        this.ledgerAlias = ledgerAlias;
    }

    @Override
    @Column(name = "GROUP_ID")
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    @Column(name = "NATURE")
    public void setNature(String nature) {
        this.nature = nature;
    }

    @Override
    @Column(name = "ADDRESS")
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    @Column(name = "STATE")
    public void setState(String state) {
        this.state = state;
    }

    @Override
    @Column(name = "STATE_CODE")
    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    @Override
    @Column(name = "CITY")
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    @Column(name = "ZIP")
    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    @Column(name = "PHONE_NO")
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    @Override
    @Column(name = "EMAIL")
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    @Column(name = "GSTN")
    public void setGstn(String gstn) {
        this.gstn = gstn;
    }

    @Override
    @Column(name = "GSTN_REG_TYPE")
    public void setGstRegType(String gstRegType) {
        this.gstRegType = gstRegType;
    }

    @Override
    @Column(name = "PAN_IT_NO")
    public void setPanITNo(String panITNo) {
        this.panITNo = panITNo;
    }

    @Override
    @Column(name = "BIRTH_DAY")
    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    @Override
    @Column(name = "INVENTORY_VALUE")
    public void setInventoryValue(String inventoryValue) {
        this.inventoryValue = inventoryValue;
    }

    @Override
    @Column(name = "COST_CENTER")
    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    @Override
    @Column(name = "CREDIT_LIMIT")
    public void setCreditLimit(double creditLimit) {
        this.creditLimit = creditLimit;
    }

    @Override
    @Column(name = "MAINTAIN_OUTSTANDING")
    public void setMaintainOutstanding(String maintainOutstanding) {
        this.maintainOutstanding = maintainOutstanding;
    }

    /**
     * setLongDate stores the long as passed, with no conversion or range check.
     */
    @Override
    @Column(name = "LONGDATE")
    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    @Override
    @Column(name = "OPENING")
    public void setOpening(double opening) {
        this.opening = opening;
    }

    @Override
    @Column(name = "DEBIT")
    public void setDebit(double debit) {
        this.debit = debit;
    }

    @Override
    @Column(name = "CREDIT")
    public void setCredit(double credit) {
        this.credit = credit;
    }

    @Override
    @Column(name = "BALANCE")
    public void setBalance(double balance) {
        this.balance = balance;
    }

    @Override
    @Column(name = "CR_DR")
    public void setCrDr(String crDr) {
        this.crDr = crDr;
    }

    @Override
    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    @Override
    @Column(name = "CREATE_BY")
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    @Override
    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    @Override
    @Column(name = "MODIFY_BY")
    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    @Override
    @Column(name = "UPDATE_ON")
    public void setUpdateOn(long updateOn) {
        // Like CREATE_ON and MODIFY_ON, UPDATE_ON changes only through its setter; no setter here
        // stamps the current time.
        this.updateOn = updateOn;
    }

    @Override
    @Column(name = "IS_VISIBLE")
    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        // Any string is accepted, so a value other than "Y" is stored as it is.
        this.isActive = isActive;
    }

    public long getParentId() {
        return parentId;
    }

    @Column(name = "PARENT_ID")
    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    
    public String getParentGroupName() {
        return parentGroupName;
    }

    
    
    @Column(name = "PARENT_GROUP_NAME")
    public void setParentGroupName(String parentGroupName) {
        this.parentGroupName = parentGroupName;
    }

    
    /**
     * Returns the serial number as stored; it is not generated here.
     */
    public long getSlNo() {
        return slNo;
    }

    
    
    @Column(name = "SL_NO")
    public void setSlNo(long slNo) {
        this.slNo = slNo;
    }

    /**
     * The CONTACT_PERSON setter and getter can be read and written only through Ledgers, because
     * neither overrides an interface method.
     */
    @Column(name = "CONTACT_PERSON")
    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }
    
    
    public String getContactPerson() {
        return contactPerson;
    }

}
