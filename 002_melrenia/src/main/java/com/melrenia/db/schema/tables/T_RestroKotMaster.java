/*
 * Describes the RESTRO_KOT_MASTER table and also declares accessors. Any class implementing this
 * interface must supply a getter for every column and setters for the date text and inn-room
 * fields. The constants and their @DataType annotations are passed to DbTables.createTable when
 * PEASxTables creates the table.
 */
package com.melrenia.db.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "RESTRO_KOT_MASTER")
public interface T_RestroKotMaster {

    @DataType(type = "VARCHAR(60) PRIMARY KEY")
    public static final String ID = "ID";

    @DataType(type = "VARCHAR(60)")
    public static final String APP_COMPANY_ID = "APP_COMPANY_ID";

    @DataType(type = "BIGINT")
    public static final String KOT_SL_NO = "KOT_SL_NO";

    @DataType(type = "VARCHAR(60)")
    public static final String TABLE_ID = "TABLE_ID";

    /**
     * Three characters wide, narrower than the 60 used for the same column in RESTRO_KOT_ITEMS.
     */
    @DataType(type = "VARCHAR(3)")
    public static final String IS_INN_ROOM = "IS_INN_ROOM";

    @DataType(type = "VARCHAR(60)")
    public static final String INN_BOOKING_ID = "INN_BOOKING_ID";

    @DataType(type = "VARCHAR(100)")
    public static final String TABLE_NAME = "TABLE_NAME";

    @DataType(type = "VARCHAR(60)")
    public static final String WAITER_ID = "WAITER_ID";

    @DataType(type = "VARCHAR(100)")
    public static final String WAITER_NAME = "WAITER_NAME";

    @DataType(type = "VARCHAR(20)")
    public static final String KOT_STATUS = "KOT_STATUS";

    @DataType(type = "VARCHAR(60)")
    public static final String INVOICE_ID = "INVOICE_ID";

    @DataType(type = "VARCHAR(60)")
    public static final String INVOICE_NO = "INVOICE_NO";

    @DataType(type = "INTEGER")
    public static final String TOTAL_ITEM = "TOTAL_ITEM";

    /**
     * Stored with two decimals but returned by getTotalAmount as a double, which cannot hold every
     * two-decimal value exactly, for example 0.10.
     */
    @DataType(type = "DECIMAL(30, 2)")
    public static final String TOTAL_AMOUNT = "TOTAL_AMOUNT";

    @DataType(type = "BIGINT")
    public static final String UPDATE_ON = "UPDATE_ON";
    
    /**
     * LONG_DATE is BIGINT and STR_DATE is text of up to 20 characters.
     */
    @DataType(type = "BIGINT")
    public static final String LONG_DATE = "LONG_DATE";
    
    @DataType(type = "VARCHAR(20)")
    public static final String STR_DATE = "STR_DATE";

    public String getId();

    public String getAppCompanyId();

    /**
     * Returns long to match the BIGINT KOT_SL_NO column.
     */
    public long getKotSLNo();

    public String getTableId();

    public String getTableName();

    public String getWaiterId();

    public String getWaiterName();

    public String getKotStatus();

    public String getInvoiceId();

    public String getInvoiceNo();

    public int getTotalItem();

    public double getTotalAmount();

    public long getUpdateOn();

    public long getLongDate();

    public String getStrDate();

    /**
     * Only STR_DATE, IS_INN_ROOM and INN_BOOKING_ID have setters declared here.
     */
    public void setStrDate(String strDate);

    public void setIsInnRoom(String isInnRoom);

    public void setInnBookingId(String innBookingId);

    public String getIsInnRoom();

    public String getInnBookingId();

}
