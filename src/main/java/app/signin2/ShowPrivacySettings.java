package app.signin2;

import com.google.android.gms.internal.measurement.H2_2;

/**
 * PrivacyEvent carrying one isContextual flag; equals, hashCode and toString all depend on that
 * flag alone.
 */
public final class ShowPrivacySettings extends PrivacyEvent {
   public final boolean isContextual;

   public ShowPrivacySettings(boolean isContextual) {
      this.isContextual = isContextual;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ShowPrivacySettings)) {
         return false;
      } else {
         ShowPrivacySettings that = (ShowPrivacySettings)other;
         // Identity is checked first; otherwise any two instances with the same flag are equal,
         // even when they are distinct objects.
         return this.isContextual == that.isContextual;
      }
   }

   public int hashCode() {
      return Boolean.hashCode(this.isContextual);
   }

   public String toString() {
      return H2_2.n(new StringBuilder("ShowPrivacySettings(isContextual="), this.isContextual, ")");
   }
}
