/*
 * Two display settings, with an entries value built once from values().
 */
package app.preferences;

import org.jetbrains.annotations.NotNull;

public enum DisplaySetting {
   FONT_SIZE,
   DARK_MODE;

   private static final Fc.a_2 entries = T4.d_2.z(values());

   @NotNull
   public static Fc.a_2 getEntries() {
      return entries;
   }
}
