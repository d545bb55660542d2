/*
 * Stand-in for the maker's desktop framework: the application settings that its sign-in and
 * company choice used to set. Here they are read once from info/settings.properties (relative to
 * the working directory); a JVM system property of the same name overrides each key.
 */
package com.peasx.desktop.conf;

import com.peasx.desktop.company.db.AppCompany;

import java.awt.Color;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class Application {

    private static final Properties SETTINGS = load();

    public static String FS_COMPANY_ID = get("FS_COMPANY_ID");
    public static String FS_USER_ID = get("FS_USER_ID");
    public static String USER_NAME = get("USER_NAME");
    public static String COMPANY_NAME = get("COMPANY_NAME");
    public static String FISCAL_YEAR = get("FISCAL_YEAR");
    public static String DATE_FORMAT = get("DATE_FORMAT");
    public static String FS_PROJECT_ID = get("FS_PROJECT_ID");
    public static String FS_HOST = get("FS_HOST");
    public static String H2_URL = get("H2_URL");

    public static Color FRAME_TRANSPARENT = new Color(0, 0, 0, 0);

    /**
     * The current company; its id is FS_COMPANY_ID as it is at the time of the call.
     */
    public static AppCompany getCompany() {
        return new AppCompany(FS_COMPANY_ID);
    }

    private static Properties load() {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream("info/settings.properties")) {
            p.load(in);
        } catch (Exception ex) {
            System.out.println("Error: " + ex);
        }
        return p;
    }

    private static String get(String key) {
        return System.getProperty(key, SETTINGS.getProperty(key, ""));
    }
}
