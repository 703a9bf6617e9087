/*
 * Keeps the user's settings in one private SharedPreferences file, through typed getters and
 * setters keyed by BigBlueDatum ("KEY_" plus the enum name) or by ProfilePrefKey's own key. Unset
 * values come back as sentinels: -1 for ints and longs, INVALID_STRING for strings and false for
 * booleans. Salon favorites sit in numbered slots, with one key per field and index.
 * setSalonFavorite, clearSalonFavorite and a changing setSalonFavorites push the contiguous run of
 * IDs from slot 0 to the ObroLio framework. The profile bitmap lives only in memory.
 */
package com.obrolio.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.mellania.obrolio.ObroLioFrameworkPrincipal;

import java.util.ArrayList;
import java.util.List;

public class BigBlueUser {
    private static final String SHARED_PREFERENCES = "BigBluePreferences";
    //Invalid Values
    public static final int INVALID_INT_VALUE = -1;
    public static final long INVALID_LONG_VALUE = -1;
    /**
     * A stored string equal to "ERROR" reads as unset too.
     */
    public final static String INVALID_STRING = "ERROR";

    /**
     * Favorite reads scan slots 0 through MAX_FAVORITES - 1.
     */
    public final static int MAX_FAVORITES = 100;

    private final SharedPreferences mPrefs;
    private Bitmap mProfileBitmap = null;

    public BigBlueUser(Context context) {
        mPrefs = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    //Integer Setter/Getter
    public void setDataInt(BigBlueDatum field, int value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(getFieldKey(field), value);
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following get already sees the new value.
        editor.apply();
    }

    public int getDataInt(BigBlueDatum field) {
        // ENVIRONMENT_MODE defaults to 0 instead of INVALID_INT_VALUE, so isDataIntSet reports it
        // as set even before anything is stored.
        if (field.equals(BigBlueDatum.ENVIRONMENT_MODE))
            return mPrefs.getInt(getFieldKey(field), 0);
        else
            return mPrefs.getInt(getFieldKey(field), INVALID_INT_VALUE);
    }

    public boolean isDataIntSet(BigBlueDatum field) {
        // A stored -1 cannot be told apart from a missing value.
        return getDataInt(field) != INVALID_INT_VALUE;
    }


    //Long Setter/Getter
    public void setDataLong(BigBlueDatum field, long value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putLong(getFieldKey(field), value);
        editor.apply();
    }

    public long getDataLong(BigBlueDatum field) {
        return mPrefs.getLong(getFieldKey(field), INVALID_LONG_VALUE);
    }

    public boolean isDataLongSet(BigBlueDatum field) {
        return getDataLong(field) != INVALID_LONG_VALUE;
    }

    //Boolean Setter/Getter
    public void setDataBoolean(BigBlueDatum field, Boolean value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean( getFieldKey(field), value);
        editor.apply();
    }

    public boolean getDataBoolean(BigBlueDatum field) {
        return mPrefs.getBoolean(getFieldKey(field), false);
    }

    //Favorite Setter/Getter
    public void setDataFavorite(BigBlueDatum field, Integer i, String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        // The slot number is appended to the field key, so FAVORITE_ID in slot 3 becomes
        // "KEY_FAVORITE_ID3".
        editor.putString(getFieldKey(field)+i.toString(), value);
        editor.apply();
    }

    public String getDataFavorite(BigBlueDatum field, Integer i) {
        return mPrefs.getString(getFieldKey(field)+i.toString(), INVALID_STRING);
    }

    public String getDataFavoriteOrEmpty(BigBlueDatum field, Integer i) {
        String result = mPrefs.getString(getFieldKey(field)+i.toString(), INVALID_STRING);
        if(result.equals(INVALID_STRING)) {
            result = "";
        }
        return result;
    }

    public boolean isDataFavoriteSet(BigBlueDatum field, Integer i) {
        return !getDataFavorite(field, i).equals(INVALID_STRING);
    }

    public void clearFavorite(BigBlueDatum field, Integer i) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.remove(getFieldKey(field)+i.toString());
        editor.apply();
    }

    //String Setter/Getter
    public void setDataString(BigBlueDatum field, String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(getFieldKey(field), value);
        editor.apply();
    }

