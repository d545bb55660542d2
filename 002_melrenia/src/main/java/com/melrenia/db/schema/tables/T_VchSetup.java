/*
 * Describes the RESTRO_VCH_SETUP table as column-name constants, each paired with SQL type text in
 * @DataType, and declares no accessors. A row combines numbering settings, parent data,
 * three-character flags and six ledger ID columns. Many of these have same-purpose counterparts in
 * RESTRO_VCH_MASTER.
 */
package com.melrenia.db.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "RESTRO_VCH_SETUP")
public interface T_VchSetup {

    /**
     * The primary key is text of up to 60 characters.
     */
    @DataType(type = "VARCHAR(60) PRIMARY KEY")
    public static final String ID = "ID";

    @DataType(type = "VARCHAR(60)")
    public static final String APP_COMPANY_ID = "APP_COMPANY_ID";

    /**
     * SL_NO and START_NUM are 64-bit whole numbers, so they hold values up to 9223372036854775807.
     */
    @DataType(type = "BIGINT")
    public static final String SL_NO = "SL_NO";

    /**
     * PREFIX holds up to 50 characters here, while RESTRO_VCH_MASTER.PREFIX allows 60, so any
     * prefix from this table fits there.
     */
    @DataType(type = "VARCHAR(50)")
    public static final String PREFIX = "PREFIX";

    /**
     * PARENT_ID is BIGINT, a number rather than text, while PARENT_NAME and PARENT_TYPE hold text
     * of up to 120 characters.
     */
    @DataType(type = "BIGINT")
    public static final String PARENT_ID = "PARENT_ID";

    @DataType(type = "VARCHAR(120)")
    public static final String PARENT_NAME = "PARENT_NAME";

    @DataType(type = "VARCHAR(120)")
    public static final String PARENT_TYPE = "PARENT_TYPE";

    @DataType(type = "VARCHAR(120)")
    public static final String VOUCHER_NAME = "VOUCHER_NAME";

    /**
     * AFFECT_LEDGER, AFFECT_STOCK, AUTO_NUM and IS_DEFAULT are text flags of at most three
     * characters, with no default.
     */
    @DataType(type = "VARCHAR(3)")
    public static final String AFFECT_LEDGER = "AFFECT_LEDGER";

    @DataType(type = "VARCHAR(3)")
    public static final String AFFECT_STOCK = "AFFECT_STOCK";

    @DataType(type = "VARCHAR(120)")
    public static final String PRINT_NAME = "PRINT_NAME";

    @DataType(type = "VARCHAR(3)")
    public static final String AUTO_NUM = "AUTO_NUM";

    @DataType(type = "BIGINT")
    public static final String START_NUM = "START_NUM";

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

    @DataType(type = "VARCHAR(3)")
    public static final String IS_DEFAULT = "IS_DEFAULT";

    /**
     * The six ledger ID columns are VARCHAR(60), matching the width of RESTRO_LEDGER_MASTER.ID.
     * They line up in width with the ACID_ columns of RESTRO_VCH_MASTER.
     */
    @DataType(type = "VARCHAR(60)")
    public static final String PARTY_LEDGER_ID = "PARTY_LEDGER_ID";

    @DataType(type = "VARCHAR(60)")
    public static final String AC_LEDGER_ID = "AC_LEDGER_ID";

    @DataType(type = "VARCHAR(60)")
    public static final String TAX_LEDGER_ID = "TAX_LEDGER_ID";

    @DataType(type = "VARCHAR(60)")
    public static final String EXTRA_CHARGE_LEDGER_ID = "EXTRA_CHARGE_LEDGER_ID";

    @DataType(type = "VARCHAR(60)")
    public static final String ADJUSTMENT_LEDGER_ID = "ADJUSTMENT_LEDGER_ID";

    @DataType(type = "VARCHAR(60)")
    public static final String ROUND_OFF_LEDGER_ID = "ROUND_OFF_LEDGER_ID";

    /**
     * IS_ACTIVE has no default here, so a row inserted without it stores null.
     */
    @DataType(type = "VARCHAR(3)")
    public static final String IS_ACTIVE = "IS_ACTIVE";

}
