/*
 * Stand-in for the maker's desktop framework: the local sign-in table (APP_USER_LOGIN).
 */
package com.peasx.desktop.user.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "APP_USER_LOGIN")
public interface T__UserLogin {

    @DataType(type = "VARCHAR(60) PRIMARY KEY")
    public static final String ID = "ID";

    @DataType(type = "VARCHAR(60)")
    public static final String USER_ID = "USER_ID";

    @DataType(type = "BIGINT")
    public static final String LOGIN_ON = "LOGIN_ON";
}