    public String getDataString(BigBlueDatum field) {
        return mPrefs.getString(getFieldKey(field), INVALID_STRING);
    }

    public String getDataStringOrEmpty(BigBlueDatum field) {
        String result = mPrefs.getString(getFieldKey(field), INVALID_STRING);
        if(result.equals(INVALID_STRING)) {
            result = "";
        }
        return result;
    }

    public boolean isDataStringSet(BigBlueDatum field) {
        return !getDataString(field).equals(INVALID_STRING);
    }



    //Profile

    public void setProfilePreference(ProfilePrefKey profilePrefKey, String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        // Profile keys are used as they are, without the "KEY_" prefix that datum keys get.
        editor.putString(profilePrefKey.key, value);
        editor.apply();
    }

    public String getPreferenceString(ProfilePrefKey profilePrefKey) {
        return mPrefs.getString(profilePrefKey.key, INVALID_STRING);
    }



    /**
     * Removes every datum except the device identity, profile image, environment and live modes,
     * tips and activity log, plus all profile keys, in one apply. Favorite slots stay, because
     * their keys carry a slot number and are not plain datum keys. The in-memory bitmap is also
     * dropped.
     */
    public void clearData() {
        final List<BigBlueDatum> clearExceptions = new ArrayList<>();
        clearExceptions.add(BigBlueDatum.DEVICE_ID);
        clearExceptions.add(BigBlueDatum.DEVICE_TOKEN);
        clearExceptions.add(BigBlueDatum.DEVICE_OBJECT_ID);
        clearExceptions.add(BigBlueDatum.PROFILE_IMAGE);
        clearExceptions.add(BigBlueDatum.ENVIRONMENT_MODE);
        clearExceptions.add(BigBlueDatum.OCI_LIVE_MODE);
        clearExceptions.add(BigBlueDatum.TIPS_SHOWN);
        clearExceptions.add(BigBlueDatum.ACTIVITY_LOG);
        SharedPreferences.Editor editor = mPrefs.edit();
        for(BigBlueDatum bbd : BigBlueDatum.values()) {
            if(!clearExceptions.contains(bbd)) {
                editor.remove(getFieldKey(bbd));
            }
        }
        for(ProfilePrefKey key : ProfilePrefKey.values()) {
            editor.remove(key.key);
        }
        editor.apply();
        setProfileBitmap(null);
    }

