/*
 * Names the keys under which BigBlueUser stores and reads per-install values, passed to its
 * getDataString, setDataString, getDataInt and isDataStringSet calls as the initializer and logger
 * do; the constants are grouped by the kind of data they label.
 */
package com.obrolio.android;

public enum BigBlueDatum
{
    /**
     * Device data
     */
    DEVICE_ID,

    /**
     * Authentication data
     */
    DEVICE_TOKEN,
    /**
     * Filled from the DeviceObject field of the ensure response during initialization.
     */
    DEVICE_OBJECT_ID,
    PROFILE_TOKEN,
    /**
     * Filled from the application update result's ApplicationInstanceID.
     */
    APP_INSTANCE_ID,

    /**
     * Profile data
     */
    PROFILE_IMAGE,
    USERNAME,
    /**
     * Initialization tries to authenticate only when both this and USERNAME are set.
     */
    PASSWORD,
    PROFILE_ID,
    FIRST_NAME,
    LAST_NAME,
    PHONE_NUMBER,
    ADDRESS_1,
    ADDRESS_2,
    CITY,
    STATE_PROVINCE,
    POSTAL_CODE,

    /**
     * Favorite stylist data
     */
    FAVORITE_ID,
    FAVORITE_NAME,
    FAVORITE_ADDRESS,
    FAVORITE_CSZ,
    FAVORITE_PHONE,

    /**
     * App data
     */
    ENVIRONMENT_MODE,
    OCI_LIVE_MODE,
    TIPS_SHOWN,
    /**
     * Holds the whole activity log as one string of entries, each beginning with "::".
     */
    ACTIVITY_LOG,
    PREP_MODE,

    /**
     * Messaging data
     */
    MESSAGING_ENABLE,

    /**
     * User data
     */
    INITIALIZED,

    /**
     * Favorite stylist prompt data
     */
    FAVORITE_PROMPT_DISABLE,
    FAVORITE_PROMPT_POSTPONE,

    /**
     * OCI rating prompt data
     */
    RATING_PROMPT_DISABLE,
    RATING_PROMPT_DISABLE_TIME,
    RATING_PROMPT_POSTPONE,
    RATING_PROMPT_COMPLETE,

    /**
     * Reminder pref data
     */
    REMINDER_PROMPT_DISABLE,
    REMINDER_RESET_POSTPONE,
    REMINDER_RESET_COMPLETE,
    ANY_PROMPT_DISPLAYED,
    REMINDER_IS_CONFIGURED,
    REMINDER_IS_PENDING,

    /**
     * Reminder settings data
     */
    REMINDER_FREQUENCY_WEEKS,
    REMINDER_SNOOZE_OPTION_INDEX,
    REMINDER_SNOOZE_ACTIVE,
    REMINDER_SNOOZE_HOURS,
    REMINDER_YEAR,
    REMINDER_DAY_OF_YEAR,
    REMINDER_HOUR_OF_DAY,
    REMINDER_MINUTE,
    REMINDER_IS_DISABLED,

    DATUM_MAX,

    REMINDER_DATE
}
