package com.melrenia.db.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

/**
 * RESTRO_AC_VOUCHER in its plainest form: PEASxTables creates it, and nothing reads or writes
 * it yet.
 */
@Table(tableName = "RESTRO_AC_VOUCHER")
public interface T_RestroAcVoucher {

    @DataType(type = "VARCHAR(60) PRIMARY KEY")
    public static final String ID = "ID";

    @DataType(type = "VARCHAR(60)")
    public static final String APP_COMPANY_ID = "APP_COMPANY_ID";

    @DataType(type = "BIGINT")
    public static final String UPDATE_ON = "UPDATE_ON";

}
