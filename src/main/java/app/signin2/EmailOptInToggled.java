/*
 * Immutable event value wrapping a single boolean, with equality, hashing and text form all
 * derived from that one field.
 */
package app.signin2;

/**
 * Complete-profile action carrying the toggle's value. Two actions with the same value are equal and hash
 * alike.
 */
public final class EmailOptInToggled extends CompleteProfileEvent {
   public final boolean optInValue;

   public EmailOptInToggled(boolean optInValue) {
      this.optInValue = optInValue;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      // instanceof also rejects null, so equals(null) returns false.
      if (!(o instanceof EmailOptInToggled)) {
         return false;
      }
      EmailOptInToggled other = (EmailOptInToggled) o;
      return this.optInValue == other.optInValue;
   }

   @Override
   public final int hashCode() {
      // Equal objects share a hash because both methods read only optInValue.
      return Boolean.hashCode(this.optInValue);
   }

   @Override
   public final String toString() {
      // The text names the class and the current field value.
      return com.google.android.gms.internal.measurement.H2_2.n(new StringBuilder("EmailOptInToggled(optInValue="), this.optInValue,
            ")");
   }
}
