/*
 * Describes the RESTRO_VCH_MASTER table as column-name constants, each paired with SQL type text
 * in @DataType. Unlike the ledger and table interfaces, it declares no accessors, so implementers
 * have no methods to provide. The row groups voucher identity and numbering, the date, party
 * details, the table link, money totals and receipts, and a set of ledger ID columns.
 */
package com.melrenia.db.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "RESTRO_VCH_MASTER")
public interface T_VchMaster {

    /**
     * The primary key is text of up to 60 characters. RESTRO_TABLES.INVOICE_ID has the same width,
     * so any ID from here fits there.
     */
    @DataType(type = "VARCHAR(60) PRIMARY KEY")
    public static final String ID = "ID";

    @DataType(type = "VARCHAR(60)")
    public static final String APP_COMPANY_ID = "APP_COMPANY_ID";

    /**
     * VCH_GROUP and VCH_TYPE are integer codes stored next to their names in VCH_GROUP_NAME and
     * VCH_TYPE_NAME, so a row keeps the names it was written with. These columns use the VCH_
     * spelling, while RESTRO_LEDGER_ACCOUNT spells them VOUCHER_.
     */
    @DataType(type = "INTEGER")
    public static final String VCH_GROUP = "VCH_GROUP";

    @DataType(type = "INTEGER")
    public static final String VCH_TYPE = "VCH_TYPE";

    @DataType(type = "VARCHAR(60)")
    public static final String VCH_GROUP_NAME = "VCH_GROUP_NAME";

    @DataType(type = "VARCHAR(60)")
    public static final String VCH_TYPE_NAME = "VCH_TYPE_NAME";

    /**
     * SL_NO is a 64-bit whole number, while FYEAR, PREFIX and VCH_NO are text. A voucher number
     * such as "A-0012" keeps its letters and leading zeros.
     */
    @DataType(type = "BIGINT")
    public static final String SL_NO = "SL_NO";

    @DataType(type = "VARCHAR(60)")
    public static final String FYEAR = "FYEAR";

    @DataType(type = "VARCHAR(60)")
    public static final String PREFIX = "PREFIX";

    @DataType(type = "VARCHAR(60)")
    public static final String VCH_NO = "VCH_NO";

    @DataType(type = "BIGINT")
    public static final String LONGDATE = "LONGDATE";

    /**
     * The text date here allows 20 characters, against 60 for STR_DATE in RESTRO_LEDGER_ACCOUNT.
     */
    @DataType(type = "VARCHAR(20)")
    public static final String STR_DATE = "STR_DATE";

    @DataType(type = "VARCHAR(60)")
    public static final String INN_BOOKING_ID = "INN_BOOKING_ID";

    /**
     * LEDGER_ID has the 60-character width of ledger IDs. LEDGER_NAME also holds at most 60
     * characters, while RESTRO_LEDGER_MASTER allows names of 120.
     */
    @DataType(type = "VARCHAR(60)")
    public static final String LEDGER_ID = "LEDGER_ID";

    @DataType(type = "VARCHAR(60)")
    public static final String LEDGER_NAME = "LEDGER_NAME";
    
    @DataType(type = "VARCHAR(40)")
    public static final String LEDGER_PHONE = "LEDGER_PHONE";

    @DataType(type = "VARCHAR(200)")
    public static final String LEDGER_ADDR = "LEDGER_ADDR";

    @DataType(type = "VARCHAR(60)")
    public static final String TABLE_NO = "TABLE_NO";

    /**
     * TABLE_ID is VARCHAR(60), the same width as ID in RESTRO_TABLES.
     */
    @DataType(type = "VARCHAR(60)")
    public static final String TABLE_ID = "TABLE_ID";

    /**
     * INVOICE_ITEMS and KOTS are text limited to 10 characters.
     */
    @DataType(type = "VARCHAR(10)")
    public static final String INVOICE_ITEMS = "INVOICE_ITEMS";

