/*
 * Turns a JSON array response into Salon objects, one per element, reading each field with the
 * org.json opt methods so that missing keys fall back to defaults instead of throwing. parse
 * throws JSONException when the text is not a JSON array.
 */
package com.mellania.obrolio.object;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalonMaker {

    public static final String salonNumberKey = "number";
    public static final String salonNameKey = "name";

    public static final String salonNameDefault = "Great Clips Salon";

    public static final String latitudeKey = "latitude";
    public static final String longitudeKey = "longitude";

    public static final String monFriHoursKey = "hours_mon";
    public static final String satHoursKey = "hours_sat";
    public static final String sunHoursKey = "hours_sun";

    public static final String zipKey = "ZIP";
    public static final String stateKey = "State";
    public static final String cityKey = "City";
    public static final String addressKey = "Thoroughfare";
    public static final String phoneKey = "phone";
    public static final String countryKey = "CountryCode";

    public static final String waittimeKey = "estimatedWaitMinutes";
    public static final String stateFlagKey = "stateFlag";
    public static final String proximityKey = "proximity";

    public Salon[] parse( String result ) throws JSONException {
        JSONArray root = new JSONArray( result );
        int length = root.length();
        Salon[] salons = new Salon[length];
        for ( int index = 0; index < length; ++index ) {
            salons[index] = makeSalon( root.optJSONObject( index ) );
        }
        return salons;
    }

    private Salon makeSalon( JSONObject salonJSON ) {

        // optDouble gives NaN when the key is missing or its value is not numeric.
        double latitude = salonJSON.optDouble( latitudeKey );
        double longitude = salonJSON.optDouble( longitudeKey );

        String address;
        String salonName = salonJSON.optString( salonNameKey, salonNameDefault );

        String phoneNumber = salonJSON.optString(phoneKey);
        // When the street key is absent, the phone number is used as the address text.
        address = salonJSON.optString( addressKey, phoneNumber );

        Salon newSalon = new Salon( latitude, longitude, salonName, address );

        newSalon.setPhone( phoneNumber);
        newSalon.setSalonNumber( salonJSON.optString( salonNumberKey ) );
        newSalon.setCity( salonJSON.optString( cityKey ) );
        newSalon.setState( salonJSON.optString( stateKey ) );
        newSalon.setZip( salonJSON.optString( zipKey ) );
        newSalon.setCountry( salonJSON.optString( countryKey ) );
        // isNull is true for a missing key and for a JSON null, so checking it first keeps
        // optString from turning a null into the text "null".
        newSalon.setProximity(( salonJSON.isNull( proximityKey )) ? null : salonJSON.optString( proximityKey ));

        // optInt yields 0 when a key is absent, which reads as a zero-minute wait and a 0 flag.
        newSalon.setWaittime( salonJSON.optInt( waittimeKey ) );
        newSalon.setStateFlag( salonJSON.optInt(stateFlagKey ) );

        // Slots 0, 1 and 2 take the weekday, Saturday and Sunday hours; a missing key stores an
        // empty string, which getHours treats as no hours.
        newSalon.setHours( 0, salonJSON.optString( monFriHoursKey ) );
        newSalon.setHours( 1, salonJSON.optString( satHoursKey ) );
        newSalon.setHours( 2, salonJSON.optString( sunHoursKey ) );

        return newSalon;
    }
}
