/*
 * Describes the RESTRO_LEDGER_MASTER table. Each constant holds a column name, and @DataType holds
 * its SQL type text. The interface also declares 35 matching getter and setter pairs for an
 * implementing class. Identity, naming, address and tax text, flag columns and amount columns sit
 * side by side in one row. The accessors are not tied to the constants, and some spellings differ,
 * such as getGstRegType beside GSTN_REG_TYPE and getPanITNo beside PAN_IT_NO.
 */
package com.melrenia.db.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "RESTRO_LEDGER_MASTER")
public interface T_RestroLedgerMaster {

    /**
     * The primary key is text of up to 60 characters, the same width as LEDGER_ID in
     * RESTRO_LEDGER_ACCOUNT and the ledger ID columns of RESTRO_VCH_MASTER and RESTRO_VCH_SETUP.
     * Any ID stored here therefore fits in those columns.
     */
    @DataType(type = "VARCHAR(60) PRIMARY KEY")
    public static final String ID = "ID";

    @DataType(type = "BIGINT")
    public static final String SL_NO = "SL_NO";

    @DataType(type = "VARCHAR(60)")
    public static final String APP_COMPANY_ID = "APP_COMPANY_ID";

    /**
     * Names hold up to 120 characters. RESTRO_LEDGER_ACCOUNT.LEDGER_NAME allows 200, so a name
     * from here fits there. RESTRO_VCH_MASTER.LEDGER_NAME allows only 60.
     */
    @DataType(type = "VARCHAR(120)")
    public static final String LEDGER_NAME = "LEDGER_NAME";

    @DataType(type = "VARCHAR(120)")
    public static final String LEDGER_ALIAS = "LEDGER_ALIAS";

    /**
     * PARENT_ID and GROUP_ID are BIGINT, unlike the text ID of this table, so group references are
     * whole numbers. getGroupId and setGroupId use long to match.
     */
    @DataType(type = "BIGINT")
    public static final String PARENT_ID = "PARENT_ID";

    @DataType(type = "VARCHAR(120)")
    public static final String PARENT_GROUP_NAME = "PARENT_GROUP_NAME";

    @DataType(type = "BIGINT")
    public static final String GROUP_ID = "GROUP_ID";

    @DataType(type = "VARCHAR(120)")
    public static final String GROUP_NAME = "GROUP_NAME";

    @DataType(type = "VARCHAR(120)")
    public static final String NATURE = "NATURE";
    
    @DataType(type = "VARCHAR(244)")
    public static final String ADDRESS = "ADDRESS";

    @DataType(type = "VARCHAR(30)")
    public static final String STATE = "STATE";

    @DataType(type = "VARCHAR(30)")
    public static final String STATE_CODE = "STATE_CODE";

    @DataType(type = "VARCHAR(30)")
    public static final String CITY = "CITY";

    /**
     * The ZIP code is text, so leading zeros are kept: "01234" stays "01234" rather than becoming
     * 1234. The limit is 10 characters.
     */
    @DataType(type = "VARCHAR(10)")
    public static final String ZIP = "ZIP";

    @DataType(type = "VARCHAR(200)")
    public static final String CONTACT_PERSON = "CONTACT_PERSON";

    @DataType(type = "VARCHAR(45)")
    public static final String PHONE_NO = "PHONE_NO";

    @DataType(type = "VARCHAR(60)")
    public static final String EMAIL = "EMAIL";

    @DataType(type = "VARCHAR(30)")
    public static final String GSTN = "GSTN";

    @DataType(type = "VARCHAR(30)")
    public static final String GSTN_REG_TYPE = "GSTN_REG_TYPE";
    
    @DataType(type = "VARCHAR(30)")
    public static final String PAN_IT_NO = "PAN_IT_NO";
    
    /**
     * The birth day is plain text of up to 30 characters, so the column itself performs no date
     * checks and does not order values by date.
     */
    @DataType(type = "VARCHAR(30)")
    public static final String BIRTH_DAY = "BIRTH_DAY";

    /**
     * INVENTORY_VALUE, COST_CENTER and MAINTAIN_OUTSTANDING are text flags of at most three
     * characters, read and written as String.
     */
    @DataType(type = "VARCHAR(3)")
    public static final String INVENTORY_VALUE = "INVENTORY_VALUE";
    
    @DataType(type = "VARCHAR(3)")
    public static final String COST_CENTER = "COST_CENTER";
   
