/*
 * Describes the RESTRO_ITEM_MASTER table for DbTables. Each constant is a column name, and its
 * @DataType annotation gives the SQL type used when PEASxTables creates the table. VIEW_VCH_ITEMS
 * joins this table on ID and selects CATEGORY_ID, CATEGORY_NAME, GROUP_ID, GROUP_NAME,
 * ITEM_TYPE_ID and ITEM_TYPE_NAME by literal name, so changing those constants' values breaks the
 * view's SQL. Money and rates use DECIMAL(30, 2), stock quantities use DOUBLE, and date and time
 * columns are BIGINT.
 */
package com.melrenia.db.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "RESTRO_ITEM_MASTER")
public interface T_InvMaster {

    /**
     * ID is the key that VIEW_VCH_ITEMS matches against RESTRO_VCH_ITEMS.ITEM_ID.
     */
    @DataType(type = "VARCHAR(60) PRIMARY KEY")
    public static final String ID = "ID";

    @DataType(type = "VARCHAR(60)")
    public static final String APP_COMPANY_ID = "APP_COMPANY_ID";

    @DataType(type = "VARCHAR(30)")
    public static final String ITEM_CODE = "ITEM_CODE";

    @DataType(type = "VARCHAR(300)")
    public static final String ITEM_NAME = "ITEM_NAME";

    /**
     * SEARCH_KEY has the same 300-character width as ITEM_NAME.
     */
    @DataType(type = "VARCHAR(300)")
    public static final String SEARCH_KEY = "SEARCH_KEY";

    /**
     * CATEGORY_ID and GROUP_ID are as wide as ID, so they can hold an ID value from another table;
     * no foreign key is declared.
     */
    @DataType(type = "VARCHAR(60)")
    public static final String CATEGORY_ID = "CATEGORY_ID";

    @DataType(type = "VARCHAR(15)")
    public static final String HSN_CODE = "HSN_CODE";

    @DataType(type = "VARCHAR(300)")
    public static final String DESCRIPTION = "DESCRIPTION";

    @DataType(type = "VARCHAR(450)")
    public static final String IMAGE_LINK = "IMAGE_LINK";

    @DataType(type = "VARCHAR(30)") // only string value, not reference.
    public static final String CATEGORY_NAME = "CATEGORY_NAME";

    @DataType(type = "VARCHAR(60)")
    public static final String GROUP_ID = "GROUP_ID";

    @DataType(type = "VARCHAR(30)")
    public static final String GROUP_NAME = "GROUP_NAME";

    @DataType(type = "VARCHAR(30)")
    public static final String SUPPLY_TYPE = "SUPPLY_TYPE";

    @DataType(type = "VARCHAR(10)")
    public static final String MAINTAIN_STOCK = "MAINTAIN_STOCK";

    @DataType(type = "VARCHAR(10)")
    public static final String HAS_VARIANT = "HAS_VARIANT";

    @DataType(type = "VARCHAR(20)")
    public static final String PACKING = "PACKING";

    @DataType(type = "VARCHAR(20)")
    public static final String UNIT = "UNIT";

    @DataType(type = "VARCHAR(20)")
    public static final String SUB_UNIT = "SUB_UNIT";

    /**
     * UNIT_CONVERSION and UNIT_DECIMAL are whole numbers, so a fractional factor such as 2.5
     * cannot be stored here.
     */
    @DataType(type = "INTEGER")
    public static final String UNIT_CONVERSION = "UNIT_CONVERSION";

    @DataType(type = "INTEGER")
    public static final String UNIT_DECIMAL = "UNIT_DECIMAL";

    @DataType(type = "VARCHAR(20)")
    public static final String BATCH_NO = "BATCH_NO";

    /**
     * MFG_DATE and EXP_DATE are BIGINT numbers rather than SQL DATE values.
     */
    @DataType(type = "BIGINT")
    public static final String MFG_DATE = "MFG_DATE";

    @DataType(type = "BIGINT")
    public static final String EXP_DATE = "EXP_DATE";

    /**
     * DECIMAL(30, 2) keeps two digits after the point and up to 28 before it, so 12.5 is stored as
     * 12.50.
     */
    @DataType(type = "DECIMAL(30, 2)")
    public static final String MRP = "MRP";

