/*
 * Stand-in for the maker's desktop framework: periods as {start, end} in millis, both ends
 * included.
 */
package com.peasx.desktop.utils.xtra;

import com.peasx.desktop.conf.Application;

import java.time.LocalDate;
import java.time.ZoneId;

public class Duration {

    public static long[] today() {
        LocalDate day = LocalDate.now();
        return new long[]{start(day), start(day.plusDays(1)) - 1};
    }

    /**
     * The fiscal year of Application.FISCAL_YEAR: "2026-27" is 1 Apr 2026 to 31 Mar 2027.
     */
    public static long[] getAppDuration() {
        int year = Integer.parseInt(Application.FISCAL_YEAR.substring(0, 4));
        return new long[]{start(LocalDate.of(year, 4, 1)), start(LocalDate.of(year + 1, 4, 1)) - 1};
    }

    private static long start(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
