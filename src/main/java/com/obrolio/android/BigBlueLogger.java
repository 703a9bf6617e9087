/*
 * Keeps a timestamped activity log as a single string stored under ACTIVITY_LOG in BigBlueUser.
 * logMessage formats each entry through getFormatted and appends it, and clearOldMessages splits
 * the string on "::" and keeps only entries from the last 48 hours. If an OutOfMemoryError occurs,
 * the log is replaced by a single warning entry.
 */
package com.obrolio.android;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class BigBlueLogger
{
    /**
     * Message Type
     */
    public final static int INFO = 1;
    public final static int WARNING = 2;
    public final static int ERROR = 3;

    /**
     * Max amount of time to store messages
     */
    private static int LOG_HISTORY_MS = 1000 * 3600 * 48;

    private BigBlueUser bigBlueUser;

    BigBlueLogger(BigBlueUser bigBlueUser)
    {
        this.bigBlueUser = bigBlueUser;
    }

    /**
     * An unknown message type makes getFormatted return "", so nothing visible is added.
     */
    public void logMessage(int messageType, String message)
    {
        String entry = getFormatted(messageType, message);

        // Append to existing or create new
        if (bigBlueUser.isDataStringSet(BigBlueDatum.ACTIVITY_LOG))
        {
            try
            {
                bigBlueUser.setDataString(BigBlueDatum.ACTIVITY_LOG,
                        bigBlueUser.getDataString(BigBlueDatum.ACTIVITY_LOG) + entry);
            }
            catch (OutOfMemoryError oome)
            {
                // destroy and recreate from current
                bigBlueUser.setDataString(BigBlueDatum.ACTIVITY_LOG, getFormatted(WARNING, "Log cleared due to low memory"));
                // Reads back the freshly reset log so the new entry follows the low-memory
                // warning.
                bigBlueUser.setDataString(BigBlueDatum.ACTIVITY_LOG,
                        bigBlueUser.getDataString(BigBlueDatum.ACTIVITY_LOG) + entry);
            }
        }
        else
        {
            bigBlueUser.setDataString(BigBlueDatum.ACTIVITY_LOG, entry);
        }
    }

    /**
     * Entries older than LOG_HISTORY_MS are dropped and the rest are rejoined, each with its "::"
     * prefix restored.
     */
    public void clearOldMessages()
    {
        Calendar logTimeCalendar = Calendar.getInstance();

        if (!bigBlueUser.isDataStringSet(BigBlueDatum.ACTIVITY_LOG))
        {
            // nothing to do; empty list
            return;
        }

        try
        {
            // Convert to list, excluding empty first entry
            String[] stringSplit = bigBlueUser.getDataString(BigBlueDatum.ACTIVITY_LOG).split("::");
            // Every entry begins with "::", so the split yields an empty first element that is
            // skipped here; for example "::a::b" splits into "", "a", "b".
            String[] stringList = Arrays.copyOfRange(stringSplit, 1, stringSplit.length);
            String outList = "";

            long now = logTimeCalendar.getTimeInMillis();
            // Holds over between entries: a piece whose timestamp fails to parse takes the
            // previous entry's time, and before any parse succeeds the value is 0, so now - 0
            // exceeds 48 hours and the piece is dropped.
            long timeCheck = 0;
            for (String entry : stringList)
            {
                try
                {
                    // The substring offsets follow getFormatted's "yyyy-MM-dd HH:mm:ss" layout
                    // after the "::" is removed.
                    int year = Integer.parseInt(entry.substring(0, 4));
                    // Calendar months start at zero, so the one-based month written by
                    // getFormatted is reduced by one.
                    int month = Integer.parseInt(entry.substring(5, 7)) - 1;
                    int day = Integer.parseInt(entry.substring(8, 10));
                    int hour = Integer.parseInt(entry.substring(11, 13));
                    int minute = Integer.parseInt(entry.substring(14, 16));
                    int second = Integer.parseInt(entry.substring(17, 19));

                    Calendar then = Calendar.getInstance();
                    then.set(year, month, day, hour, minute, second);
                    timeCheck = then.getTimeInMillis();
                }
                catch (NumberFormatException | StringIndexOutOfBoundsException e)
                {
                    // this is fine, we'll keep it until we find a good one
                }

                // An entry 47 hours old gives 169,200,000 ≤ 172,800,000 and is kept; one 49 hours
                // old gives 176,400,000 and is dropped.
                if (now - timeCheck <= LOG_HISTORY_MS)
                {
                    outList += String.format(Locale.US, "::%s", entry);
                }
            }
            bigBlueUser.setDataString(BigBlueDatum.ACTIVITY_LOG, outList);
        }
        catch (OutOfMemoryError oome)
        {
            bigBlueUser.setDataString(BigBlueDatum.ACTIVITY_LOG, getFormatted(BigBlueLogger.WARNING, "Log cleared due to low memory"));
        }
    }

    /**
     * Produces "::YYYY-MM-DD HH:MM:SS.mmm: Type - message" with the month made one-based; for
     * example, INFO with "Ensured" ends in ": Info - Ensured".
     */
    private String getFormatted(int messageType, String message)
    {
        Calendar logTimeCalendar = Calendar.getInstance();
        String logTimePrint = "";
        switch (messageType)
        {
            case BigBlueLogger.INFO:
                logTimePrint = "Info";
                break;

            case BigBlueLogger.WARNING:
                logTimePrint = "Warning";
                break;

            case BigBlueLogger.ERROR:
                logTimePrint = "Error";
                break;

            default:
                return "";
        }

        return String.format(Locale.US, "::%04d-%02d-%02d %02d:%02d:%02d.%03d: %s - %s",
                logTimeCalendar.get(Calendar.YEAR),
                logTimeCalendar.get(Calendar.MONTH) + 1,
                logTimeCalendar.get(Calendar.DAY_OF_MONTH),
                logTimeCalendar.get(Calendar.HOUR_OF_DAY),
                logTimeCalendar.get(Calendar.MINUTE),
                logTimeCalendar.get(Calendar.SECOND),
                logTimeCalendar.get(Calendar.MILLISECOND),
                logTimePrint,
                message);
    }
}
