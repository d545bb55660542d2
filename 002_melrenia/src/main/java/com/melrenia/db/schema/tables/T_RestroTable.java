/*
 * Describes the RESTRO_TABLES table. Each constant holds a column name, and @DataType holds its
 * SQL type text. Each of the 11 columns has a getter and setter pair, declared side by side. The
 * accessors are not linked to the constants in code, so the names must be kept in step by hand.
 */
package com.melrenia.db.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "RESTRO_TABLES")
public interface T_RestroTable {

    /**
     * The primary key is text of up to 60 characters, the same width as TABLE_ID in
     * RESTRO_VCH_MASTER.
     */
    @DataType(type = "VARCHAR(60) PRIMARY KEY")
    public static final String ID = "ID";

    @DataType(type = "VARCHAR(60)")
    public static final String APP_COMPANY_ID = "APP_COMPANY_ID";

    @DataType(type = "VARCHAR(30)")
    public static final String TBL_TYPE = "TBL_TYPE";

    @DataType(type = "VARCHAR(100)")
    public static final String TBL_NAME = "TBL_NAME";
    
    /**
     * The value is DECIMAL(30, 2) but is accessed as double, so only two decimals are kept once
     * stored.
     */
    @DataType(type = "DECIMAL(30, 2)")
    public static final String CURR_VALUE = "CURR_VALUE";

    @DataType(type = "VARCHAR(20)")
    public static final String STATUS = "STATUS";

    /**
     * INVOICE_ID is VARCHAR(60), the same width as ID in RESTRO_VCH_MASTER, so any ID from that
     * table fits here.
     */
    @DataType(type = "VARCHAR(60)")
    public static final String INVOICE_ID = "INVOICE_ID";

    @DataType(type = "VARCHAR(3)")
    public static final String IS_INN_ROOM = "IS_INN_ROOM";

    @DataType(type = "VARCHAR(60)")
    public static final String INN_ROOM_ID = "INN_ROOM_ID";

    @DataType(type = "VARCHAR(60)")
    public static final String INN_BOOKING_ID = "INN_BOOKING_ID";

    @DataType(type = "BIGINT")
    public static final String UPDATE_ON = "UPDATE_ON";

    /**
     * Numeric getters return primitives and cannot signal a missing value with null.
     */
    public String getId();

    public void setId(String id);

    public String getAppCompanyId();

    public void setAppCompanyId(String appCompanyId);

    public String getTblType();

    public void setTblType(String tblType);

    public String getTblName();

    public void setTblName(String tblName);

    public double getCurrValue();

    public void setCurrValue(double currValue);

    public String getStatus();

    public void setStatus(String status);

    public long getUpdateOn();

    public void setUpdateOn(long updateOn);

    public String getInvoiceId();

    public void setInvoiceId(String invoiceId);

    public String getIsInnRoom();

    public void setIsInnRoom(String isInnRoom);

    /**
     * The accessor spells the suffix "Roomid" with a lowercase i, so an implementation must use
     * exactly getInnRoomid and setInnRoomid.
     */
    public String getInnRoomid();

    public void setInnRoomid(String innRoomid);

    public String getInnBookingId();

    public void setInnBookingId(String innBookingId);

}
