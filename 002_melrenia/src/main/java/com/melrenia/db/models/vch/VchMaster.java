/*
 * Holds one voucher, with its party, table, item text, amounts, payments and ledger IDs, as a
 * plain data object mapped to the RESTRO_VCH_MASTER table through the peasx db2 annotations and to
 * a Firestore document. Each field names its column in @Fields, and its setter repeats that name
 * in @Column, so both places must change together. No method computes or checks anything: each
 * getter returns one field and each setter overwrites it, so totals, dates and labels agree only
 * when callers set them together. A new object reads as a walk-in sale with every amount at 0.
 */
package com.melrenia.db.models.vch;

import com.melrenia.db.schema.tables.T_VchMaster;
import com.google.cloud.firestore.annotation.DocumentId;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

/**
 * Column names come only from these annotation strings, not from the Java names, so schrgTotal is
 * stored as SCHARGE_TOTAL and longDate as LONGDATE; renaming a field changes neither.
 */
@Table(tableName = "RESTRO_VCH_MASTER")
public class VchMaster implements T_VchMaster {

    @DocumentId
    @Identity
    @Fields(column = "ID")
    private String id = "";

    @Fields(column = "APP_COMPANY_ID")
    private String appCompanyId = "";

    /**
     * The defaults here and on the next field, VchTypes.VCH_GROUP_SALE and VCH_TYPE_SALE (1 and
     * 101), make a new voucher a sale unless set otherwise.
     */
    @Fields(column = "VCH_GROUP")
    private int vchGroup = VchTypes.VCH_GROUP_SALE;

    @Fields(column = "VCH_TYPE")
    private int vchType = VchTypes.VCH_TYPE_SALE;

    @Fields(column = "VCH_GROUP_NAME")
    private String vchGroupName = "";

    @Fields(column = "VCH_TYPE_NAME")
    private String vchTypeName = "";

    /**
     * The serial number is a long, while the printed number vchNo is text kept beside prefix and
     * fyear; nothing here builds vchNo from prefix and slNo, so a caller that numbers vouchers
     * sets each of them.
     */
    @Fields(column = "SL_NO")
    private long slNo = 0L;

    /**
     * Starts from Application.FISCAL_YEAR when the object is built, so a new voucher carries that
     * year unless setFyear replaces it.
     */
    @Fields(column = "FYEAR")
    private String fyear = Application.FISCAL_YEAR;

    @Fields(column = "PREFIX")
    private String prefix = "";

    @Fields(column = "VCH_NO")
    private String vchNo = "";

    /**
     * The date is held twice, as a long in LONGDATE and as text in STR_DATE; the two setters are
     * independent, so setting only one leaves the other at 0 or empty.
     */
    @Fields(column = "LONGDATE")
    private long longDate = 0L;

    @Fields(column = "STR_DATE")
    private String strDate = "";

    @Fields(column = "LEDGER_ID")
    private String ledgerId = "";

    @Fields(column = "INN_BOOKING_ID")
    private String innBookingId = "";

    /**
     * A new voucher names its party WALK-IN-GUEST while ledgerId and ledgerPhone stay empty; the
     * name is free text, so setLedgerName can change it without any ledger being chosen.
     */
    @Fields(column = "LEDGER_NAME")
    private String ledgerName = "WALK-IN-GUEST";

    @Fields(column = "LEDGER_PHONE")
    private String ledgerPhone = "";

    @Fields(column = "LEDGER_ADDR")
    private String ledgerAddr = "";

    /**
     * The item lines are one String column rather than a list; this class stores and returns the
     * text as given and never parses it. The kots field below is kept the same way.
     */
    @Fields(column = "INVOICE_ITEMS")
    private String invoiceItems = "";

    @Fields(column = "TABLE_ID")
    private String tableId = "";

    @Fields(column = "TABLE_NO")
    private String tableNo = "";

    @Fields(column = "KOTS")
    private String kots = "";

    /**
     * The amounts from here through receivable are doubles that start at 0, and nothing in the
     * class adds them up; grandTotal, for instance, keeps its last set value when itemTotal, a
     * discount, a tax total, extCharge, adjustment or roundOff changes afterwards.
     */
    @Fields(column = "ITEM_TOTAL")
    private double itemTotal = 0D;

    /**
     * discP and discA are stored separately; setting one never updates the other, so a caller that
     * derives one from the other must set both.
     */
    @Fields(column = "DISC_P")
    private double discP = 0D;

