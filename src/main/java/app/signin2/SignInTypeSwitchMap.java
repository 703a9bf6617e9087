/*
 * Maps each SignInType ordinal to a fixed case number from 1 to 4; the table is built once when
 * the class loads.
 */
package app.signin2;

import com.obrolio.android.core.model.signin.SignInType;

public abstract class SignInTypeSwitchMap {
   public static final int[] $SwitchMap$com$obrolio$android$core$model$signin$SignInType;

   static {
      // Sized from values(), so any constant not named below keeps 0; each entry is guarded
      // against NoSuchFieldError on its own.
      int[] map = new int[SignInType.values().length];
      try {
         map[SignInType.CONTEXTUAL_SIGN_IN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[SignInType.CONTEXTUAL_SIGN_UP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[SignInType.SIGN_IN.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[SignInType.SIGN_UP.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$obrolio$android$core$model$signin$SignInType = map;
   }
}
