/*
 * Creates the application's database tables by passing each annotated table interface to
 * DbTables.createTable, fifteen calls in all, each on a new DbTables instance. Each interface
 * carries the table name in @Table and each column's SQL type in @DataType. To add a column, add
 * an annotated constant to its interface; to add a table, add a call here.
 */
package com.melrenia.db.schema.check;

import com.melrenia.db.schema.tables.T_InnRooms;
import com.melrenia.db.schema.tables.T_InvCategory;
import com.melrenia.db.schema.tables.T_InvMaster;
import com.melrenia.db.schema.tables.T_RestroAcVoucher;
import com.melrenia.db.schema.tables.T_RestroKotItem;
import com.melrenia.db.schema.tables.T_RestroKotMaster;
import com.melrenia.db.schema.tables.T_RestroLedgerAccount;
import com.melrenia.db.schema.tables.T_RestroLedgerMaster;
import com.melrenia.db.schema.tables.T_RestroTable;
import com.melrenia.db.schema.tables.T_VchItem;
import com.melrenia.db.schema.tables.T_VchMaster;
import com.melrenia.db.schema.tables.T_VchSetup;
import com.melrenia.db.schema.tables.T__AppCompany;
import com.peasx.desktop.db2.schema.DbTables;
import com.peasx.desktop.user.tables.T__AppUsers;
import com.peasx.desktop.user.tables.T__UserLogin;

public class PEASxTables {

    public void check() {

        // User, company and login tables are created first, and two of them come from the
        // com.peasx.desktop.user.tables package.
        new DbTables().createTable(T__AppUsers.class);
        new DbTables().createTable(T__AppCompany.class);
        new DbTables().createTable(T__UserLogin.class);

        new DbTables().createTable(T_InvCategory.class);
        new DbTables().createTable(T_InvMaster.class);
        new DbTables().createTable(T_RestroKotItem.class);
        new DbTables().createTable(T_RestroKotMaster.class);
        new DbTables().createTable(T_RestroTable.class);
        new DbTables().createTable(T_VchMaster.class);
        new DbTables().createTable(T_VchItem.class);
        new DbTables().createTable(T_RestroLedgerMaster.class);
        new DbTables().createTable(T_VchSetup.class);
        new DbTables().createTable(T_RestroAcVoucher.class);
        new DbTables().createTable(T_RestroLedgerAccount.class);
        new DbTables().createTable(T_InnRooms.class);

    }

}
