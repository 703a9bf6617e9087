/*
 * Immutable value pairing an enabled flag and a loading flag for a feedback button, with equals,
 * hashCode and toString all derived from both flags.
 */
package app.home.model2;

public final class GiveFeedbackButtonViewBinding {
   public final boolean isEnabled;
   public final boolean isLoading;

   public GiveFeedbackButtonViewBinding(boolean isEnabled, boolean isLoading) {
      this.isEnabled = isEnabled;
      this.isLoading = isLoading;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof GiveFeedbackButtonViewBinding)) {
         return false;
      } else {
         GiveFeedbackButtonViewBinding binding = (GiveFeedbackButtonViewBinding)other;
         boolean otherIsEnabled = binding.isEnabled;
         // An isEnabled mismatch returns false before isLoading is read; both flags must match for
         // equality.
         if(this.isEnabled != otherIsEnabled) {
            return false;
         } else {
            boolean otherIsLoading = binding.isLoading;
            boolean ownIsLoading = this.isLoading;
            return ownIsLoading == otherIsLoading;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = Boolean.hashCode(this.isEnabled);
      // The result is 31 * hash(isEnabled) + hash(isLoading), so (false, true) gives 1237*31 +
      // 1231 = 39578, while (true, false) gives 39398; the order of the flags matters.
      result *= 31;
      return result + Boolean.hashCode(this.isLoading);
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("GiveFeedbackButtonViewBinding(isEnabled=").append(this.isEnabled).append(", isLoading=").append(this.isLoading).append(')');
      return builder.toString();
   }
}
