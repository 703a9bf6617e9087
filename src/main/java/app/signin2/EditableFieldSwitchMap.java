/*
 * Builds two lookup tables, one for EditableField and one for PhoneNumberError, each turning a
 * constant's ordinal into a fixed case number from 1 to 4. Both tables are filled once, in the
 * static initializer, when the class loads.
 */
package app.signin2;

import com.obrolio.android.core.util.validation.PhoneNumberError;
import com.obrolio.android.account.ui.fragment.pi.EditableField;

public abstract class EditableFieldSwitchMap {
   public static final int[] $SwitchMap$com$obrolio$android$account$ui$fragment$pi$EditableField;
   public static final int[] $SwitchMap$app$validation$PhoneNumberError;

   static {
      // Entries for constants not named below keep the default value 0.
      int[] fieldMap = new int[EditableField.values().length];
      try {
         // Each assignment is guarded on its own, so a missing constant's NoSuchFieldError skips
         // only that constant's entry.
         fieldMap[EditableField.EMAIL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         fieldMap[EditableField.FIRST_NAME.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         fieldMap[EditableField.LAST_NAME.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         fieldMap[EditableField.PHONE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$obrolio$android$account$ui$fragment$pi$EditableField = fieldMap;
      // Phone errors use the same scheme; for example, BLANK's ordinal slot gets 3.
      int[] errorMap = new int[PhoneNumberError.values().length];
      try {
         errorMap[PhoneNumberError.INVALID_FIRST_DIGIT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         errorMap[PhoneNumberError.INVALID_PHONE_NUMBER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         errorMap[PhoneNumberError.BLANK.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         errorMap[PhoneNumberError.NONE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$validation$PhoneNumberError = errorMap;
   }
}