    @DataType(type = "VARCHAR(10)")
    public static final String KOTS = "KOTS";
    
    /**
     * All money columns from here to CASH_TO_CUSTOMER are DECIMAL(30, 2). That allows 28 digits
     * before the point and exactly 2 after, so 10.005 cannot be stored as written.
     */
    @DataType(type = "DECIMAL(30, 2)")
    public static final String ITEM_TOTAL = "ITEM_TOTAL";
    
    @DataType(type = "DECIMAL(30, 2)")
    public static final String DISC_P = "DISC_P";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String DISC_A = "DISC_A";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String GST_TOTAL = "GST_TOTAL";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String VAT_TOTAL = "VAT_TOTAL";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String SCHARGE_TOTAL = "SCHARGE_TOTAL";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String ADJUSTMENT = "ADJUSTMENT";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String EXTRA_CHRG = "EXTRA_CHRG";
    
    @DataType(type = "VARCHAR(100)")
    public static final String EXTRA_CHRG_HEAD = "EXTRA_CHRG_HEAD";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String ROUND_OFF = "ROUND_OFF";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String GRAND_TOTAL = "GRAND_TOTAL";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String RECEIVABLE = "RECEIVABLE";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String RCPT_CASH = "RCPT_CASH";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String RCPT_BANK = "RCPT_BANK";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String RCPT_TOTAL = "RCPT_TOTAL";
    
    @DataType(type = "DECIMAL(30, 2)")
    public static final String CASH_FROM_CUSTOMER = "CASH_FROM_CUSTOMER";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String CASH_TO_CUSTOMER = "CASH_TO_CUSTOMER";

    /**
     * RCPT_CASH_LEDGER_ID, RCPT_BANK_LEDGER_ID and the ACID_ columns are VARCHAR(60), wide enough
     * for any RESTRO_LEDGER_MASTER ID.
     */
    @DataType(type = "VARCHAR(60)")
    public static final String RCPT_CASH_LEDGER_ID = "RCPT_CASH_LEDGER_ID";

    @DataType(type = "VARCHAR(60)")
    public static final String RCPT_BANK_LEDGER_ID = "RCPT_BANK_LEDGER_ID";

    @DataType(type = "VARCHAR(60)")
    public static final String ACID_ACCOUNTS = "ACID_ACCOUNTS";

    @DataType(type = "VARCHAR(60)")
    public static final String ACID_PARTY = "ACID_PARTY";

    @DataType(type = "VARCHAR(60)")
    public static final String ACID_TAX = "ACID_TAX";

    @DataType(type = "VARCHAR(60)")
    public static final String ACID_EXT_CHARGE = "ACID_EXT_CHARGE";

    @DataType(type = "VARCHAR(60)")
    public static final String ACID_ADJUSTMENT = "ACID_ADJUSTMENT";

    @DataType(type = "VARCHAR(60)")
    public static final String ACID_CASH_RCPT = "ACID_CASH_RCPT";

    @DataType(type = "VARCHAR(60)")
    public static final String ACID_BANK_RCPT = "ACID_BANK_RCPT";

    @DataType(type = "VARCHAR(60)")
    public static final String ACID_ROFF = "ACID_ROFF";

    /**
     * Unlike the ledger interfaces, this table has CREATE_BY and CREATE_ON but no MODIFY_ columns.
     */
    @DataType(type = "BIGINT")
    public static final String UPDATE_ON = "UPDATE_ON";

    @DataType(type = "VARCHAR(60)")
    public static final String CREATE_BY = "CREATE_BY";

    @DataType(type = "BIGINT")
    public static final String CREATE_ON = "CREATE_ON";

    /**
     * IS_ACTIVE here allows 10 characters and has no default.
     */
    @DataType(type = "VARCHAR(10)")
    public static final String IS_ACTIVE = "IS_ACTIVE";

}
