/*
 * Stand-in for the maker's desktop framework class uistyle.dtPiker.DatePkrs (not served):
 * the period between two date pickers, whole days.
 */
package uistyle.dtPiker;

import java.time.Instant;
import java.time.ZoneId;

import org.jdesktop.swingx.JXDatePicker;

public class DatePkrs {

    /** {start of the first day 00:00:00.000, end of the last day 23:59:59.999} in millis. */
    public static long[] getPeriod(JXDatePicker from, JXDatePicker to) {
        ZoneId zoneFrom = from.getTimeZone().toZoneId();
        ZoneId zoneTo = to.getTimeZone().toZoneId();
        long start = Instant.ofEpochMilli(from.getDate().getTime()).atZone(zoneFrom)
                .toLocalDate().atStartOfDay(zoneFrom).toInstant().toEpochMilli();
        long end = Instant.ofEpochMilli(to.getDate().getTime()).atZone(zoneTo)
                .toLocalDate().plusDays(1).atStartOfDay(zoneTo).toInstant().toEpochMilli() - 1;
        return new long[]{start, end};
    }
}
