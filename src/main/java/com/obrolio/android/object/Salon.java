/*
 * Holds one salon's address, phone, three hour strings, coordinates in microdegrees and a count,
 * and answers distance, closing-time and check-in questions about it. The coordinate constructor
 * also builds an OverlayItem and SalonOverlayHolder and registers them with SalonIndex, while the
 * Parcel constructor rebuilds only the plain fields. writeToParcel and the Parcel constructor must
 * keep the same field order. release drops the overlay references again.
 */
package com.obrolio.android.object;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.OverlayItem;
import com.obrolio.android.NetCheckInApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Locale;

public class Salon implements Parcelable {

	public static final Parcelable.Creator CREATOR = new SalonCreator();

	protected int count;
	protected int latitudeE6;
	protected int longitudeE6;
	protected String address;
	protected String city;
	protected String[] hours;
	protected String name;
	protected String phone;
	protected String state;
	protected String zip;
	protected String storeNumber;
	protected OverlayItem overlayItem;
	protected SalonOverlayHolder overlayHolder;

	protected Salon() {
	}

	public Salon(int latitudeE6, int longitudeE6, String name, String address) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
		this.name = name;
		this.address = address;
		this.hours = new String[3];
		overlayHolder = new SalonOverlayHolder(this);
		overlayItem = new OverlayItem(new GeoPoint(latitudeE6, longitudeE6), name, address);
		SalonIndex.add(overlayItem, overlayHolder);
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, so changing one side alone
	 * shifts every later value. No overlay is built here, so the overlay getters return null on an
	 * unparcelled Salon.
	 */
	public Salon(Parcel parcel) {
		storeNumber = parcel.readString();
		name = parcel.readString();
		address = parcel.readString();
		city = parcel.readString();
		state = parcel.readString();
		zip = parcel.readString();
		phone = parcel.readString();
		hours = new String[3];
		hours[0] = parcel.readString();
		hours[1] = parcel.readString();
		hours[2] = parcel.readString();
		latitudeE6 = parcel.readInt();
		longitudeE6 = parcel.readInt();
		count = parcel.readInt();;
	}

	/**
	 * count acts as an inclusive end index and is clamped to the last element. With five salons,
	 * start 1 and count 3 sort positions 1 to 3 in place, and count 10 becomes 4. Elements outside
	 * the range keep their places, and a null array is ignored.
	 */
	public static void sortRange(Salon[] salons, Comparator comparator, int start, int count) {
		if (salons != null) {
			start = Math.max(0, start);
			count = Math.min(salons.length - 1, count);
			ArrayList<Salon> subset = new ArrayList<Salon>();
			for (int i = start; i <= count; ++i) {
				subset.add(salons[i]);
			}
			Collections.sort(subset, comparator);
			int j = 0;
			while (start <= count) {
				salons[start++] = subset.get(j++);
			}
		}
	}

	public String getStoreNumber() {
		return storeNumber;
	}

	/**
	 * Example: count 1 with of "salon" and line "s" gives "1 salon", and count 3 gives "3 salons".
	 */
	public String formatCount(String of, String line) {
		StringBuilder fmt = new StringBuilder();
		return fmt.append(count).append(" ").
			append(of).append((count == 1) ? "" : line).toString();
	}

