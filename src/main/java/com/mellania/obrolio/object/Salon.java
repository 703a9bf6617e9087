/*
 * One salon as received from the server: its address parts, coordinates, wait time, state flag and
 * three hour strings. getHours reads "open - close" strings against today's date to get opening
 * and closing times, and minutesUntilClose and isClosedForTheRestOfTheDay build on those times.
 * Static helpers find a salon, sort part of an array and pick the nearest salons. The Parcelable
 * methods write and read the fields in one fixed order. Check-in state is not stored here but read
 * from the app's guest.
 */
package com.mellania.obrolio.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.mellania.obrolio.NetCheckInApp;
import com.mellania.obrolio.activities.LocationActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Locale;

public class Salon implements Parcelable {

    /**
     * Codes for stateFlag; getStateFlag reports only these five and folds any other value to 0.
     */
    public static final int AVAILABLE_SOON = -8;
    public static final int CLOSING_SOON = -6;
    public static final int EST_WAIT_EXCEEDS_CLOSING_TIME = -7;
    public static final int OVER_MAX_WAIT_TIME = -9;
    public static final int OVER_MAX_CUSTOMERS = -10;

    protected String salonNumber;
    protected String salonName;
    protected String address;
    protected String city;
    protected String state;
    protected String zip;
    protected String country;
    protected String phone;
    protected String proximity;

    protected double latitude;
    protected double longitude;

    protected int waittime;
    protected String[] hours;
    protected int stateFlag;

    protected Salon() {
        // do nothing
    }

    public Salon( double latitude, double longitude, String salonName, String address ) {
        this.latitude = latitude;
        this.longitude = longitude;

        this.salonName = salonName;
        this.address = address;

        // Slot 0 holds weekday hours, 1 Saturday and 2 Sunday, matching the choice made in
        // getHours and getNextOpen.
        hours = new String[3];
    }

    /**
     * With ("minute", "s"), a waittime of 1 gives "1 minute" and 5 gives "5 minutes"; any negative
     * code gives "N/A".
     */
    public String makeWaitTime( String waitString, String pluralString ) {
        return ( waittime >= 0 )
                ? waittime + " " + waitString + ( (waittime == 1) ? "" : pluralString )
                : "N/A";
    }

    public boolean isClosingSoon( StringBuilder message ) {
        return false;
    }

    public void setSalonNumber( String number ) {
        salonNumber = number;
    }
    public String getSalonNumber() {
        return salonNumber;
    }

    public void setSalonName( String name ) {
        salonName = name;
    }
    public String getSalonName() {
        return salonName;
    }

    public String getProximity() { return proximity; }
    public void setProximity(String proximity) { this.proximity = proximity; }

    public void setAddress( String address ) {
        this.address = address;
    }
    public String getAddress() {
        return address;
    }

    public void setCity( String city ) {
        this.city = city;
    }
    public String getCity() {
        return city;
    }

    public void setState( String state ) {
        this.state = state;
    }
    public String getState() {
        return state;
    }

    public void setZip( String zip ) {
        this.zip = zip;
    }
    public String getZip() {
        return zip;
    }

    public String getCountry() {
        return country;
    }
    public void setCountry(String country) {
        this.country = country;
    }

    public void setPhone( String phone) {
        this.phone = phone;
    }
    public String getPhone() {
        return phone;
    }

    public boolean isCheckedIn() {
        Guest guest = NetCheckInApp.getInstance().getGuest();
        // Reads the guest's field directly, and needs this salon's number to be non-null whenever
        // the guest has an active check-in.
        return guest != null && guest.isCheckedIn() && salonNumber.equals( guest.salonNumber );
    }

    public void setLatitude( double latitude ) {
        this.latitude = latitude;
    }
    public double getLatitude() {
        return latitude;
    }

    public void setLongitude( double longitude ) {
        this.longitude = longitude;
    }
    public double getLongitude() {
        return longitude;
    }

    public void setWaittime( int waittime ) {
        this.waittime = waittime;
    }
    public int getWaittime() {
        return waittime;
    }

    public void setStateFlag(int flag) { this.stateFlag = flag; }

    public int getStateFlag() {
        // For example, a server value of 0 or -3 reads back as 0, while -6 is returned unchanged;
        // the raw value is still what goes into the parcel.
        switch (stateFlag) {
            case CLOSING_SOON:
            case EST_WAIT_EXCEEDS_CLOSING_TIME:
            case AVAILABLE_SOON:
            case OVER_MAX_WAIT_TIME:
            case OVER_MAX_CUSTOMERS:
                return stateFlag;
            default:
                return 0;
        }
    }

    public void setHours( int day, String hours ) {
        this.hours[day] = hours;
    }
    public String getHours( int day ) {
        return hours[day];
    }

    public String makeAddress() {
        return  address + ", " +
                city + ", " +
                state + " " +
                zip;
    }

