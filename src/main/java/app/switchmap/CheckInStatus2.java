/*
 * Five check-in statuses, with a static entries value built from values() when the class
 * initializes.
 */
package app.switchmap;

import org.jetbrains.annotations.NotNull;

public enum CheckInStatus2 {
   ARRIVAL,
   ERROR,
   HAIRCUT,
   IN_LINE,
   NOT_RESPONDING;

   private static final Fc.a_2 entries = T4.d_2.z(values());

   @NotNull
   public static Fc.a_2 getEntries() {
      return entries;
   }
}
