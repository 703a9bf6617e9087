/*
 * Bounded cache of salons keyed by salon number, with a list that records insertion order so the
 * oldest entry can be dropped once maxSize is exceeded. The public mutators and getters are
 * synchronized on the container. A salon the guest is checked in to survives clear and low-memory
 * pruning.
 */
package com.mellania.obrolio.object;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class SalonContainer {

    private final HashMap<String, Salon> salons;
    private final LinkedList<String> salonNumbers;
    private int maxSize;
    private int size = 0;
    private Collection<Salon> snapshot = null;

    public SalonContainer(int max) {

        maxSize = max;
        salons = new HashMap<String, Salon>();
        salonNumbers = new LinkedList<String>();
    }

    public synchronized void clear() {

        Salon checkedInSalon = null;
        // Empties the map and the order list together, remembering a checked-in salon so it can be
        // added back after size is reset.
        while ( !salonNumbers.isEmpty() ) {
            Salon removedSalon = salons.remove(salonNumbers.remove());
            if (removedSalon.isCheckedIn()) {
                checkedInSalon = removedSalon;
            }
        }
        size = 0;
        if ( checkedInSalon != null ) {
            addSalon( checkedInSalon );
        }
    }

    /**
     * Runs after addSalon has already pushed size past maxSize, so the decrement restores the
     * count. If the oldest salon is the checked-in one, it goes to the back of the list and the
     * next oldest is removed instead.
     */
    private void removeOldest() {

        --size;
        Salon salon = salons.remove(salonNumbers.remove());
        if (salon.isCheckedIn()) {
            salons.put(salon.getSalonNumber(), salon);
            salonNumbers.add(salon.getSalonNumber());
            salon = salons.remove(salonNumbers.remove());
        }
    }

    public synchronized void addSalon(Salon salon) {

        String salonNumber = salon.getSalonNumber();
        // A known number only replaces the stored object; its place in the order list and the size
        // stay the same.
        if (salons.containsKey(salonNumber)) {
            updateSalon(salon);
            return;
        }

        if (++size > maxSize) {
            removeOldest();
        }

        salons.put(salon.getSalonNumber(), salon);
        salonNumbers.add(salonNumber);
    }

    private void updateSalon(Salon salon) {

        salons.put(salon.getSalonNumber(), salon);
        return;
    }

    public synchronized Salon getSalon(String salonNumber) {

        return salons.get(salonNumber);
    }

    public int max() {

        return maxSize;
    }

    public synchronized void onLowMemory(LatLng currentLocation) {

        Iterator<Salon> iterator = salons.values().iterator();
        while ( iterator.hasNext() ) {
            Salon salon = iterator.next();
            // 72420 is the distance in meters passed to isWithin; salons beyond it that are not
            // checked in leave both the map and the list.
            if ( !salon.isCheckedIn() && !salon.isWithin( 72420, currentLocation ) ) {
                --size;
                iterator.remove();
                salonNumbers.remove( salon.getSalonNumber() );
            }
        }
    }

    public synchronized Salon[] getSalons() {

        snapshot = new ArrayList<Salon>( salons.values() );
        return snapshot.toArray( new Salon[0] );
    }

    public synchronized void addAll( Salon[] salons, int startIndex ) {
        if ( (salons.length - startIndex) <= 0 ) {
            return;
        }
        // Adds from the end backward, so salons[startIndex] goes in last and becomes the newest
        // entry.
        for ( int addIndex = salons.length-1; addIndex >= startIndex; --addIndex ) {
            addSalon(salons[addIndex]);
        }
    }
}
