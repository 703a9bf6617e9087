/*
 * Abstract FavoriteSalonEvent subtype with no members, left for concrete event classes.
 */
package app.signin2;

public abstract class SalonFavoritesEvent extends FavoriteSalonEvent {
}
