/*
 * Describes the APP_COMPANY table as column-name constants, each with SQL type text in @DataType,
 * and declares no accessors. A row gathers identity and ownership IDs, display and contact text,
 * tax and licence numbers, address, service URLs, registration and usage counters, bank details,
 * and status flags. Every constant's value equals its own name, so the constants can be used
 * directly as column names.
 */
package com.melrenia.db.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "APP_COMPANY")
public interface T__AppCompany {

	/**
	 * The primary key is VARCHAR(40). APP_COMPANY_ID columns in the other tables are VARCHAR(60),
	 * so any ID from here fits there.
	 */
	@DataType(type = "VARCHAR(40) PRIMARY KEY")
	public static final String ID = "ID";
	@DataType(type = "BIGINT")
	public static final String SL_NO = "SL_NO";
	@DataType(type = "VARCHAR(40)")
	public static final String USER_ID = "USER_ID";
	@DataType(type = "VARCHAR(40)")
	public static final String PARENT_ID = "PARENT_ID";
	/**
	 * PIN_NO is an INTEGER, so leading zeros are lost: "0123" is stored as 123. Values are limited
	 * to the 32-bit range.
	 */
	@DataType(type = "INTEGER")
	public static final String PIN_NO = "PIN_NO";
	@DataType(type = "VARCHAR(40)")
	public static final String PLAN_ID = "PLAN_ID";
	@DataType(type = "VARCHAR(100)")
	public static final String APP_NAME = "APP_NAME";
	@DataType(type = "VARCHAR(250)")
	public static final String COMPANY_NAME = "COMPANY_NAME";
	@DataType(type = "VARCHAR(250)")
	public static final String TAG_LINE = "TAG_LINE";
	@DataType(type = "VARCHAR(100)")
	public static final String EMAIL = "EMAIL";
	/**
	 * PHONE_NO, ZIP and the tax and licence numbers are text, so they keep leading zeros and
	 * symbols such as "+". PHONE_NO allows up to 100 characters.
	 */
	@DataType(type = "VARCHAR(100)")
	public static final String PHONE_NO = "PHONE_NO";
	@DataType(type = "VARCHAR(100)")
	public static final String GSTN = "GSTN";
	@DataType(type = "VARCHAR(50)")
	public static final String GSTN_REG_TYPE = "GSTN_REG_TYPE";
	@DataType(type = "VARCHAR(100)")
	public static final String PAN_NO = "PAN_NO";
	@DataType(type = "VARCHAR(100)")
	public static final String TIN_NO = "TIN_NO";
	@DataType(type = "VARCHAR(100)")
	public static final String CST_NO = "CST_NO";
	@DataType(type = "VARCHAR(100)")
	public static final String FSSAI_NO = "FSSAI_NO";
	@DataType(type = "VARCHAR(100)")
	public static final String LICENSE_NO = "LICENSE_NO";
	@DataType(type = "VARCHAR(100)")
	public static final String LICENSE_NO2 = "LICENSE_NO2";
	@DataType(type = "VARCHAR(100)")
	public static final String SERVICE_TAX_NO = "SERVICE_TAX_NO";
	@DataType(type = "VARCHAR(250)")
	public static final String ADDRESS = "ADDRESS";
	@DataType(type = "VARCHAR(100)")
	public static final String CITY = "CITY";
	@DataType(type = "VARCHAR(50)")
	public static final String STATE = "STATE";
	@DataType(type = "VARCHAR(20)")
	public static final String ZIP = "ZIP";
	@DataType(type = "VARCHAR(100)")
	public static final String JURISDICTION = "JURISDICTION";
	@DataType(type = "VARCHAR(100)")
	public static final String WEBSITE = "WEBSITE";
	/**
	 * CURRENT_FYEAR holds up to 20 characters, while RESTRO_VCH_MASTER.FYEAR allows 60.
	 */
	@DataType(type = "VARCHAR(20)")
	public static final String CURRENT_FYEAR = "CURRENT_FYEAR";
	/**
	 * SYNC_URL, BACKUP_URL, ONLINE_ACCESS_URL and WEBSITE are plain text limited to 100
	 * characters, and the column does not check their format.
	 */
	@DataType(type = "VARCHAR(100)")
	public static final String SYNC_URL = "SYNC_URL";
	@DataType(type = "VARCHAR(100)")
	public static final String BACKUP_URL = "BACKUP_URL";
	@DataType(type = "VARCHAR(100)")
	public static final String ONLINE_ACCESS_URL = "ONLINE_ACCESS_URL";
	@DataType(type = "VARCHAR(100)")
	public static final String REGISTRANT_NAME = "REGISTRANT_NAME";
	@DataType(type = "VARCHAR(100)")
	public static final String REGISTRANT_TYPE = "REGISTRANT_TYPE";
	/**
	 * REGISTER_ON, VALID_TILL, LICENCED_DATE, LAST_BACKUP and LAST_ACTIVE are BIGINT. They hold
	 * whole numbers with no date type, time zone or format of their own.
	 */
	@DataType(type = "BIGINT")
	public static final String REGISTER_ON = "REGISTER_ON";
	@DataType(type = "BIGINT")
	public static final String VALID_TILL = "VALID_TILL";
	/**
	 * SMS_BALANCE and TOTAL_USAGE are 64-bit whole numbers, while TOTAL_USERS is a 32-bit integer
	 * that tops out at 2147483647.
	 */
	@DataType(type = "BIGINT")
	public static final String SMS_BALANCE = "SMS_BALANCE";
	@DataType(type = "VARCHAR(100)")
	public static final String ACTIVATION_CODE = "ACTIVATION_CODE";
	/**
	 * BANK_AC_NO is text of up to 50 characters, so an account number keeps its leading zeros.
	 */
	@DataType(type = "VARCHAR(50)")
	public static final String BANK_AC_NO = "BANK_AC_NO";
	@DataType(type = "VARCHAR(100)")
	public static final String BANK_NAME = "BANK_NAME";
	@DataType(type = "VARCHAR(100)")
	public static final String BANK_AC_HOLDER = "BANK_AC_HOLDER";
	@DataType(type = "VARCHAR(100)")
	public static final String BANK_BRANCH_NAME = "BANK_BRANCH_NAME";
	@DataType(type = "VARCHAR(100)")
	public static final String BANK_IFSC = "BANK_IFSC";
	@DataType(type = "VARCHAR(100)")
	public static final String BANK_UPI_ID = "BANK_UPI_ID";
	@DataType(type = "VARCHAR(100)")
	public static final String BANK_UPI_HOLDER = "BANK_UPI_HOLDER";
	@DataType(type = "BIGINT")
	public static final String TOTAL_USAGE = "TOTAL_USAGE";
	@DataType(type = "INTEGER")
	public static final String TOTAL_USERS = "TOTAL_USERS";
	@DataType(type = "VARCHAR(100)")
	public static final String SERVER_NAME = "SERVER_NAME";
	@DataType(type = "VARCHAR(100)")
	public static final String OS = "OS";
	@DataType(type = "VARCHAR(40)")
	public static final String PARTNER_ID = "PARTNER_ID";
	@DataType(type = "VARCHAR(40)")
	public static final String SOLD_BY = "SOLD_BY";
	@DataType(type = "VARCHAR(40)")
	public static final String CONSULTANT_ID = "CONSULTANT_ID";
	/**
	 * IS_LICENCED and IS_ACTIVE are text flags of at most three characters, with no default.
	 */
	@DataType(type = "VARCHAR(3)")
	public static final String IS_LICENCED = "IS_LICENCED";
	@DataType(type = "BIGINT")
	public static final String LICENCED_DATE = "LICENCED_DATE";
	@DataType(type = "BIGINT")
	public static final String LAST_BACKUP = "LAST_BACKUP";
	@DataType(type = "BIGINT")
	public static final String LAST_ACTIVE = "LAST_ACTIVE";
	@DataType(type = "VARCHAR(3)")
	public static final String IS_ACTIVE = "IS_ACTIVE";

}
