/*
 * Four possible outcomes of completing a profile, in declaration order; getEntries returns the
 * same $ENTRIES object on every call, built once from values().
 */
package app.signin2;

import T4.d_2;
import org.jetbrains.annotations.NotNull;

public enum CompleteProfileResult {
   CompleteProfileError,
   CompleteProfileRetryError,
   Exit,
   Success;

   private static final Fc.a_2 $ENTRIES = d_2.z(values());
   @NotNull
   public static Fc.a_2 getEntries() {
      return $ENTRIES;
   }
}