    public String getAddressMultiline() {
        String out = "";
        if(proximity != null && !proximity.isEmpty()) {
            out +=proximity +"\n";
        }
        out += address + "\n" +
                city + ", " +
                state + " " +
                zip;

        return out;
    }

    public boolean available() {
        // Only the -3 code counts as unavailable; other negative codes still return true.
        return ( waittime != -3 );

    }

    public int getHourLength() {
        return hours.length;
    }

    public LatLng geoPoint() {
        return new LatLng(latitude, longitude);
    }

    public boolean isWithin( float meters, LatLng point ) {
        return LocationActivity.distanceBetween( point, geoPoint() )[0] <= meters;
    }

    /**
     * Linear search that returns the first match or null. A null salonNumber throws, while salons
     * whose number is null are skipped.
     */
    public static Salon findSalon( String salonNumber, Salon[] salons ) {

        for ( Salon salon : salons ) {
            if ( salonNumber.equals( salon.getSalonNumber() ) ) {
                return salon;
            }
        }
        return null;
    }

    /**
     * Sorts only the slice from startIndex to endIndex inclusive, clamped to the array bounds, by
     * copying it into a list, sorting that list and writing it back in place. For example, with
     * length 10, start -2 and end 20, indexes 0 to 9 are sorted; elements outside the slice keep
     * their positions.
     */
    public static void sortSalons( Salon[] salons, Comparator<? super Salon> comparator, int startIndex, int endIndex ) {

        if ( salons == null ) {
            return;
        }

        int copyIndex = Math.max( 0, startIndex );
        endIndex = Math.min( salons.length - 1, endIndex );

        ArrayList<Salon> newArray = new ArrayList<Salon>();

        for ( int sortingIndex = copyIndex; sortingIndex <= endIndex; ++sortingIndex ) {
            newArray.add(salons[sortingIndex]);
        }

        Collections.sort(newArray, comparator);

        int salonIndex = 0;
        for ( ; copyIndex <= endIndex; ++copyIndex, ++salonIndex ) {
            salons[copyIndex] = newArray.get( salonIndex );
        }
    }

    /**
     * count is capped at the number of salons from startIndex on, and null is returned when that
     * is zero or less. The first count salons fill the result; each later salon is compared slot
     * by slot, swapped in when it is closer, and the displaced salon is carried on to the
     * remaining slots. For example, with distances 5, 3, 1 and count 2, the slots start as [5, 3],
     * then 1 displaces 5 and 5 fails against 3, leaving [1, 3]. Salons before startIndex are never
     * considered.
     */
    public static Salon[] getClosest( Salon[] salons, int startIndex, int count, LatLng center ) {

        if ( salons == null ) {
            return null;
        }

        count = Math.min( salons.length - startIndex, count );
        if ( count <= 0 ) {
            return null;
        }
        Salon[] closestSalons = new Salon[count];
        int copyIndex = startIndex;
        int endIndex = startIndex + count - 1;
        int closestIndex = 0;
        for ( ; copyIndex <= endIndex; ++copyIndex, ++closestIndex ) {
            closestSalons[closestIndex] = salons[copyIndex];
        }

        for ( Salon nextSalon; copyIndex < salons.length; ++copyIndex ) {
            nextSalon = salons[ copyIndex ];
            for ( closestIndex = 0; closestIndex < count; ++closestIndex ) {
                Salon closestSalon = closestSalons[closestIndex];
                if ( LocationActivity.distanceBetween( center, nextSalon.geoPoint() )[0] <
                     LocationActivity.distanceBetween( center, closestSalon.geoPoint() )[0] ) {
                    Salon hold = closestSalon;
                    closestSalons[closestIndex] = nextSalon;
                    nextSalon = hold;
                }
            }
        }

        return closestSalons;
    }

    public GregorianCalendar getOpeningTime( StringBuilder message ) {
        return getHours( message, true );
    }

    public GregorianCalendar getClosingTime( StringBuilder message ) {
        return getHours( message, false );
    }

