/*
 * Pairs a preference's string key with "True" or "False" taken from a Boolean.
 */
package com.obrolio.android;

/**
 * A profile preference key and its value
 */
public class ProfilePreference {
    public static String TRUE = "True";
    public static String FALSE = "False";

    public String Preference;
    public String Value;

    public ProfilePreference(ProfilePrefKey preferenceKey, Boolean isTrue) {
        this.Preference = preferenceKey.key;
        this.Value = isTrue ? TRUE : FALSE;
    }
}
