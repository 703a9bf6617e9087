/*
 * Abstract subtype of SalonParcelableBase that adds nothing; the Parcelable methods still fall to
 * concrete subclasses.
 */
package app.signin2;

public abstract class SalonParcelableEvent extends SalonParcelableBase {
}
