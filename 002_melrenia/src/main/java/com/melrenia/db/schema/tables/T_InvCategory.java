package com.melrenia.db.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

/**
 * Item groups and item categories share RESTRO_ITEM_CATEGORY; CATEGORY_TYPE tells them apart
 * ("GROUP" or "CATEGORY"). Items point at these rows through GROUP_ID and CATEGORY_ID.
 */
@Table(tableName = "RESTRO_ITEM_CATEGORY")
public interface T_InvCategory {

    @DataType(type = "VARCHAR(60) PRIMARY KEY")
    public static final String ID = "ID";

    @DataType(type = "VARCHAR(60)")
    public static final String APP_COMPANY_ID = "APP_COMPANY_ID";

    @DataType(type = "VARCHAR(100)")
    public static final String CATEGORY_NAME = "CATEGORY_NAME";

    @DataType(type = "VARCHAR(20)")
    public static final String CATEGORY_TYPE = "CATEGORY_TYPE";

    @DataType(type = "BIGINT")
    public static final String UPDATE_ON = "UPDATE_ON";

    @DataType(type = "VARCHAR(1)")
    public static final String IS_ACTIVE = "IS_ACTIVE";

}
