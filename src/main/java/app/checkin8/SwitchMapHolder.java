/*
 * Built once when the class loads. A switch on a PhoneNumberError looks up map[error.ordinal()] to
 * get its case number; for example, BLANK yields 1.
 */
package app.checkin8;

import com.obrolio.android.core.util.validation.PhoneNumberError;

// Maps PhoneNumberError constants to the case indices used by switches over them.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$validation$PhoneNumberError;

    static {
        // Sized to the enum's current constant count, so any ordinal without an entry reads 0.
        int[] map = new int[PhoneNumberError.values().length];
        // Each try lets class setup go on if that constant no longer exists in the enum at run
        // time.
        try {
            map[PhoneNumberError.BLANK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PhoneNumberError.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PhoneNumberError.INVALID_FIRST_DIGIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PhoneNumberError.INVALID_PHONE_NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$validation$PhoneNumberError = map;
    }
}
