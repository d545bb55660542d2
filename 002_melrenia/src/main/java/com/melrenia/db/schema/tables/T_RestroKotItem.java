/*
 * Describes the RESTRO_KOT_ITEMS table for DbTables, which DeleteData empties. KOT_MASTER_ID and
 * KOT_SL_NO have the same types as ID and KOT_SL_NO in RESTRO_KOT_MASTER, though no foreign key is
 * declared.
 */
package com.melrenia.db.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "RESTRO_KOT_ITEMS")
public interface T_RestroKotItem {

    @DataType(type = "VARCHAR(60) PRIMARY KEY")
    public static final String ID = "ID";

    @DataType(type = "VARCHAR(60)")
    public static final String APP_COMPANY_ID = "APP_COMPANY_ID";

    @DataType(type = "VARCHAR(60)")
    public static final String KOT_MASTER_ID = "KOT_MASTER_ID";

    @DataType(type = "BIGINT")
    public static final String KOT_SL_NO = "KOT_SL_NO";

    @DataType(type = "VARCHAR(60)")
    public static final String TABLE_ID = "TABLE_ID";

    /**
     * IS_INN_ROOM is 60 characters wide here but only 3 in RESTRO_KOT_MASTER, so a value copied to
     * the master must fit in 3 characters.
     */
    @DataType(type = "VARCHAR(60)")
    public static final String IS_INN_ROOM = "IS_INN_ROOM";
    
    @DataType(type = "VARCHAR(60)")
    public static final String INN_BOOKING_ID = "INN_BOOKING_ID";


    @DataType(type = "VARCHAR(100)")
    public static final String TABLE_NAME = "TABLE_NAME";

    @DataType(type = "VARCHAR(60)")
    public static final String ITEM_ID = "ITEM_ID";

    @DataType(type = "VARCHAR(300)")
    public static final String ITEM_NAME = "ITEM_NAME";

    /**
     * Quantities are INTEGER, so a fractional quantity such as 0.5 cannot be stored.
     */
    @DataType(type = "INTEGER")
    public static final String QNTY_BILLED = "QNTY_BILLED";

    @DataType(type = "INTEGER")
    public static final String QNTY_CANCELED = "QNTY_CANCELED";

    @DataType(type = "VARCHAR(15)")
    public static final String UNIT = "UNIT";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String PRICE = "PRICE";

    @DataType(type = "DECIMAL(30, 2)")
    public static final String AMOUNT = "AMOUNT";
    
    @DataType(type = "BIGINT")
    public static final String UPDATE_ON = "UPDATE_ON";
    
    /**
     * IS_BILLED is text, not a boolean column.
     */
    @DataType(type = "VARCHAR(60)")
    public static final String IS_BILLED = "IS_BILLED";

}
