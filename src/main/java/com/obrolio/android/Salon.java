/*
 * Holds one salon's number, name, address, city-state-zip line, phone and favourite flag as plain
 * mutable properties, each with a getter and a setter that store and return the value unchanged.
 */
package com.obrolio.android;

/**
 * A favourite salon as the favourites screens show it and BigBlueUser stores it in its slots.
 */
public class Salon
{
    /**
     * Starts as an empty string, so getNumber returns non-null until setNumber passes null; the
     * other strings start null and favorite starts false.
     */
    private String number = "";
    private String name;
    private String address;
    private String cityStateZip;
    private String phone;
    private boolean favorite;

    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }

    public String getCityStateZip() { return cityStateZip; }
    public void setCityStateZip(String cityStateZip) { this.cityStateZip = cityStateZip; }

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }

    public boolean isFavorite() { return favorite; }
    public void setFavorite(boolean favorite) { this.favorite = favorite; }
}
