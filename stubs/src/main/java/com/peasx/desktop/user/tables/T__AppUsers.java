/*
 * Stand-in for the maker's desktop framework: the local users table (APP_USERS).
 */
package com.peasx.desktop.user.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "APP_USERS")
public interface T__AppUsers {

    @DataType(type = "VARCHAR(60) PRIMARY KEY")
    public static final String ID = "ID";

    @DataType(type = "VARCHAR(60)")
    public static final String CONTACT_ID = "CONTACT_ID";

    @DataType(type = "VARCHAR(100)")
    public static final String CONTACT_NAME = "CONTACT_NAME";
}
