/*
 * Holds one guest's form details and their current check-in. checkin records the salon, country,
 * estimate and the time of the call. isCheckedIn then tests the stored salon, the -2 marker and a
 * six-hour age limit, and checkout clears the salon and calls saveGuest on the app instance. The
 * guest count is clamped only through setGuests; the constructor stores it as given.
 */
package com.mellania.obrolio.object;

import com.mellania.obrolio.NetCheckInApp;

public class Guest {


    /**
     * Upper bound that setGuests clamps to; for example 7 becomes 5, and 0 or a negative value
     * becomes 1.
     */
    private static final int MAX_GUESTS = 5;

    protected String salonNumber;

    protected String name;
    protected String phone;
    protected int guests;
    protected int waittime;
    private long checkInTime; // Time (in ms) since epoch for when the guest checked in
    protected String salonCountry;
    protected int originalEstimatedWaitMinutes;

    public Guest() {

    }

    public Guest( String name, String phone, int guests ) {
        this.name = name;
        this.phone = phone;
        this.guests = guests;
    }

    /**
     * Returns the salon number already held when a check-in is still active, leaving every field
     * unchanged; returns null once the new check-in has been recorded.
     */
    public String checkin( String salonNumber, String salonCountry, int waittime ) {

        if ( isCheckedIn() ) {
            return this.salonNumber;
        }
        this.waittime = waittime;
        // Keep the original estimated wait minutes
        this.originalEstimatedWaitMinutes = waittime;
        this.salonNumber = salonNumber;
        this.salonCountry = salonCountry;
        checkInTime = System.currentTimeMillis();

        return null;
    }

    public void checkout() {
        // Clearing the salon number alone makes isCheckedIn false; saveGuest runs afterward so the
        // cleared state is what gets saved.
        this.setSalonNumber(null);
        this.waittime = 0;
        NetCheckInApp.getInstance().saveGuest();
    }

    // Checked in, not checked out (-2), and within the last six hours
    public boolean isCheckedIn() {
        return
            (salonNumber != null &&
             waittime != -2 &&
             ((System.currentTimeMillis() - getCheckInTime()) / 1000.0) <= 21600.0);
    }

    public boolean isCheckedInToSalon( String salonNumber ) {
        // The && short-circuits, so the argument is only dereferenced when a check-in is active.
        return isCheckedIn() && salonNumber.equals( this.salonNumber );
    }

    public void setName( String name ) {
        this.name = name;
    }
    public String getName() {
        return name;
    }

    public void setPhone( String phone ) {
        this.phone = phone;
    }
    public String getPhone() {
        return phone;
    }

    public void setGuests( int guests ) {
        if ( guests > MAX_GUESTS ) {
            guests = MAX_GUESTS;
        } else if ( guests < 1 )  {
            guests = 1;
        }
        this.guests = guests;
    }
    public int getGuests() {
        return guests;
    }

    public void setSalonNumber( String number ) {
        salonNumber = number;
    }
    public String getSalonNumber() {
        return salonNumber;
    }

    public void setWaittime( int time ) {
        waittime = time;
    }
    public int getWaitTimeInt() {
        return waittime;
    }

    public String getWaittime() {
        // Any negative wait code is shown as "N/A".
        return (waittime >= 0) ? String.valueOf(waittime) : "N/A";
    }

    public String getWaittimeLabel() {
        return (waittime >= 0) ? "Your estimated wait time is " + waittime + ((waittime == 1) ? " minute" : " minutes") : "Your estimated wait time is not available";
    }

    public long getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(long checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getSalonCountry() { return salonCountry; }

    public void setSalonCountry(String salonCountry) {
        this.salonCountry = salonCountry;
    }

    public int getOriginalEstimatedWaitMinutes() { return originalEstimatedWaitMinutes; }

    public void setOriginalEstimatedWaitMinutes(int originalEstimatedWaitMinutes) {
        this.originalEstimatedWaitMinutes = originalEstimatedWaitMinutes;
    }
}
