/*
 * Builds, once at class load, the ordinal-indexed table that switches over FavoriteState use,
 * giving the five constants case numbers 1 through 5 in the order listed.
 */
package app.home.model2;

import app.signup.feature.FavoriteState;

// Maps FavoriteState ordinals to the case numbers used by switches over it
public abstract class FavoriteStateSwitchMap {
   public static final int[] $SwitchMap$favorites$FavoriteState;

   static {
      int[] mapping = new int[FavoriteState.values().length];
      // Each write has its own try, so a constant absent at run time raises NoSuchFieldError, is
      // skipped, and leaves only its slot at 0.
      try {
         mapping[FavoriteState.FAVORITING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[FavoriteState.UNFAVORITING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[FavoriteState.FAVORITED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[FavoriteState.JUST_ADDED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[FavoriteState.NOT_FAVORITED.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$favorites$FavoriteState = mapping;
   }
}
