/*
 * Builds four case-number arrays in one static block, for CheckInStatus2, FavoriteState,
 * DialogType and UrgentBannerType. Each array is indexed by its enum's ordinal and holds zero for
 * unlisted constants. A constant missing at run time raises NoSuchFieldError, which is caught so
 * its slot stays 0 and the remaining assignments still run.
 */
package app.switchmap;

import app.dialog.DialogType;
import app.signup.feature.FavoriteState;

import com.obrolio.android.core.model.home.UrgentBannerType;

// Maps enum ordinals to switch case indexes.
public abstract class SwitchMaps {
   /**
    * CheckInStatus2 is listed in declaration order, so each entry is its ordinal plus one: ARRIVAL
    * at 0 gives 1, and NOT_RESPONDING at 4 gives 5.
    */
   public static final int[] $SwitchMap$app$switchmap$CheckInStatus2;
   /**
    * The numbers differ from the FavoriteStateSwitchMap array of the same name: FAVORITING is 1
    * here but 2 there, so a switch must read the array whose numbers its cases use.
    */
   public static final int[] $SwitchMap$app$favorite$FavoriteState;
   /**
    * DialogType gets 1 to 5 in the listed order, from ADD_FAVORITE_ERROR to REMOVE_FAVORITE_ERROR.
    */
   public static final int[] $SwitchMap$app$dialog$DialogType;
   /**
    * Covers three UrgentBannerType constants with 1 to 3; any others stay 0.
    */
   public static final int[] $SwitchMap$com$obrolio$android$core$model$home$UrgentBannerType;

   static {
      int[] is = new int[CheckInStatus2.values().length];
      try {
         is[CheckInStatus2.ARRIVAL.ordinal()] = 1;
      } catch (NoSuchFieldError e1) {}
      try {
         is[CheckInStatus2.ERROR.ordinal()] = 2;
      } catch (NoSuchFieldError e1) {}
      try {
         is[CheckInStatus2.HAIRCUT.ordinal()] = 3;
      } catch (NoSuchFieldError e1) {}
      try {
         is[CheckInStatus2.IN_LINE.ordinal()] = 4;
      } catch (NoSuchFieldError e1) {}
      try {
         is[CheckInStatus2.NOT_RESPONDING.ordinal()] = 5;
      } catch (NoSuchFieldError e1) {}
      $SwitchMap$app$switchmap$CheckInStatus2 = is;
      int[] is1 = new int[FavoriteState.values().length];
      try {
         is1[FavoriteState.FAVORITING.ordinal()] = 1;
      } catch (NoSuchFieldError e1) {}
      try {
         is1[FavoriteState.UNFAVORITING.ordinal()] = 2;
      } catch (NoSuchFieldError e1) {}
      try {
         is1[FavoriteState.NOT_FAVORITED.ordinal()] = 3;
      } catch (NoSuchFieldError e1) {}
      try {
         is1[FavoriteState.JUST_ADDED.ordinal()] = 4;
      } catch (NoSuchFieldError e1) {}
      try {
         is1[FavoriteState.FAVORITED.ordinal()] = 5;
      } catch (NoSuchFieldError e1) {}
      $SwitchMap$app$favorite$FavoriteState = is1;
      int[] is2 = new int[DialogType.values().length];
      try {
         is2[DialogType.ADD_FAVORITE_ERROR.ordinal()] = 1;
      } catch (NoSuchFieldError e1) {}
      try {
         is2[DialogType.CANCEL_CHECK_IN.ordinal()] = 2;
      } catch (NoSuchFieldError e1) {}
      try {
         is2[DialogType.CANCEL_CHECK_IN_ERROR.ordinal()] = 3;
      } catch (NoSuchFieldError e1) {}
      try {
         is2[DialogType.READY_NEXT_ERROR.ordinal()] = 4;
      } catch (NoSuchFieldError e1) {}
      try {
         is2[DialogType.REMOVE_FAVORITE_ERROR.ordinal()] = 5;
      } catch (NoSuchFieldError e1) {}
      $SwitchMap$app$dialog$DialogType = is2;
      int[] is3 = new int[UrgentBannerType.values().length];
      try {
         is3[UrgentBannerType.CHECK_IN_STATUS_UNAVAILABLE.ordinal()] = 1;
      } catch (NoSuchFieldError e1) {}
      try {
         is3[UrgentBannerType.SYSTEMS_DOWN.ordinal()] = 2;
      } catch (NoSuchFieldError e1) {}
      try {
         is3[UrgentBannerType.WAIT_TIMES_UNAVAILABLE.ordinal()] = 3;
      } catch (NoSuchFieldError e1) {}
      $SwitchMap$com$obrolio$android$core$model$home$UrgentBannerType = is3;
   }
}
