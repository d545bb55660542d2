/*
 * Describes the INN_ROOM_MASTER table for DbTables. Each constant names a column, and its
 * @DataType gives the SQL type used when PEASxTables creates the table.
 */
package com.melrenia.db.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "INN_ROOM_MASTER")
public interface T_InnRooms {

    /**
     * The key is text of up to 60 characters.
     */
    @DataType(type = "VARCHAR(60) PRIMARY KEY")
    public static final String ID = "ID";

    @DataType(type = "VARCHAR(60)")
    public static final String APP_COMPANY_ID = "APP_COMPANY_ID";

    @DataType(type = "VARCHAR(100)")
    public static final String ROOM_NO = "ROOM_NO";

    @DataType(type = "INTEGER")
    public static final String ROOM_STATUS = "ROOM_STATUS";

    @DataType(type = "BIGINT")
    public static final String UPDATE_ON = "UPDATE_ON";
}
