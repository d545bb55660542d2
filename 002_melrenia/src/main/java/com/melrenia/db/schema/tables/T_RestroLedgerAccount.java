/*
 * Describes the RESTRO_LEDGER_ACCOUNT table. Each constant holds a column name equal to its own
 * identifier and carries the SQL type text in @DataType, and the interface also declares getters
 * and setters that an implementing class must supply. Nothing in the interface links a getter to a
 * column, and the spellings differ: getVchGroup sits beside VOUCHER_GROUP, and getCrDr beside
 * CRDR. Code that builds queries should take column names from these constants rather than
 * retyping them, since the strings have to match exactly.
 */
package com.melrenia.db.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "RESTRO_LEDGER_ACCOUNT")
public interface T_RestroLedgerAccount {

    /**
     * The primary key is text of up to 60 characters, so each row needs a distinct string ID.
     * APP_COMPANY_ID, VOUCHER_ID and LEDGER_ID use the same width, so an ID of that size fits in
     * any of them.
     */
    @DataType(type = "VARCHAR(60) PRIMARY KEY")
    public static final String ID = "ID";

    @DataType(type = "VARCHAR(60)")
    public static final String APP_COMPANY_ID = "APP_COMPANY_ID";

    @DataType(type = "VARCHAR(60)")
    public static final String VOUCHER_ID = "VOUCHER_ID";

    /**
     * The date is held in four forms: LONGDATE as a 64-bit number, INT_DATE and YEAR_MONTH as
     * 32-bit integers, and STR_DATE as text. Only LONGDATE is reachable through the accessors
     * below.
     */
    @DataType(type = "BIGINT")
    public static final String LONGDATE = "LONGDATE";

    @DataType(type = "INTEGER")
    public static final String INT_DATE = "INT_DATE";

    @DataType(type = "INTEGER")
    public static final String YEAR_MONTH = "YEAR_MONTH";

    @DataType(type = "VARCHAR(60)")
    public static final String STR_DATE = "STR_DATE";

    @DataType(type = "VARCHAR(60)")
    public static final String LEDGER_ID = "LEDGER_ID";

    @DataType(type = "VARCHAR(200)")
    public static final String LEDGER_NAME = "LEDGER_NAME";

    @DataType(type = "VARCHAR(50)")
    public static final String REF_TYPE = "REF_TYPE";

    @DataType(type = "BIGINT")
    public static final String REF_DUE_DATE = "REF_DUE_DATE";

    /**
     * The numeric group and type codes are stored next to their names in VOUCHER_GROUP_NAME and
     * VOUCHER_TYPE_NAME. A row therefore keeps whatever name was written with it, even if the name
     * is changed elsewhere later.
     */
    @DataType(type = "INTEGER")
    public static final String VOUCHER_GROUP = "VOUCHER_GROUP";

    @DataType(type = "INTEGER")
    public static final String VOUCHER_TYPE = "VOUCHER_TYPE";

    @DataType(type = "VARCHAR(100)")
    public static final String VOUCHER_GROUP_NAME = "VOUCHER_GROUP_NAME";

    @DataType(type = "VARCHAR(100)")
    public static final String VOUCHER_TYPE_NAME = "VOUCHER_TYPE_NAME";

    @DataType(type = "VARCHAR(100)")
    public static final String VOUCHER_NO = "VOUCHER_NO";

    @DataType(type = "VARCHAR(300)")
    public static final String PARTICULARS = "PARTICULARS";

    @DataType(type = "VARCHAR(300)")
    public static final String NOTE = "NOTE";

    /**
     * Amount columns are DECIMAL(30, 2), which allows 28 digits before the point and exactly 2
     * after. The accessors use double, so a value such as 12.345 passed to setDebit cannot keep
     * its third decimal once stored.
     */
    @DataType(type = "DECIMAL(30, 2)")
    public static final String DEBIT = "DEBIT";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String CREDIT = "CREDIT";

    /**
     * Holds at most two characters. The same column is spelled CR_DR in RESTRO_LEDGER_MASTER, so a
     * query that spans both tables needs the right constant for each.
     */
    @DataType(type = "VARCHAR(2)")
    public static final String CRDR = "CRDR";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String BALANCE = "BALANCE";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String REF_PAID_TOTAL = "REF_PAID_TOTAL";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String REF_BALANCE_TOTAL = "REF_BALANCE_TOTAL";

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
     * DEFAULT 'Y' means an insert that leaves IS_ACTIVE out stores 'Y', while an insert that names
     * the column with an explicit null stores null. The trailing space is part of the type string.
     */
    @DataType(type = "VARCHAR(3) DEFAULT 'Y' ")
    public static final String IS_ACTIVE = "IS_ACTIVE";

    /**
     * Numeric getters return primitives (long, int, double), so an implementation has no way to
     * report a missing number as null. Only the String getters can return null.
     */
    public String getId();

    public String getAppCompanyId();

    public long getLongdate();

    public long getRefDueDate();

    public String getLedgerId();

    public String getLedgerName();

    public String getRefType();

    public int getVchGroup();

    public int getVchType();

    public String getVchGroupName();

    public String getVchTypeName();

    public String getVoucherNo();

    public String getParticulars();

    public String getNote();

    public double getDebit();

    public double getCredit();

    public String getCrDr();

    public double getBalance();

    public double getRefPaidTotal();

    public double getRefBalanceTotal();

    public long getCreateOn();

    public String getCreateBy();

    public long getModifyOn();

    public String getModifyBy();

    public long getUpdateOn();

    public String getIsActive();

    /**
     * The setters mirror the 26 getters one for one, with the same names and parameter types.
     */
    public void setId(String id);

    public void setAppCompanyId(String appCompanyId);

    public void setLongdate(long longdate);

    public void setRefDueDate(long refDueDate);

    public void setLedgerId(String ledgerId);

    public void setLedgerName(String ledgerName);

    public void setRefType(String refType);

    public void setVchGroup(int vchGroup);

    public void setVchType(int vchType);

    public void setVchGroupName(String vchGroupName);

    public void setVchTypeName(String vchTypeName);

    public void setVoucherNo(String voucherNo);

    public void setParticulars(String particulars);

    public void setNote(String note);

    public void setDebit(double debit);

    public void setCredit(double credit);

    public void setCrDr(String crDr);

    public void setBalance(double balance);

    public void setRefPaidTotal(double refPaidTotal);

    public void setRefBalanceTotal(double refBalanceTotal);

    public void setCreateOn(long createOn);

    public void setCreateBy(String createBy);

    public void setModifyOn(long modifyOn);

    public void setModifyBy(String modifyBy);

    public void setUpdateOn(long updateOn);

    public void setIsActive(String isActive);

}
