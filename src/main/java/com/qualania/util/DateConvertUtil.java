package com.qualania.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Converts the server's UTC times to the device's time zone.
 */
public class DateConvertUtil {

    /**
     * Parses utcValue with inPattern as UTC and formats it in the device zone with outPattern. A
     * value that does not parse is returned as it is.
     */
    public static String utcToLocal(String inPattern, String outPattern, String utcValue) {
        SimpleDateFormat in = new SimpleDateFormat(inPattern, Locale.getDefault());
        in.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat out = new SimpleDateFormat(outPattern, Locale.getDefault());
        out.setTimeZone(TimeZone.getDefault());
        try {
            return out.format(in.parse(utcValue));
        } catch (ParseException e) {
            return utcValue;
        }
    }

    /**
     * "2024-05-01 18:30:00" (UTC) as day, month and local time, such as "01.05. 20:30"; "" for "".
     */
    public static String formatShortDate(String value) {
        if (value == null || value.equals("")) {
            return "";
        }
        return utcToLocal("yyyy-MM-dd HH:mm:ss", "dd.MM. HH:mm", value);
    }
}
