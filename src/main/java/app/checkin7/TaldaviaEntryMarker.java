/*
 * Empty interface with no methods; it declares no behaviour of its own.
 */
package app.checkin7;

public interface TaldaviaEntryMarker {
}
