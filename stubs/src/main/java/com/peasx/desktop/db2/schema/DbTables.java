/*
 * Stand-in for the maker's desktop framework: creates a table of the local H2 database from a
 * T_ interface (@Table and its @DataType constants) when it is missing. Also the sign-in
 * stand-in (see signIn).
 */
package com.peasx.desktop.db2.schema;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;

import java.lang.reflect.Field;
import java.util.StringJoiner;

public class DbTables {

    public void createTable(Class<?> table) {
        String name = table.getAnnotation(Table.class).tableName();
        StringJoiner cols = new StringJoiner(", ");
        try {
            for (Field f : table.getFields()) {
                DataType type = f.getAnnotation(DataType.class);
                if (type != null) {
                    cols.add(f.get(null) + " " + type.type());
                }
            }
        } catch (Exception ex) {
            System.out.println("Error: " + ex);
            return;
        }
        new DbUpdater().setQuery("CREATE TABLE IF NOT EXISTS " + name + " (" + cols + ")").execute();
        signIn(name);
    }

    /**
     * Sign-in stand-in: the maker's sign-in left the signed-in user in APP_USERS and the chosen
     * company in APP_COMPANY. Here, as soon as either table is made (or found), the row of the
     * user (FS_USER_ID, USER_NAME) or the company (FS_COMPANY_ID, COMPANY_NAME, FISCAL_YEAR) from
     * the settings is inserted when it is missing.
     */
    private void signIn(String name) {
        if (name.equals("APP_USERS")) {
            new DbUpdater().setQuery("INSERT INTO APP_USERS (ID, CONTACT_ID, CONTACT_NAME) "
                    + "SELECT ?, ?, ? WHERE NOT EXISTS (SELECT 1 FROM APP_USERS WHERE ID = ?)")
                    .bindParam(Application.FS_USER_ID).bindParam(Application.FS_USER_ID)
                    .bindParam(Application.USER_NAME).bindParam(Application.FS_USER_ID)
                    .execute();
        }
        if (name.equals("APP_COMPANY")) {
            new DbUpdater().setQuery("INSERT INTO APP_COMPANY (ID, COMPANY_NAME, CURRENT_FYEAR) "
                    + "SELECT ?, ?, ? WHERE NOT EXISTS (SELECT 1 FROM APP_COMPANY WHERE ID = ?)")
                    .bindParam(Application.FS_COMPANY_ID).bindParam(Application.COMPANY_NAME)
                    .bindParam(Application.FISCAL_YEAR).bindParam(Application.FS_COMPANY_ID)
                    .execute();
        }
    }
}
