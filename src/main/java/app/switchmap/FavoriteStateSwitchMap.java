/*
 * Assigns case numbers 1 to 3 to FAVORITED, FAVORITING and JUST_ADDED; every other FavoriteState
 * ordinal stays 0, which matches no case.
 */
package app.switchmap;

import app.signup.feature.FavoriteState;

// Maps FavoriteState ordinals to switch case indexes.
public abstract class FavoriteStateSwitchMap {
   public static final int[] $SwitchMap$app$favorite$FavoriteState;

   static {
      // The length follows values(), so every ordinal is in range.
      int[] is = new int[FavoriteState.values().length];
      try {
         is[FavoriteState.FAVORITED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         is[FavoriteState.FAVORITING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         is[FavoriteState.JUST_ADDED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$favorite$FavoriteState = is;
   }
}
