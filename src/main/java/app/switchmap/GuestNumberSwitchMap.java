/*
 * Fills a static int array, indexed by GuestNumber ordinal, with case number 1 for ONE up to 5 for
 * FIVE.
 */
package app.switchmap;

import com.obrolio.android.core.model.home.GuestNumber;

// Maps GuestNumber ordinals to switch case indexes.
public abstract class GuestNumberSwitchMap {
   public static final int[] $SwitchMap$com$obrolio$android$core$model$home$GuestNumber;

   static {
      // Slots for constants not assigned below stay 0, which no case uses.
      int[] is = new int[GuestNumber.values().length];
      // Each assignment sits in its own try, so one missing constant does not stop the rest.
      try {
         is[GuestNumber.ONE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         is[GuestNumber.TWO.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         is[GuestNumber.THREE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         is[GuestNumber.FOUR.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         is[GuestNumber.FIVE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$obrolio$android$core$model$home$GuestNumber = is;
   }
}