    @Fields(column = "DISC_A")
    private double discA = 0D;

    @Fields(column = "GST_TOTAL")
    private double gstTotal = 0D;

    @Fields(column = "VAT_TOTAL")
    private double vatTotal = 0D;

    @Fields(column = "SCHARGE_TOTAL")
    private double schrgTotal = 0D;

    @Fields(column = "ADJUSTMENT")
    private double adjustment = 0D;

    /**
     * The extra charge has a label here and an amount in extCharge, each with its own setter, so a
     * charge can be stored with an empty label.
     */
    @Fields(column = "EXTRA_CHRG_HEAD")
    private String extChargeHead = "";

    @Fields(column = "EXTRA_CHRG")
    private double extCharge = 0D;

    @Fields(column = "ROUND_OFF")
    private double roundOff = 0D;

    @Fields(column = "GRAND_TOTAL")
    private double grandTotal = 0D;

    @Fields(column = "RECEIVABLE")
    private double receivable = 0D;

    /**
     * Receipts are split into cash and bank, with a separate stored total; for example,
     * setRcptCash(300) and setRcptBank(200) leave rcptTotal at 0 until setRcptTotal(500) is
     * called.
     */
    @Fields(column = "RCPT_CASH")
    private double rcptCash = 0D;

    @Fields(column = "RCPT_BANK")
    private double rcptBank = 0D;

    @Fields(column = "RCPT_TOTAL")
    private double rcptTotal = 0D;

    /**
     * Cash taken from the customer and cash given back are two separate fields; neither is derived
     * from rcptCash or from the other.
     */
    @Fields(column = "CASH_FROM_CUSTOMER")
    private double cashFromCustomer = 0D;

    @Fields(column = "CASH_TO_CUSTOMER")
    private double cashToCustomer = 0D;

    /**
     * Ledger IDs for the cash and bank receipt amounts above; both start empty and are set apart
     * from the amounts.
     */
    @Fields(column = "RCPT_CASH_LEDGER_ID")
    private String rcptCashLedgerId = "";

    @Fields(column = "RCPT_BANK_LEDGER_ID")
    private String rcptBankLedgerId = "";

    /**
     * The eight ACID_ columns hold String IDs named for accounts, party, tax, extra charge,
     * adjustment, cash receipt, bank receipt and round off; each starts empty and has only its own
     * getter and setter.
     */
    @Fields(column = "ACID_ACCOUNTS")
    private String acidAccounts = "";

    @Fields(column = "ACID_PARTY")
    private String acidParty = "";

    @Fields(column = "ACID_TAX")
    private String acidTax = "";

    @Fields(column = "ACID_EXT_CHARGE")
    private String acidExtCharge = "";

    @Fields(column = "ACID_ADJUSTMENT")
    private String acidAdjustment = "";

    @Fields(column = "ACID_CASH_RCPT")
    private String acidCashRcpt = "";

    @Fields(column = "ACID_BANK_RCPT")
    private String acidBankRcpt = "";

    @Fields(column = "ACID_ROFF")
    private String acidRoundOff = "";

    /**
     * Timestamps are longs starting at 0, and createBy starts empty; no setter here stamps the
     * time or user, so 0 or empty means the caller never set them.
     */
    @Fields(column = "UPDATE_ON")
    private long updateOn = 0L;

    @Fields(column = "CREATE_BY")
    private String createBy = "";

    @Fields(column = "CREATE_ON")
    private long createOn = 0L;

    /**
     * The active flag is the text YES, not a boolean; VchSetup starts its IS_ACTIVE field at Y, so
     * code reading either class compares against that class's own spelling.
     */
    @Fields(column = "IS_ACTIVE")
    private String isActive = "YES";

    /**
     * Getters and setters below do nothing but read or write their field, with no checks; a String
     * setter given null stores null over the non-null default.
     */
    public String getId() {
        return id;
    }

    public String getAppCompanyId() {
        return appCompanyId;
    }

    public int getVchGroup() {
        return vchGroup;
    }

    public int getVchType() {
        return vchType;
    }

    public String getVchGroupName() {
        return vchGroupName;
    }

    public String getVchTypeName() {
        return vchTypeName;
    }

    public long getSlNo() {
        return slNo;
    }

    public long getLongDate() {
        return longDate;
    }

    public String getStrDate() {
        return strDate;
    }

