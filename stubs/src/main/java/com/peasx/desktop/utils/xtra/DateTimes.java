/*
 * Stand-in for the maker's desktop framework: millis to date text.
 */
package com.peasx.desktop.utils.xtra;

import com.peasx.desktop.conf.Application;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimes {

    /**
     * Date and time, e.g. 05-04-2026 07:30 PM (date in Application.DATE_FORMAT).
     */
    public static String getStrDt(long millis) {
        return new SimpleDateFormat(Application.DATE_FORMAT + " hh:mm a").format(new Date(millis));
    }

    public String getStrDate(long millis) {
        return getStrDate(millis, Application.DATE_FORMAT);
    }

    public String getStrDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
