/*
 * Gives three CheckInType constants case numbers from 1 to 3; any constants not listed keep 0.
 */
package app.switchmap;

import com.obrolio.android.core.model.home.CheckInType;

// Maps CheckInType ordinals to switch case indexes.
public abstract class CheckInTypeSwitchMap {
   public static final int[] $SwitchMap$com$obrolio$android$core$model$home$CheckInType;

   static {
      int[] is = new int[CheckInType.values().length];
      // A missing constant raises NoSuchFieldError here, which is caught so its slot stays 0.
      try {
         is[CheckInType.ONLINE_CHECK_IN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         is[CheckInType.SELF_CHECK_IN.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         is[CheckInType.WALK_IN_CHECK_IN.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$obrolio$android$core$model$home$CheckInType = is;
   }
}
