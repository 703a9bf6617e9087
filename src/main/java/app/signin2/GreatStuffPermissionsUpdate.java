/*
 * PermissionsEvent carrying a single enabled flag; equals, hashCode and toString all depend on
 * that flag alone.
 */
package app.signin2;

import com.google.android.gms.internal.measurement.H2_2;

public final class GreatStuffPermissionsUpdate extends PermissionsEvent {
   public final boolean enabled;

   public GreatStuffPermissionsUpdate(boolean enabled) {
      this.enabled = enabled;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof GreatStuffPermissionsUpdate)) {
         return false;
      } else {
         GreatStuffPermissionsUpdate that = (GreatStuffPermissionsUpdate)other;
         // Instances compare by flag only, so all events with the same enabled value are
         // interchangeable.
         return this.enabled == that.enabled;
      }
   }

   public int hashCode() {
      return Boolean.hashCode(this.enabled);
   }

   public String toString() {
      return H2_2.n(new StringBuilder("GreatStuffPermissionsUpdate(enabled="), this.enabled, ")");
   }
}
