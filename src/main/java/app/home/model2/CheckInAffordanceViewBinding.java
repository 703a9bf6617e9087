/*
 * Immutable value pairing two flags for a check-in control. Its equals, hashCode and toString all
 * depend on both flags, so two instances holding the same pair compare equal and hash alike.
 */
package app.home.model2;

public final class CheckInAffordanceViewBinding {
   public final boolean isEnabled;
   public final boolean showCheckInButton;

   public CheckInAffordanceViewBinding(boolean isEnabled, boolean showCheckInButton) {
      this.isEnabled = isEnabled;
      this.showCheckInButton = showCheckInButton;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CheckInAffordanceViewBinding)) {
         return false;
      } else {
         CheckInAffordanceViewBinding binding = (CheckInAffordanceViewBinding)other;
         boolean otherIsEnabled = binding.isEnabled;
         // isEnabled is compared first, and a mismatch returns false at once; showCheckInButton is
         // read only when the enabled flags agree.
         if(this.isEnabled != otherIsEnabled) {
            return false;
         } else {
            boolean otherShowCheckInButton = binding.showCheckInButton;
            boolean ownShowCheckInButton = this.showCheckInButton;
            return ownShowCheckInButton == otherShowCheckInButton;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = Boolean.hashCode(this.isEnabled);
      // The result is 31 * hash(isEnabled) + hash(showCheckInButton), where Boolean.hashCode gives
      // 1231 for true and 1237 for false: (true, false) gives 1231*31 + 1237 = 39398.
      result *= 31;
      return result + Boolean.hashCode(this.showCheckInButton);
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("CheckInAffordanceViewBinding(isEnabled=").append(this.isEnabled).append(", showCheckInButton=").append(this.showCheckInButton).append(')');
      return builder.toString();
   }
}
