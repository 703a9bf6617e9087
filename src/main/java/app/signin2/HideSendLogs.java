/*
 * Slot value carrying one shouldSnap flag, with equality, hash and text form based only on that
 * flag.
 */
package app.signin2;

public final class HideSendLogs extends ComposableSlotBase {
   public final boolean shouldSnap;

   public HideSendLogs(boolean shouldSnap) {
      this.shouldSnap = shouldSnap;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      // Rejects null and every other class, including other ComposableSlotBase subtypes.
      if (!(o instanceof HideSendLogs)) {
         return false;
      }
      HideSendLogs other = (HideSendLogs) o;
      return this.shouldSnap == other.shouldSnap;
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false.
      return Boolean.hashCode(this.shouldSnap);
   }

   @Override
   public final String toString() {
      return com.google.android.gms.internal.measurement.H2_2.n(new StringBuilder("HideSendLogs(shouldSnap="), this.shouldSnap, ")");
   }
}
