/*
 * Maps each ConsentCategory ordinal to a fixed case number from 1 to 5 for switching on that enum.
 */
package app.signin2;

import consent.ConsentCategory;

public abstract class ConsentCategorySwitchMap {
   public static final int[] $SwitchMap$app$consent$ConsentCategory;

   static {
      // The array is sized from values() when the class loads, so any constant not listed below
      // keeps 0.
      int[] map = new int[ConsentCategory.values().length];
      try {
         // A constant absent at runtime throws NoSuchFieldError, and catching it leaves the other
         // entries intact.
         map[ConsentCategory.FUNCTIONAL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ConsentCategory.PERFORMANCE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ConsentCategory.SOCIAL_MEDIA.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ConsentCategory.STRICTLY_NECESSARY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ConsentCategory.TARGETING.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$consent$ConsentCategory = map;
   }
}
