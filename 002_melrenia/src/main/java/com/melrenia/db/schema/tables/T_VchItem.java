/*
 * Declares the columns of the voucher-line table for the db2 schema layer: each constant holds a
 * column name, and its @DataType gives the SQL type the column is created with. The abstract
 * accessors fix what an implementing model such as VchItem must offer. They cover more than the
 * table holds, so several of them have no column here.
 */
package com.melrenia.db.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

/**
 * Columns of RESTRO_VCH_ITEMS, one row per voucher line. The group, category, item type and date
 * columns VchItem also reads come from VIEW_VCH_ITEMS, so none of their names may be used here.
 */
@Table(tableName = "RESTRO_VCH_ITEMS")
public interface T_VchItem {

    /**
     * Text primary key of 60 characters, the same width as MASTER_ID, APP_COMPANY_ID and ITEM_ID,
     * so an id from any of them fits.
     */
    @DataType(type = "VARCHAR(60) PRIMARY KEY")
    public static final String ID = "ID";

    /**
     * Links each line to its RESTRO_VCH_MASTER row; VchMasterLoader counts the lines of each
     * voucher through I.MASTER_ID = M.ID.
     */
    @DataType(type = "VARCHAR(60)")
    public static final String MASTER_ID = "MASTER_ID";

    @DataType(type = "VARCHAR(60)")
    public static final String APP_COMPANY_ID = "APP_COMPANY_ID";

    @DataType(type = "VARCHAR(60)")
    public static final String ITEM_ID = "ITEM_ID";

    @DataType(type = "VARCHAR(300)")
    public static final String ITEM_NAME = "ITEM_NAME";

    /**
     * DOUBLE allows fractional quantities such as 0.5, and QNTY_STR_BILLED keeps a text form of
     * the quantity beside it.
     */
    @DataType(type = "DOUBLE")
    public static final String QNTY_BILLED = "QNTY_BILLED";

    @DataType(type = "VARCHAR(30)")
    public static final String QNTY_STR_BILLED = "QNTY_STR_BILLED";

    @DataType(type = "VARCHAR(20)")
    public static final String UNIT = "UNIT";

    /**
     * DECIMAL(30, 2) keeps two places after the point, so a double passed in, such as 12.345, is
     * held at two decimals and may not read back equal to what was set.
     */
    @DataType(type = "DECIMAL(30, 2)")
    public static final String PRICE = "PRICE";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String DISC_P = "DISC_P";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String DISC_A = "DISC_A";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String TRADE_DISC = "TRADE_DISC";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String ITEM_TOTAL = "ITEM_TOTAL";

    /**
     * Declared DECIMAL like the amounts, and its accessors take and return double, not text.
     */
    @DataType(type = "DECIMAL(30, 2)")
    public static final String TAX_TYPE = "TAX_TYPE";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String GST_P = "GST_P";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String GST_A = "GST_A";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String VAT_P = "VAT_P";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String VAT_A = "VAT_A";

    /**
     * The accessors for these columns are spelled setSchrgP and setSchrgA, not like the column
     * names; keep both spellings when renaming either.
     */
    @DataType(type = "DECIMAL(30, 2)")
    public static final String SCHARGE_P = "SCHARGE_P";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String SCHARGE_A = "SCHARGE_A";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String TOTAL_AMOUNT = "TOTAL_AMOUNT";

    /**
     * BIGINT fits the long taken by setUpdateOn, and PullCheck's MAX(UPDATE_ON) watermark reads
     * this kind of column.
     */
    @DataType(type = "BIGINT")
    public static final String UPDATE_ON = "UPDATE_ON";

    public String getId();

    public String getMasterId();

    public String getAppCompanyId();

    public String getItemId();

    public String getItemName();

    /**
     * Returns double to match the DOUBLE column, while KOT lines use int for the same quantity.
     */
    public double getQntyBilled();

    public String getUnit();

    public double getPrice();

    public double getDiscP();

    public double getDiscA();

    public double getTradeDisc();

    public double getItemTotal();

    public double getTotalAmount();

    public void setId(String id);

    public void setMasterId(String masterId);

    public void setAppCompanyId(String appCompanyId);

    public void setItemId(String itemId);

    public void setItemName(String itemName);

    public void setQntyBilled(double qntyBilled);

    public void setUnit(String unit);

    public void setPrice(double price);

    public void setDiscP(double discP);

    public void setDiscA(double discA);

    public void setTradeDisc(double tradeDisc);

    public void setItemTotal(double itemTotal);

    public void setTotalAmount(double totalAmount);

    public void setQntyStrBilled(String qntyStrBilled);

    public String getQntyStrBilled();

    public void setUpdateOn(long updateOn);

    public long getUpdateOn();

    public void setTaxType(double taxType);

    public void setGstP(double gstP);

    public void setGstA(double gstA);

    public void setVatP(double vatP);

    public void setVatA(double vatA);

    public void setSchrgP(double schrgP);

    public void setSchrgA(double schrgA);

    public double getTaxType();

    public double getGstP();

    public double getGstA();

    public double getVatP();

    public double getVatA();

    public double getSchrgP();

    public double getSchrgA();

    public void setItemGroupId(String itemGroupId);

    public void setItemGroupName(String itemGroupName);

    public void setItemCatId(String itemCatId);

    public void setItemCatName(String itemCatName);

    public void setItemTypeId(long itemTypeId);

    public void setItemTypeName(String itemTypeName);

    public void setLongDate(long longDate);

    public String getItemGroupId();

    public String getItemGroupName();

    public String getItemCatId();

    public String getItemCatName();

    public long getItemTypeId();

    public String getItemTypeName();

    public long getLongDate();

    public void setInvoiceCount(long invoiceCount);

    public long getInvoiceCount();

    /**
     * Has no setter and is a separate property from getQntyStrBilled; its value depends on the
     * implementing class.
     */
    public String getStrQnty();

}
