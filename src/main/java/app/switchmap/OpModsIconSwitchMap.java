/*
 * Fills a static int array, indexed by OpModsIcon ordinal, with case numbers 1 to 6 for BEARD,
 * CAPACITY, CHECK_IN, CREDIT, MASK and SHAMPOO.
 */
package app.switchmap;

import com.obrolio.android.core.model.webservices.result.OpModsIcon;

// Maps OpModsIcon ordinals to switch case indexes.
public abstract class OpModsIconSwitchMap {
   public static final int[] $SwitchMap$com$obrolio$android$core$model$webservices$result$OpModsIcon;

   static {
      // The array starts all zero, and unlisted constants keep 0, which no case number uses.
      int[] is = new int[OpModsIcon.values().length];
      // Catching NoSuchFieldError for each constant keeps class initialization going if a name is
      // gone.
      try {
         is[OpModsIcon.BEARD.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         is[OpModsIcon.CAPACITY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         is[OpModsIcon.CHECK_IN.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         is[OpModsIcon.CREDIT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         is[OpModsIcon.MASK.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         is[OpModsIcon.SHAMPOO.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$obrolio$android$core$model$webservices$result$OpModsIcon = is;
   }
}