    public void clearDatum(BigBlueDatum field) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.remove(getFieldKey(field));
        editor.apply();
    }

    private String getFieldKey(BigBlueDatum field) {
        return "KEY_" + field.name();
    }

    public void setSalonFavorites(List<SalonFavorite> salons) {
        List<String> list = new ArrayList<>();
        List<String> currentList = getSalonFavoriteIds();
        // Builds the ID list by Order from 0 to 100. For each order value only the first matching
        // salon is taken, and salons with other Order values are dropped. For example, Order 2 "A"
        // and Order 0 "B" give ["B", "A"].
        for(int i=0; i<=100; i++) {
            for (SalonFavorite s : salons) {
                if (s.Order == i) {
                    list.add(s.SalonNumber);
                    break;
                }
            }
        }

        // Storage is rewritten only when the ordered IDs differ from the stored contiguous run.
        // Slots 0 to 99 are all cleared, and each clear also notifies the framework. Then only IDs
        // are written from slot 0 upward, so the name, address, city and phone fields stay empty.
        if(!list.equals(currentList)) {
            for(int i=0; i<100; i++) {
                clearSalonFavorite(i);
            }

            for(int i=0; i<list.size(); i++) {
                setDataFavorite(BigBlueDatum.FAVORITE_ID, i, list.get(i));
            }

            updateOciSalonFavorites();
        }
    }

    public void setSalonFavorite(int key, Salon object) {
        // Writes five fields into the chosen slot. A gap before that slot hides this salon from
        // getSalonFavoriteIds and from the framework list.
        setDataFavorite(BigBlueDatum.FAVORITE_ID, key, object.getNumber());
        setDataFavorite(BigBlueDatum.FAVORITE_NAME, key, object.getName());
        setDataFavorite(BigBlueDatum.FAVORITE_ADDRESS, key, object.getAddress());
        setDataFavorite(BigBlueDatum.FAVORITE_CSZ, key, object.getCityStateZip());
        setDataFavorite(BigBlueDatum.FAVORITE_PHONE, key, object.getPhone());

        updateOciSalonFavorites();
    }

    public Salon getSalonFavorite(int key) {
        Salon result = new Salon();
        // Unset fields come back as empty strings, so an empty slot yields a Salon whose fields
        // are all empty.
        result.setNumber(getDataFavoriteOrEmpty(BigBlueDatum.FAVORITE_ID, key));
        result.setName(getDataFavoriteOrEmpty(BigBlueDatum.FAVORITE_NAME, key));
        result.setAddress(getDataFavoriteOrEmpty(BigBlueDatum.FAVORITE_ADDRESS, key));
        result.setCityStateZip(getDataFavoriteOrEmpty(BigBlueDatum.FAVORITE_CSZ, key));
        result.setPhone(getDataFavoriteOrEmpty(BigBlueDatum.FAVORITE_PHONE, key));
        return result;
    }

    public List<Salon> getSalonFavorites() {
        List<Salon> result = new ArrayList<>();
        for (int i=0; i<MAX_FAVORITES; i++) {
            // Scans every slot and skips gaps, unlike getSalonFavoriteIds, which stops at the
            // first empty slot.
            if (isDataFavoriteSet(BigBlueDatum.FAVORITE_ID, i) ) {
                Salon sT = new Salon();
                sT.setNumber(getDataFavoriteOrEmpty(BigBlueDatum.FAVORITE_ID, i));
                sT.setName(getDataFavoriteOrEmpty(BigBlueDatum.FAVORITE_NAME, i));
                sT.setAddress(getDataFavoriteOrEmpty(BigBlueDatum.FAVORITE_ADDRESS, i));
                sT.setCityStateZip(getDataFavoriteOrEmpty(BigBlueDatum.FAVORITE_CSZ, i));
                sT.setPhone(getDataFavoriteOrEmpty(BigBlueDatum.FAVORITE_PHONE, i));
                result.add(sT);
            }
        }
        return result;
    }

    public List<String> getSalonFavoriteIds() {
        List<String> result = new ArrayList<>();
        // Stopping at the first unset slot returns only the run starting at slot 0, and an empty
        // list if slot 0 is unset.
        for (int i=0; i<MAX_FAVORITES; i++) {
            if (isDataFavoriteSet(BigBlueDatum.FAVORITE_ID, i) ) {
                result.add(getDataFavorite(BigBlueDatum.FAVORITE_ID, i));
            } else {
                break;
            }
        }
        return result;
    }

    public void clearSalonFavorite(Integer i) {
        clearFavorite(BigBlueDatum.FAVORITE_ID, i);
        clearFavorite(BigBlueDatum.FAVORITE_NAME, i);
        clearFavorite(BigBlueDatum.FAVORITE_ADDRESS, i);
        clearFavorite(BigBlueDatum.FAVORITE_CSZ, i);
        clearFavorite(BigBlueDatum.FAVORITE_PHONE, i);

        updateOciSalonFavorites();
    }

    public void updateOciSalonFavorites() {
        List<String> favs = new ArrayList<>();
        final int max = 100;
        // Collects the same contiguous run from slot 0 as getSalonFavoriteIds, and the full list
        // is sent on each call.
        for (int i=0; i<max; i++) {
            if (isDataFavoriteSet(BigBlueDatum.FAVORITE_ID, i) ) {
                favs.add(getDataFavorite(BigBlueDatum.FAVORITE_ID, i));
            } else {
                break;
            }
        }
        //Notify IC Framework
        ObroLioFrameworkPrincipal.sharedInstance().setMyObroLioSalonNumbers(favs);
    }

    public void setProfileBitmap(Bitmap bitmap) {
        // Held only in this object and never written to preferences, so it is lost with the
        // instance.
        mProfileBitmap = bitmap;
    }

    public Bitmap getProfileBitmap() {
        return mProfileBitmap;
    }
}
