/*
 * Holds one row of the RESTRO_LEDGER_ACCOUNT table as a plain data object, with getters and
 * setters, most of them implementing T_RestroLedgerAccount. Each field is tied to its column by
 * @Fields, and each setter names the same column again through @Column, so renaming a column means
 * changing both places. The id carries both the Firestore @DocumentId marker and the schema
 * @Identity marker. Nothing is computed here: debit, credit, balance and the reference totals are
 * stored exactly as given.
 */
package com.melrenia.db.models.acc;

import com.melrenia.db.schema.tables.T_RestroLedgerAccount;
import com.google.cloud.firestore.annotation.DocumentId;
import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "RESTRO_LEDGER_ACCOUNT")
public class Accounts implements T_RestroLedgerAccount {

    /**
     * Key of the row; it starts as an empty string, so a new object has no id until setId assigns
     * one.
     */
    @DocumentId
    @Identity
    @Fields(column = "ID")
    private String id = "";

    @Fields(column = "APP_COMPANY_ID")
    private String appCompanyId = "";

    @Fields(column = "VOUCHER_ID")
    private String voucherId = "";

    /**
     * LONGDATE, STR_DATE, INT_DATE and YEAR_MONTH are four separate columns, and nothing here
     * derives one from another, so a caller that changes the date must set each one it relies on.
     */
    @Fields(column = "LONGDATE")
    private long longdate = 0L;

    @Fields(column = "STR_DATE")
    private String strDate = "";
    
    @Fields(column = "INT_DATE")
    private int intDate = 0;
    
    @Fields(column = "YEAR_MONTH")
    private int yearMonth = 0;

    @Fields(column = "LEDGER_ID")
    private String ledgerId = "";

    @Fields(column = "LEDGER_NAME")
    private String ledgerName = "";

    /**
     * A new entry starts with the reference type "NEW REF" rather than an empty string.
     */
    @Fields(column = "REF_TYPE")
    private String refType = "NEW REF";

    /**
     * Voucher group and type are kept both as int codes and, in the two _NAME fields below, as
     * text; the class does not keep the codes and names in agreement.
     */
    @Fields(column = "VOUCHER_GROUP")
    private int vchGroup = 0;

    @Fields(column = "VOUCHER_TYPE")
    private int vchType = 0;

    @Fields(column = "VOUCHER_GROUP_NAME")
    private String vchGroupName  = "";

    @Fields(column = "VOUCHER_TYPE_NAME")
    private String vchTypeName  = "";

    @Fields(column = "VOUCHER_NO")
    private String voucherNo = "";

    @Fields(column = "PARTICULARS")
    private String particulars = "";

    @Fields(column = "NOTE")
    private String note = "";

    /**
     * Debit and credit are separate amounts, both starting at zero. BALANCE and the CRDR side,
     * which starts as "Dr", are stored as set and are never computed from them here.
     */
    @Fields(column = "DEBIT")
    private double debit = 0D;

    @Fields(column = "CREDIT")
    private double credit = 0D;

    @Fields(column = "CRDR")
    private String crDr = "Dr";

    @Fields(column = "BALANCE")
    private double balance = 0D;
    
    /**
     * The reference due date is a long that stays at zero until setRefDueDate is called.
     */
    @Fields(column = "REF_DUE_DATE")
    private long refDueDate =0;
    
    
    /**
     * REF_PAID_TOTAL and REF_BALANCE_TOTAL both default to zero; no code here keeps them
     * consistent with debit, credit or each other.
     */
    @Fields(column = "REF_PAID_TOTAL")
    private double refPaidTotal =0D;
    
    @Fields(column = "REF_BALANCE_TOTAL")
    private double refBalanceTotal =0D;
    
    
    /**
     * createOn and modifyOn take the clock time in milliseconds when the object is built, so an
     * object created only to receive a loaded row shows that instant until the setters overwrite
     * it.
     */
    @Fields(column = "CREATE_ON")
    private long createOn = System.currentTimeMillis();

    @Fields(column = "CREATE_BY")
    private String createBy = "";

    @Fields(column = "MODIFY_ON")
    private long modifyOn = System.currentTimeMillis();
    @Fields(column = "MODIFY_BY")
    private String modifyBy = "";

    /**
     * Unlike the two timestamps above, UPDATE_ON starts at zero.
     */
    @Fields(column = "UPDATE_ON")
    private long updateOn = 0L;

    /**
     * The active flag is kept as the string "Y" by default, not as a boolean.
     */
    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getAppCompanyId() {
        return appCompanyId;
    }

    @Override
    public long getLongdate() {
        return longdate;
    }
    
    @Override
    public long getRefDueDate() {
        return refDueDate;
    }

    @Override
    public String getLedgerId() {
        return ledgerId;
    }

