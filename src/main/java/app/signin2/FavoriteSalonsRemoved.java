/*
 * SalonFavoritesEvent reporting whether removing favorite salons succeeded; equality, hash and
 * string form depend only on wasSuccessful.
 */
package app.signin2;

import com.google.android.gms.internal.measurement.H2_2;

public final class FavoriteSalonsRemoved extends SalonFavoritesEvent {
   public final boolean wasSuccessful;

   public FavoriteSalonsRemoved(boolean wasSuccessful) {
      this.wasSuccessful = wasSuccessful;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof FavoriteSalonsRemoved)) {
         return false;
      } else {
         FavoriteSalonsRemoved that = (FavoriteSalonsRemoved)other;
         return this.wasSuccessful == that.wasSuccessful;
      }
   }

   public int hashCode() {
      // Matches equals: all events with the same outcome share one hash, so at most two distinct
      // hashes occur.
      return Boolean.hashCode(this.wasSuccessful);
   }

   public String toString() {
      return H2_2.n(new StringBuilder("FavoriteSalonsRemoved(wasSuccessful="), this.wasSuccessful, ")");
   }
}