    /**
     * TAX_CLASS is a number, while the tax type and name beside it are text.
     */
    @DataType(type = "BIGINT")
    public static final String TAX_CLASS = "TAX_CLASS";

    @DataType(type = "VARCHAR(20)")
    public static final String TAX_TYPE = "TAX_TYPE";

    @DataType(type = "VARCHAR(20)")
    public static final String TAX_NAME = "TAX_NAME";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String TAX_PERCENTAGE = "TAX_PERCENTAGE";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String CESS_PERCENTAGE = "CESS_PERCENTAGE";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String SERVICE_CHRG_P = "SERVICE_CHRG_P";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String SERVICE_CHRG_A = "SERVICE_CHRG_A";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String VAT_PER_UNIT = "VAT_PER_UNIT";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String ADV_PER_UNIT = "ADV_PER_UNIT";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String TPF_PER_UNIT = "TPF_PER_UNIT";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String COST_EXCL_TAX = "COST_EXCL_TAX";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String COST_INCL_TAX = "COST_INCL_TAX";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String PRICE_EXCL_TAX = "PRICE_EXCL_TAX";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String PRICE_INCL_TAX = "PRICE_INCL_TAX";

    /**
     * A second price pair with the same DECIMAL(30, 2) type as PRICE_EXCL_TAX and PRICE_INCL_TAX.
     */
    @DataType(type = "DECIMAL(30, 2)")
    public static final String PRICE_EXCL_TAX_B = "PRICE_EXCL_TAX_B";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String PRICE_INCL_TAX_B = "PRICE_INCL_TAX_B";

    /**
     * Stock quantities are DOUBLE, so fractional amounts fit but are not exact decimals;
     * CURRENT_STOCK_VALUE below is DECIMAL instead.
     */
    @DataType(type = "DOUBLE")
    public static final String OPENING_STOCK = "OPENING_STOCK";

    @DataType(type = "DOUBLE")
    public static final String INWARD_STOCK = "INWARD_STOCK";

    @DataType(type = "DOUBLE")
    public static final String OUTWARD_STOCK = "OUTWARD_STOCK";

    @DataType(type = "DOUBLE")
    public static final String CLOSING_STOCK = "CLOSING_STOCK";

    @DataType(type = "DOUBLE")
    public static final String CURRENT_STOCK = "CURRENT_STOCK";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String CURRENT_STOCK_VALUE = "CURRENT_STOCK_VALUE";

    /**
     * STR_STOCK holds stock as text of up to 30 characters, beside the numeric stock columns.
     */
    @DataType(type = "VARCHAR(30)")
    public static final String STR_STOCK = "STR_STOCK";

    @DataType(type = "INTEGER")
    public static final String ITEM_COUNT = "ITEM_COUNT";

    /**
     * CREATE_ON, MODIFY_ON and UPDATE_ON are BIGINT, while the CREATE_BY and MODIFY_BY columns are
     * 50-character text.
     */
    @DataType(type = "BIGINT")
    public static final String CREATE_ON = "CREATE_ON";

    @DataType(type = "BIGINT")
    public static final String MODIFY_ON = "MODIFY_ON";

    @DataType(type = "VARCHAR(50)")
    public static final String CREATE_BY = "CREATE_BY";

    @DataType(type = "VARCHAR(50)")
    public static final String MODIFY_BY = "MODIFY_BY";

    @DataType(type = "BIGINT")
    public static final String UPDATE_ON = "UPDATE_ON";

    /**
     * ITEM_TYPE_ID is BIGINT, unlike the VARCHAR(60) CATEGORY_ID and GROUP_ID.
     */
    @DataType(type = "BIGINT")
    public static final String ITEM_TYPE_ID = "ITEM_TYPE_ID";

    @DataType(type = "VARCHAR(150)")
    public static final String ITEM_TYPE_NAME = "ITEM_TYPE_NAME";

    /**
     * IS_ACTIVE holds a single character.
     */
    @DataType(type = "VARCHAR(1)")
    public static final String IS_ACTIVE = "IS_ACTIVE";

}
