/*
 * Gives ACTIVE, EXCEEDS_CLOSED, LIST_FULL and NOT_RESPONDING case numbers 1 to 4 in an array
 * indexed by SalonStatus ordinal.
 */
package app.switchmap;

import com.obrolio.android.core.model.webservices.result.SalonStatus;

// Maps SalonStatus ordinals to switch case indexes.
public abstract class SalonStatusSwitchMap {
   public static final int[] $SwitchMap$com$obrolio$android$core$model$webservices$result$SalonStatus;

   static {
      // The array is zero-filled and sized from values(), so unlisted constants keep 0 and
      // ordinals fall in range.
      int[] is = new int[SalonStatus.values().length];
      // Each try catches NoSuchFieldError for a constant that is missing at run time.
      try {
         is[SalonStatus.ACTIVE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         is[SalonStatus.EXCEEDS_CLOSED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         is[SalonStatus.LIST_FULL.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         is[SalonStatus.NOT_RESPONDING.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$obrolio$android$core$model$webservices$result$SalonStatus = is;
   }
}
