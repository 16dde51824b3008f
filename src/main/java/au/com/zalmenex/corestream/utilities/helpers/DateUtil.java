/*
 * Static date helpers that work in the device's default calendar and time zone, except utcString,
 * which formats in GMT.
 */
package au.com.zalmenex.corestream.utilities.helpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {

    public static Date lastDayOfNextYear() {
        // In year Y this returns December 31 of Y+1 at 23:59:59.999 local time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR) + 1, Calendar.DECEMBER, 31, 23, 59, 59);
        // The six-field set leaves the current milliseconds in place, so they are set separately.
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    // Same format and zone as the server's dates (DataMapper / JsonDeserializer)
    public static String utcString(Date date) {
        if (date == null) {
            return null;
        }
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(date);
    }

    // "1st", "2nd", "3rd", "4th" ... "11th", "12th", "13th" ... "21st"
    public static CharSequence getDayWithSuffix(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String suffix = "th";
        // 11, 12 and 13 keep "th". Otherwise the last digit decides: 22 % 10 = 2 gives "22nd", and
        // 20 % 10 = 0 keeps "20th".
        if (day < 11 || day > 13) {
            switch (day % 10) {
                case 1: suffix = "st"; break;
                case 2: suffix = "nd"; break;
                case 3: suffix = "rd"; break;
            }
        }
        return day + suffix;
    }

    public static boolean isSameDay(Date first, Date second) {
        if (first == null || second == null) {
            return false;
        }
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        // Year plus day of year identifies one calendar day in the default zone. Two times on
        // either side of local midnight differ.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