    public String getLedgerId() {
        return ledgerId;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public String getLedgerPhone() {
        return ledgerPhone;
    }

    public String getLedgerAddr() {
        return ledgerAddr;
    }

    public String getInvoiceItems() {
        return invoiceItems;
    }

    public String getKots() {
        return kots;
    }

    public double getItemTotal() {
        return itemTotal;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public double getReceivable() {
        return receivable;
    }

    public double getRcptCash() {
        return rcptCash;
    }

    public double getRcptBank() {
        return rcptBank;
    }

    public double getRcptTotal() {
        return rcptTotal;
    }

    public long getUpdateOn() {
        return updateOn;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getCreateOn() {
        return createOn;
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

    /**
     * Group and type are set independently, so nothing here checks that a type code belongs to its
     * group or that vchGroupName and vchTypeName match the numbers.
     */
    @Column(name = "VCH_GROUP")
    public void setVchGroup(int vchGroup) {
        this.vchGroup = vchGroup;
    }

    @Column(name = "VCH_TYPE")
    public void setVchType(int vchType) {
        this.vchType = vchType;
    }

    @Column(name = "VCH_GROUP_NAME")
    public void setVchGroupName(String vchGroupName) {
        this.vchGroupName = vchGroupName;
    }

    @Column(name = "VCH_TYPE_NAME")
    public void setVchTypeName(String vchTypeName) {
        this.vchTypeName = vchTypeName;
    }

    @Column(name = "SL_NO")
    public void setSlNo(long slNo) {
        this.slNo = slNo;
    }

    @Column(name = "LONGDATE")
    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    @Column(name = "STR_DATE")
    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    @Column(name = "LEDGER_ID")
    public void setLedgerId(String ledgerId) {
        this.ledgerId = ledgerId;
    }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    @Column(name = "LEDGER_PHONE")
    public void setLedgerPhone(String ledgerPhone) {
        this.ledgerPhone = ledgerPhone;
    }

    @Column(name = "LEDGER_ADDR")
    public void setLedgerAddr(String ledgerAddr) {
        this.ledgerAddr = ledgerAddr;
    }

    @Column(name = "INVOICE_ITEMS")
    public void setInvoiceItems(String invoiceItems) {
        this.invoiceItems = invoiceItems;
    }

    @Column(name = "KOTS")
    public void setKots(String kots) {
        this.kots = kots;
    }

    @Column(name = "ITEM_TOTAL")
    public void setItemTotal(double itemTotal) {
        this.itemTotal = itemTotal;
    }

    @Column(name = "GRAND_TOTAL")
    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    @Column(name = "RECEIVABLE")
    public void setReceivable(double receivable) {
        this.receivable = receivable;
    }

    @Column(name = "RCPT_CASH")
    public void setRcptCash(double rcptCash) {
        this.rcptCash = rcptCash;
    }

    @Column(name = "RCPT_BANK")
    public void setRcptBank(double rcptBank) {
        this.rcptBank = rcptBank;
    }

    @Column(name = "RCPT_TOTAL")
    public void setRcptTotal(double rcptTotal) {
        this.rcptTotal = rcptTotal;
    }

    @Column(name = "UPDATE_ON")
    public void setUpdateOn(long updateOn) {
        this.updateOn = updateOn;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public double getCashFromCustomer() {
        return cashFromCustomer;
    }

    public double getCashToCustomer() {
        return cashToCustomer;
    }

    @Column(name = "CASH_FROM_CUSTOMER")
    public void setCashFromCustomer(double cashFromCustomer) {
        this.cashFromCustomer = cashFromCustomer;
    }

    @Column(name = "CASH_TO_CUSTOMER")
    public void setCashToCustomer(double cashToCustomer) {
        this.cashToCustomer = cashToCustomer;
    }

    @Column(name = "RCPT_CASH_LEDGER_ID")
    public void setRcptCashLedgerId(String rcptCashLedgerId) {
        this.rcptCashLedgerId = rcptCashLedgerId;
    }

    @Column(name = "RCPT_BANK_LEDGER_ID")
    public void setRcptBankLedgerId(String rcptBankLedgerId) {
        this.rcptBankLedgerId = rcptBankLedgerId;
    }

    @Column(name = "ACID_ACCOUNTS")
    public void setAcidAccounts(String acidAccounts) {
        this.acidAccounts = acidAccounts;
    }

    @Column(name = "ACID_PARTY")
    public void setAcidParty(String acidParty) {
        this.acidParty = acidParty;
    }

    @Column(name = "ACID_TAX")
    public void setAcidTax(String acidTax) {
        this.acidTax = acidTax;
    }

    @Column(name = "ACID_EXT_CHARGE")
    public void setAcidExtCharge(String acidExtCharge) {
        this.acidExtCharge = acidExtCharge;
    }

    @Column(name = "ACID_ADJUSTMENT")
    public void setAcidAdjustment(String acidAdjustment) {
        this.acidAdjustment = acidAdjustment;
    }

    @Column(name = "ACID_CASH_RCPT")
    public void setAcidCashRcpt(String acidCashRcpt) {
        this.acidCashRcpt = acidCashRcpt;
    }

    @Column(name = "ACID_BANK_RCPT")
    public void setAcidBankRcpt(String acidBankRcpt) {
        this.acidBankRcpt = acidBankRcpt;
    }

    @Column(name = "ACID_ROFF")
    public void setAcidRoundOff(String acidRoundOff) {
        this.acidRoundOff = acidRoundOff;
    }

    public String getRcptCashLedgerId() {
        return rcptCashLedgerId;
    }

    public String getRcptBankLedgerId() {
        return rcptBankLedgerId;
    }

    public String getAcidAccounts() {
        return acidAccounts;
    }

    public String getAcidParty() {
        return acidParty;
    }

    public String getAcidTax() {
        return acidTax;
    }

    public String getAcidExtCharge() {
        return acidExtCharge;
    }

    public String getAcidAdjustment() {
        return acidAdjustment;
    }

    public String getAcidCashRcpt() {
        return acidCashRcpt;
    }

    public String getAcidBankRcpt() {
        return acidBankRcpt;
    }

    public String getAcidRoundOff() {
        return acidRoundOff;
    }

    @Column(name = "GST_TOTAL")
    public void setGstTotal(double gstTotal) {
        this.gstTotal = gstTotal;
    }

    @Column(name = "VAT_TOTAL")
    public void setVatTotal(double vatTotal) {
        this.vatTotal = vatTotal;
    }

    @Column(name = "SCHARGE_TOTAL")
    public void setSchrgTotal(double schrgTotal) {
        this.schrgTotal = schrgTotal;
    }

    public double getGstTotal() {
        return gstTotal;
    }

    public double getVatTotal() {
        return vatTotal;
    }

    public double getSchrgTotal() {
        return schrgTotal;
    }

    @Column(name = "FYEAR")
    public void setFyear(String fyear) {
        this.fyear = fyear;
    }

    @Column(name = "PREFIX")
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    @Column(name = "VCH_NO")
    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }

    public String getFyear() {
        return fyear;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getVchNo() {
        return vchNo;
    }

    /**
     * Starts empty like tableId and tableNo; a voucher can carry a booking ID, a table, both or
     * neither, since nothing here requires one.
     */
    @Column(name = "INN_BOOKING_ID")
    public void setInnBookingId(String innBookingId) {
        this.innBookingId = innBookingId;
    }

    public String getInnBookingId() {
        return innBookingId;
    }

    @Column(name = "TABLE_ID")
    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    @Column(name = "TABLE_NO")
    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public String getTableId() {
        return tableId;
    }

    public String getTableNo() {
        return tableNo;
    }

    @Column(name = "DISC_P")
    public void setDiscP(double discP) {
        this.discP = discP;
    }

    @Column(name = "DISC_A")
    public void setDiscA(double discA) {
        this.discA = discA;
    }

    @Column(name = "ADJUSTMENT")
    public void setAdjustment(double adjustment) {
        this.adjustment = adjustment;
    }

    @Column(name = "EXTRA_CHRG_HEAD")
    public void setExtChargeHead(String extChargeHead) {
        this.extChargeHead = extChargeHead;
    }

    /**
     * Accepts any double, including negative values; no amount setter in this class checks a
     * range.
     */
    @Column(name = "EXTRA_CHRG")
    public void setExtCharge(double extCharge) {
        this.extCharge = extCharge;
    }

    @Column(name = "ROUND_OFF")
    public void setRoundOff(double roundOff) {
        this.roundOff = roundOff;
    }

    public double getDiscP() {
        return discP;
    }

    public double getDiscA() {
        return discA;
    }

    public double getAdjustment() {
        return adjustment;
    }

    public String getExtChargeHead() {
        return extChargeHead;
    }

    public double getExtCharge() {
        return extCharge;
    }

    public double getRoundOff() {
        return roundOff;
    }

}