    @Override
    public String getLedgerName() {
        return ledgerName;
    }

    @Override
    public String getRefType() {
        return refType;
    }

    @Override
    public int getVchGroup() {
        return vchGroup;
    }

    @Override
    public int getVchType() {
        return vchType;
    }

    @Override
    public String getVchGroupName() {
        return vchGroupName;
    }

    @Override
    public String getVchTypeName() {
        return vchTypeName;
    }

    @Override
    public String getVoucherNo() {
        return voucherNo;
    }

    @Override
    public String getParticulars() {
        return particulars;
    }

    @Override
    public String getNote() {
        return note;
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
    public String getCrDr() {
        return crDr;
    }

    @Override
    public double getBalance() {
        return balance;
    }

    @Override
    public double getRefPaidTotal() {
        return refPaidTotal;
    }

    @Override
    public double getRefBalanceTotal() {
        return refBalanceTotal;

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
    public String getIsActive() {
        return isActive;
    }

    @Override
    @Column(name = "ID")
    public void setId(String id) {
        this.id = id;
    }

    @Override
    @Column(name = "APP_COMPANY_ID")
    public void setAppCompanyId(String appCompanyId) {
        this.appCompanyId = appCompanyId;
    }

    @Override
    @Column(name = "LONGDATE")
    public void setLongdate(long longdate) {
        this.longdate = longdate;
    }

    
    @Override
    @Column(name = "REF_DUE_DATE")
    public void setRefDueDate(long refDueDate) {
        this.refDueDate = refDueDate;
    }

    
    @Override
    @Column(name = "LEDGER_ID")
    public void setLedgerId(String ledgerId) {
        this.ledgerId = ledgerId;
    }

    @Override
    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    @Override
    @Column(name = "REF_TYPE")
    public void setRefType(String refType) {
        this.refType = refType;
    }

    @Override
    @Column(name = "VOUCHER_GROUP")
    public void setVchGroup(int vchGroup) {
        this.vchGroup = vchGroup;
    }

    @Override
    @Column(name = "VOUCHER_TYPE")
    public void setVchType(int vchType) {
        this.vchType = vchType;
    }

    @Override
    @Column(name = "VOUCHER_GROUP_NAME")
    public void setVchGroupName(String vchGroupName) {
        this.vchGroupName = vchGroupName;
    }

    @Override
    @Column(name = "VOUCHER_TYPE_NAME")
    public void setVchTypeName(String vchTypeName) {
        this.vchTypeName = vchTypeName;
    }

    @Override
    @Column(name = "VOUCHER_NO")
    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    @Override
    @Column(name = "PARTICULARS")
    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    @Override
    @Column(name = "NOTE")
    public void setNote(String note) {
        this.note = note;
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

    /**
     * The column is spelled CRDR in this table, while the ledger master uses CR_DR; each setter's
     * name matches its own table's column.
     */
    @Override
    @Column(name = "CRDR")
    public void setCrDr(String crDr) {
        this.crDr = crDr;
    }

    @Override
    @Column(name = "BALANCE")
    public void setBalance(double balance) {
        this.balance = balance;
    }

    @Override
    @Column(name = "REF_PAID_TOTAL")
    public void setRefPaidTotal(double refPaidTotal) {
        this.refPaidTotal = refPaidTotal;
    }

    @Override
    @Column(name = "REF_BALANCE_TOTAL")
    public void setRefBalanceTotal(double refBalanceTotal) {
        this.refBalanceTotal = refBalanceTotal;
    }

    /**
     * Calling setCreateOn or setModifyOn replaces the value taken from the clock at construction.
     */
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
        this.updateOn = updateOn;
    }

    @Override
    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    // extended Column

    @Column(name = "VOUCHER_ID")
    public void setVoucherId(String voucherId) {
        // setVoucherId and the STR_DATE, INT_DATE and YEAR_MONTH setters below carry @Column but
        // no @Override, so they are not part of T_RestroLedgerAccount and can be reached only
        // through Accounts itself.
        this.voucherId = voucherId;
    }

    public String getVoucherId() {
        return voucherId;

    }

    @Column(name = "STR_DATE")
    public void setStrDate(String strDate) {
        // STR_DATE is stored exactly as passed; its format is not checked.
        this.strDate = strDate;
    }

    
    
    @Column(name = "INT_DATE")
    public void setIntDate(int intDate) {
        this.intDate = intDate;
    }

    
    @Column(name = "YEAR_MONTH")
    public void setYearMonth(int yearMonth) {
        this.yearMonth = yearMonth;
    }
    
    

    
    
    /**
     * Like their setters, the getters for the extra columns are declared only on Accounts.
     */
    public String getStrDate() {
        return strDate;
    }

    
    public int getIntDate() {
        return intDate;
    }

    
    public int getYearMonth() {
        return yearMonth;
    }

}
