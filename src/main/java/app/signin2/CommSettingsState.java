/*
 * Holds three push-notification flags as an immutable value with field-by-field equality, hashing
 * and a readable string form. DEFAULT is the shared all-false starting value, and Companion is a
 * single instance created at class load.
 */
package app.signin2;

import app.di.MathUtils;
import com.google.android.gms.internal.measurement.H2_2;
import org.jetbrains.annotations.NotNull;

public final class CommSettingsState {
   @NotNull
   public static final CommSettingsStateCompanion Companion = new CommSettingsStateCompanion();
   /**
    * Starting value with every flag false; because equals compares fields, any other all-false
    * instance is equal to it.
    */
   public static final CommSettingsState DEFAULT = new CommSettingsState(false, false, false);
   public final boolean pushNotificationsEnabled;
   public final boolean pushNotificationsLoading;
   public final boolean showPushNotifications;

   public CommSettingsState(boolean pushNotificationsEnabled, boolean pushNotificationsLoading, boolean showPushNotifications) {
      this.pushNotificationsEnabled = pushNotificationsEnabled;
      this.pushNotificationsLoading = pushNotificationsLoading;
      this.showPushNotifications = showPushNotifications;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CommSettingsState)) {
         return false;
      } else {
         CommSettingsState that = (CommSettingsState)other;
         boolean enabled = this.pushNotificationsEnabled;
         boolean otherEnabled = that.pushNotificationsEnabled;
         // Flags are compared in declaration order (enabled, loading, show), and the first
         // mismatch returns false without checking the rest.
         if(enabled != otherEnabled) {
            return false;
         } else if(this.pushNotificationsLoading != that.pushNotificationsLoading) {
            return false;
         } else {
            return this.showPushNotifications == that.showPushNotifications;
         }
      }
   }

   public int hashCode() {
      // The enabled hash is scaled by 31, MathUtils.hashBoolInt then folds in the loading flag,
      // and the show hash is added last, so states that are equal under equals get the same hash.
      return MathUtils.hashBoolInt(Boolean.hashCode(this.pushNotificationsEnabled) * 31, this.pushNotificationsLoading, 31) + Boolean.hashCode(this.showPushNotifications);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("CommSettingsState(pushNotificationsEnabled=");
      builder.append(this.pushNotificationsEnabled);
      builder.append(", pushNotificationsLoading=");
      builder.append(this.pushNotificationsLoading);
      builder.append(", showPushNotifications=");
      return H2_2.n(builder, this.showPushNotifications, ")");
   }
}