    /**
     * Amount columns are DECIMAL(30, 2) behind double accessors, so only two decimals survive a
     * round trip. For example, a credit limit of 999.999 cannot be stored as written.
     */
    @DataType(type = "DECIMAL(30, 2)")
    public static final String CREDIT_LIMIT = "CREDIT_LIMIT";

    @DataType(type = "VARCHAR(3)")
    public static final String MAINTAIN_OUTSTANDING = "MAINTAIN_OUTSTANDING";

    @DataType(type = "BIGINT")
    public static final String LONGDATE = "LONGDATE";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String OPENING = "OPENING";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String DEBIT = "DEBIT";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String CREDIT = "CREDIT";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String BALANCE = "BALANCE";

    /**
     * The column is spelled CR_DR here but CRDR in RESTRO_LEDGER_ACCOUNT. Both are limited to two
     * characters.
     */
    @DataType(type = "VARCHAR(2)")
    public static final String CR_DR = "CR_DR";
    
    @DataType(type = "BIGINT")
    public static final String CREATE_ON = "CREATE_ON";

    @DataType(type = "VARCHAR(60)")
    public static final String CREATE_BY = "CREATE_BY";

    @DataType(type = "BIGINT")
    public static final String MODIFY_ON = "MODIFY_ON";

    @DataType(type = "VARCHAR(60)")
    public static final String MODIFY_BY = "MODIFY_BY";

    @DataType(type = "BIGINT")
    public static final String UPDATE_ON = "UPDATE_ON";

    /**
     * IS_VISIBLE and IS_ACTIVE hold a single character and have no default. A row inserted without
     * them stores null, unlike RESTRO_LEDGER_ACCOUNT, whose IS_ACTIVE defaults to 'Y'.
     */
    @DataType(type = "VARCHAR(1)")
    public static final String IS_VISIBLE = "IS_VISIBLE";

    @DataType(type = "VARCHAR(1)")
    public static final String IS_ACTIVE = "IS_ACTIVE";

    /**
     * Numeric getters return primitives, so absent numbers cannot be shown as null, while the
     * String getters can return null.
     */
    public String getId();

    public String getAppCompanyId();

    public String getLedgerName();

    public String getLedgerAlias();

    public long getGroupId();

    public String getGroupName();

    public String getNature();

    public String getAddress();

    public String getState();

    public String getStateCode();

    public String getCity();

    public String getZip();

    public String getPhoneNo();

    public String getEmail();

    public String getGstn();

    public String getGstRegType();

    public String getPanITNo();

    public String getBirthDay();

    public String getInventoryValue();

    public String getCostCenter();

    public double getCreditLimit();

    public String getMaintainOutstanding();

    /**
     * The method is spelled getLongDate, with a capital D, whereas T_RestroLedgerAccount uses
     * getLongdate. A class implementing both interfaces needs both methods.
     */
    public long getLongDate();

    public double getOpening();

    public double getDebit();

    public double getCredit();

    public double getBalance();

    public String getCrDr();

    public long getCreateOn();

    public String getCreateBy();

    public long getModifyOn();

    public String getModifyBy();

    public long getUpdateOn();

    public String getIsVisible();

    public String getIsActive();

    /**
     * The setters match the getters one for one, with the same types.
     */
    public void setId(String id);

    public void setAppCompanyId(String appCompanyId);

    public void setLedgerName(String ledgerName);

    public void setLedgerAlias(String ledgerAlias);

    public void setGroupId(long groupId);

    public void setGroupName(String groupName);

    public void setNature(String nature);

    public void setAddress(String address);

    public void setState(String state);

    public void setStateCode(String stateCode);

    public void setCity(String city);

    public void setZip(String zip);

    public void setPhoneNo(String phoneNo);

    public void setEmail(String email);

    public void setGstn(String gstn);

    public void setGstRegType(String gstRegType);

    public void setPanITNo(String panITNo);

    public void setBirthDay(String birthDay);

    public void setInventoryValue(String inventoryValue);

    public void setCostCenter(String costCenter);

    public void setCreditLimit(double creditLimit);

    public void setMaintainOutstanding(String maintainOutstanding);

    public void setLongDate(long longDate);

    public void setOpening(double opening);

    public void setDebit(double debit);

    public void setCredit(double credit);

    public void setBalance(double balance);

    public void setCrDr(String crDr);

    public void setCreateOn(long createOn);

    public void setCreateBy(String createBy);

    public void setModifyOn(long modifyOn);

    public void setModifyBy(String modifyBy);

    public void setUpdateOn(long updateOn);

    public void setIsVisible(String isVisible);

    public void setIsActive(String isActive);

}
