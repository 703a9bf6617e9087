/*
 * SalonFavoritesEvent reporting whether a reorder of favorite salons succeeded; equality, hashing
 * and the string form depend only on wasSuccessful.
 */
package app.signin2;

import com.google.android.gms.internal.measurement.H2_2;

public final class FavoriteSalonsReorderResultReceived extends SalonFavoritesEvent {
   public final boolean wasSuccessful;

   public FavoriteSalonsReorderResultReceived(boolean wasSuccessful) {
      this.wasSuccessful = wasSuccessful;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof FavoriteSalonsReorderResultReceived)) {
         return false;
      } else {
         FavoriteSalonsReorderResultReceived that = (FavoriteSalonsReorderResultReceived)other;
         // Any two instances carrying the same outcome are equal, even when they are distinct
         // objects, so they can stand in for each other as keys.
         return this.wasSuccessful == that.wasSuccessful;
      }
   }

   public int hashCode() {
      return Boolean.hashCode(this.wasSuccessful);
   }

   public String toString() {
      return H2_2.n(new StringBuilder("FavoriteSalonsReorderResultReceived(wasSuccessful="), this.wasSuccessful, ")");
   }
}