	/**
	 * Index 0 serves weekdays, 1 Saturday and 2 Sunday. The text after the dash, such as "7:00 PM"
	 * from "9:00 AM - 7:00 PM", is appended in lowercase to closingTime and parsed. Its hour,
	 * minute and AM/PM are then copied onto today's calendar. A parse failure logs and returns
	 * null, while a null entry or one without a dash throws instead.
	 */
	public GregorianCalendar getClosingTime(StringBuffer closingTime) {
		String time = "";
		GregorianCalendar now = new GregorianCalendar();
		switch (now.get(Calendar.DAY_OF_WEEK)) {
			case Calendar.SATURDAY:
				time = getHours(1).split("-")[1].trim();
				break;
			case Calendar.SUNDAY:
				time = getHours(2).split("-")[1].trim();
				break;
			default:
				time = getHours(0).split("-")[1].trim();
				break;
		}
		if (closingTime != null)
			closingTime.append(time.toLowerCase());
		SimpleDateFormat tf = new SimpleDateFormat("h:m a", Locale.US);
		GregorianCalendar closesAt = null;
		try {
			closesAt = new GregorianCalendar();
			closesAt.setTime(tf.parse(time));
			now.set(Calendar.HOUR, closesAt.get(Calendar.HOUR));
			now.set(Calendar.MINUTE, closesAt.get(Calendar.MINUTE));
			now.set(Calendar.AM_PM, closesAt.get(Calendar.AM_PM));
			closesAt = now;
		} catch (ParseException e) {
			Log.w("Salon.getClosingTime", e);
			closesAt = null;
		}
		return closesAt;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setHours(int day, String hours) {
		this.hours[day] = hours;
	}

	public void setStoreNumber(String storeNumber) {
		this.storeNumber = storeNumber;
	}

	public boolean isWithin(float meters, GeoPoint to) {
		float[] dist = LocationTracker.distance(to, getGeoPoint());
		return dist[0] <= meters;
	}

	public String getName() {
		return name;
	}

	public String getHours(int day) {
		return hours[day];
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Moves the closing time back 30 minutes and compares it with now. With a 7:00 PM closing, at
	 * 6:45 PM the 6:30 mark has passed, so the result is true, and it stays true after closing.
	 * Any exception, including those thrown by getClosingTime, yields false.
	 */
	public boolean isClosingSoon(StringBuffer closingTime) {
		boolean closingSoon = false;
		try {
			GregorianCalendar closesAt = getClosingTime(closingTime);
			if (closesAt != null) {
				closesAt.add(Calendar.MINUTE, -30);
				GregorianCalendar now = new GregorianCalendar();
				if (closesAt.before(now)) {
					closingSoon = true;
				}
			}
		} catch (Exception e) {
		}
		return closingSoon;
	}

	public String getAddress() {
		return address;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCity() {
		return city;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getState() {
		return state;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getZip() {
		return zip;
	}

	public String getPhone() {
		return phone;
	}

	/**
	 * storeNumber must be non-null whenever the guest info is valid, since equals is called on it.
	 */
	public boolean isCheckedIn() {
		boolean checkedIn = false;
		NetCheckInApp app = NetCheckInApp.getInstance();
		CheckInState guestInfo = app.getGuestInfo();
		if (guestInfo != null && guestInfo.isValid()) {
			if (storeNumber.equals(guestInfo.storeNumber)) {
				checkedIn = true;
			}
		}
		return checkedIn;
	}

	public int getLatitudeE6() {
		return latitudeE6;
	}

	public int getLongitudeE6() {
		return longitudeE6;
	}

	public int getCount() {
		return count;
	}

	public String getFullAddress() {
		StringBuilder fullAddress = new StringBuilder();
		return fullAddress.append(address).append(", ").
			append(city).append(", ").
			append(state).append(" ").
			append(zip).toString();
	}

	/**
	 * A count of -3 is the only value reported as unavailable.
	 */
	public boolean isAvailable() {
		return count != -3;
	}

	/**
	 * Afterwards both overlay getters return null. A second call skips clear because the holder is
	 * already null.
	 */
	public void release() {
		if (overlayHolder != null) {
			overlayHolder.clear();
			overlayHolder = null;
		}
		overlayItem = null;
	}

	public SalonOverlayHolder getOverlayHolder() {
		return overlayHolder;
	}

	public OverlayItem getOverlayItem() {
		return overlayItem;
	}

    /**
     * Builds a new GeoPoint on every call from the stored microdegree values.
     */
    public GeoPoint getGeoPoint() {
        return new GeoPoint(latitudeE6, longitudeE6);
    }

	/**
	 * hours must hold three entries, and the write order must match the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(storeNumber);
		parcel.writeString(name);
		parcel.writeString(address);
		parcel.writeString(city);
		parcel.writeString(state);
		parcel.writeString(zip);
		parcel.writeString(phone);
		parcel.writeString(hours[0]);
		parcel.writeString(hours[1]);
		parcel.writeString(hours[2]);
		parcel.writeInt(latitudeE6);
		parcel.writeInt(longitudeE6);
		parcel.writeInt(count);
	}
}
