package com.mellania.obrolio.object;

import java.util.TimeZone;

/**
 * Small helpers shared by the framework's screens.
 */
public class Util {

    /**
     * The device's current offset from UTC in minutes (daylight saving included), sent with
     * salon and check-in requests so the server can give local hours.
     */
    public static int getTZOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }
}
