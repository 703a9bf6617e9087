// Stand-in for Airship's DateUtils: ISO 8601 parsing to epoch milliseconds.
package com.urbanairship.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {
    private DateUtils() {
    }

    public static long parseIso8601(String timeStamp) throws ParseException {
        if (timeStamp == null) {
            throw new ParseException("Unable to parse null timestamp", -1);
        }
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        String value = timeStamp.endsWith("Z") ? timeStamp.substring(0, timeStamp.length() - 1) : timeStamp;
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            try {
                return format.parse(value).getTime();
            } catch (ParseException ignored) {
            }
        }
        throw new ParseException("Unable to parse " + timeStamp, 0);
    }

    public static long parseIso8601(String timeStamp, long defaultValue) {
        try {
            return parseIso8601(timeStamp);
        } catch (ParseException e) {
            return defaultValue;
        }
    }
}