    /**
     * Chooses today's hour string (index 2 on Sunday, 1 on Saturday, 0 otherwise) and splits it at
     * the dash, so "9:00 AM - 7:00 PM" gives "9:00 AM" or "7:00 PM". When a builder is passed, the
     * chosen part is appended in lower case. Null comes back for missing hours or any parse or
     * index failure.
     */
    public GregorianCalendar getHours( StringBuilder message, boolean opening ) {
        GregorianCalendar currentTime = new GregorianCalendar();
        String hours;
        switch ( currentTime.get( Calendar.DAY_OF_WEEK ) ) {
            case Calendar.SUNDAY:
                hours = getHours( 2 );
                break;

            case Calendar.SATURDAY:
                hours = getHours( 1 );
                break;

            default:
                hours = getHours( 0 );
                break;

        }

        if ( hours == null || hours.length() == 0 ) {
            return null;
        }

        GregorianCalendar calendarTime;

        int timeIndex = opening ? 0 : 1;

        try {
            String hoursOut = hours.split( "-" )[timeIndex].trim();
            if ( message != null ) {
                message.append( hoursOut.toLowerCase( Locale.US ) );
            }

            // The pattern needs an AM/PM marker, so text such as "7:30 PM" parses but a bare
            // "7:30" fails and yields null.
            SimpleDateFormat formater = new SimpleDateFormat("h:m a", Locale.US);
            GregorianCalendar time = new GregorianCalendar();
            time.setTime( formater.parse( hoursOut ) );

            calendarTime = currentTime;
            // HOUR is the 12-hour field, so AM_PM is copied as well; together they keep 7 PM at
            // 19:00 on today's date.
            calendarTime.set( Calendar.HOUR, time.get( Calendar.HOUR ) );
            calendarTime.set( Calendar.MINUTE, time.get( Calendar.MINUTE ) );
            calendarTime.set( Calendar.SECOND, 0);
            calendarTime.set( Calendar.AM_PM, time.get( Calendar.AM_PM ) );

            // a closing time before the opening time falls on the next day
            if ( opening == false && calendarTime.before( getOpeningTime( new StringBuilder() ) ) ) {
                calendarTime.add( Calendar.DATE, 1 );
            }

        } catch ( Exception e ) {
            return null;
        }

        return calendarTime;
    }

    public int minutesUntilClose() {
        GregorianCalendar time = getClosingTime( new StringBuilder() );
        if ( time == null ) {
            return 0;
        }
        GregorianCalendar now = new GregorianCalendar();
        // Truncates toward zero; for example, a closing time of 19:00 with the current time
        // 18:20:30 gives 39 minutes.
        int minutes = (int)( ( time.getTimeInMillis() - now.getTimeInMillis() ) / 1000 / 60 );

        // if we're past the close, return zero minutes
        return ( minutes >= 0 ) ? minutes : 0;
    }

    public boolean isClosedForTheRestOfTheDay() {

        // Only the -2 and -5 wait codes can mean closed for the day; any other value returns false
        // without reading the hours.
        if ( getWaittime() != -2 &&
                getWaittime() != -5 ) {
            return false;
        }

        GregorianCalendar openingTime = getOpeningTime( new StringBuilder() );

        // if it's missing the opening time, then assume that it's closed today
        if ( openingTime == null ) {
            return true;
        }

        GregorianCalendar currentTime = new GregorianCalendar();

        // The salon counts as closed for the rest of the day once the current time has reached
        // today's opening time.
        return ( currentTime.compareTo( openingTime ) >= 0 );
    }


    /**
     * From 13:00 on, this reads the next day's hours. It keeps only the digits and colons of the
     * opening part and then drops ":00", so "9:00 AM" yields "Opens at 9", while "9:30 AM" yields
     * "Opens 9:30".
     */
    public String getNextOpen() {
        GregorianCalendar cal = new GregorianCalendar();
        int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        if(hourOfDay > 12) {
            // Adding one to DAY_OF_WEEK moves the date forward a day, so a Saturday afternoon
            // reads Sunday's hours.
            cal.add(Calendar.DAY_OF_WEEK, 1);
        }

        int dayIndex = 0;
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                dayIndex = 2;
                break;

            case Calendar.SATURDAY:
                dayIndex = 1;
                break;
        }
        String nextOpen = hours[dayIndex].split("-")[0].replaceAll("[^\\d:]", "").replaceAll(":00", "").trim();
        return "Opens " + (nextOpen.contains(":") ? nextOpen : "at " + nextOpen);
    }

    // Parcelable contract methods

    public static final Parcelable.Creator<Salon> CREATOR = new Parcelable.Creator<Salon>() {

                @Override
                public Salon createFromParcel(Parcel source) {
                    return new Salon( source );
                }

                @Override
                public Salon[] newArray( int size ) {
                    return new Salon[size];
                }
            };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The fields are written in this exact order, and the Parcel constructor must read them in
         * the same order; proximity is not written, so it comes back null.
         */
        @Override
        public void writeToParcel( Parcel dest, int flags ) {

            dest.writeString( salonNumber );

            dest.writeString( salonName );

            dest.writeString( address );

            dest.writeString( city );

            dest.writeString( state );

            dest.writeString( zip );

            dest.writeString( country );

            dest.writeString( phone);

            dest.writeString( hours[0] );
            dest.writeString( hours[1] );
            dest.writeString( hours[2] );

            dest.writeDouble( latitude );
            dest.writeDouble( longitude );

            dest.writeInt( waittime );

            dest.writeInt( stateFlag );
        }

    public Salon( Parcel source ) {

        super();

        salonNumber = source.readString();

        salonName = source.readString();

        address = source.readString();

        city = source.readString();

        state = source.readString();

        zip = source.readString();

        country = source.readString();

        phone = source.readString();

        hours = new String[3];
        hours[0] = source.readString();
        hours[1] = source.readString();
        hours[2] = source.readString();

        latitude = source.readDouble();

        longitude = source.readDouble();

        waittime = source.readInt();

        stateFlag = source.readInt();
    }
}
