/*
 * Immutable description of one map marker: its position, display state, wait minutes and
 * closed-state text. equals and hashCode cover all four fields and allow closedText to be null, so
 * instances can serve as hash keys or be compared field by field. accessibilityLabel turns the
 * state into a spoken description that starts with the salon name.
 */
package com.mellania.obrolio.object;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerInfo {

    public enum MarkerState {
        WAIT_TIME,
        CHECKED_IN,
        UNAVAILABLE,
        OPENS_AT,
        COMING_SOON,
        CLOSING_SOON,
        WALK_IN_ONLY,
        AVAILABLE_SOON,
        CLOSED,
        FAVORITE
    }

    public final LatLng location;
    public final MarkerState markerState;
    public final int waitTime;
    public final String closedText;

    /**
     * location and markerState must be non-null, because equals and hashCode call methods on them;
     * closedText may be null.
     */
    public MarkerInfo(LatLng location, MarkerState markerState, int waitTime, String closedText) {
        this.location = location;
        this.markerState = markerState;
        this.waitTime = waitTime;
        this.closedText = closedText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MarkerInfo that = (MarkerInfo) o;
        return waitTime == that.waitTime && (closedText != null ? closedText.equals(that.closedText) : that.closedText == null) && location.equals(that.location) && markerState == that.markerState;
    }

    @Override
    public int hashCode() {
        int result = location.hashCode();
        result = 31 * result + markerState.hashCode();
        result = 31 * result + waitTime;
        result = 31 * result + (closedText != null ? closedText.hashCode() : 0);
        return result;
    }

    /**
     * Appends, for example, "estimated wait time is 1 minute" or "estimated wait time is 0
     * minutes"; only a value of exactly 1 gets the singular.
     */
    private StringBuilder appendWaitMinutes(final StringBuilder s) {
        s.append("estimated wait time is ");
        s.append(waitTime);
        s.append(" minute");
        if (waitTime != 1) {
            s.append('s');
        }
        return s;
    }

    /**
     * For example, a WAIT_TIME marker with waitTime 12 and the name "Main St" yields "Main St,
     * estimated wait time is 12 minutes". An OPENS_AT marker appends closedText exactly as stored.
     */
    public String accessibilityLabel(final String salonName) {
        final StringBuilder s = new StringBuilder();
        s.append(salonName);
        s.append(", ");
        // Each of the ten enum constants has a case here; a constant added without a case would
        // leave the label as just the name and a comma.
        switch(markerState) {
            case CHECKED_IN:
                s.append("checked in, ");
                appendWaitMinutes(s);
                break;
            case FAVORITE:
                s.append("favorite salon, ");
                appendWaitMinutes(s);
                break;
            case WAIT_TIME:
                appendWaitMinutes(s);
                break;
            case COMING_SOON:
                s.append("coming soon");
                break;
            case CLOSING_SOON:
                s.append("closing soon");
                break;
            case WALK_IN_ONLY:
                s.append("check in is not available due to high demand");
                break;
            case AVAILABLE_SOON:
                s.append("available soon");
                break;
            case OPENS_AT:
                s.append("opens at ");
                s.append(closedText);
                break;
            case CLOSED:
                s.append("closed");
                break;
            case UNAVAILABLE:
                s.append("estimated wait time is not available");
                break;
        }
        return s.toString();
    }
}
