/*
 * Keeps a phone field's text in the (123) 456-7890 shape as the user types and tracks whether it
 * is complete. A text watcher reduces each edit to at most ten digits, rewrites the text through
 * format, and sets validity from the resulting length. The single registered listener is notified
 * only when validity flips. The allowEmpty and allow7Digits switches widen which lengths count as
 * valid and re-check the current text when set.
 */
package com.mellania.obrolio.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.mellania.obrolio.R;

import java.util.regex.Pattern;

/**
 * Phone number-only field.  Auto-parentheses for area code and dashes in the number.
 */
public class EditPhone extends EditText {

    private final static String formatString = "^(\\d{0,3}|(\\d{3}-\\d{1,4})|(\\(\\d{3}\\) \\d{3}-\\d{2,4}))$";
    private final static String nonDigit = "[^\\d]";

    // Static to avoid constant repetitive compilation
    private final static Pattern phonePattern = Pattern.compile(formatString);
    private final static Pattern nonDigitPattern = Pattern.compile(nonDigit);

    private boolean valid;
    private boolean allowsEmpty = false;
    private boolean allows7Digits = false;
    private Runnable validityChangeListener;

    public EditPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        setHint(R.string.phone_hint);
        setSingleLine();

        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Writing the result back re-enters this callback; the second pass formats already
                // formatted text to the same string, so the equality check ends the recursion.
                String fixed = format(s.toString());
                if (!fixed.equals(s.toString())) {
                    s.replace(0, s.length(), fixed, 0, fixed.length());
                }
                int len = s.length();
                // Lengths map to digit counts: 14 is ten digits as (123) 456-7890, 11 is seven
                // digits as (123) 456-7.
                setValid((len == 0 && allowsEmpty) || (len == 11 && allows7Digits) || (len == 14));
            }
        });
    }

    protected boolean formatted(String input) {
        return phonePattern.matcher(input).matches();
    }

    protected String format(String input) {
        input = nonDigitPattern.matcher(input).replaceAll("");
        int length = input.length();
        // length keeps the count from before truncation, so with 12 digits the branches below
        // still run and substring(6) yields the last four of the ten kept.
        if (length > 10) {
            input = input.substring(0, 10);
        }
        // Example: 12345 becomes (123) 45 and 1234567 becomes (123) 456-7; three digits or fewer
        // stay bare.
        if (length > 3) {
            String areaCode = "(" + input.substring(0, 3) + ") ";
            if (length > 6) {
                input = areaCode + input.substring(3, 6) + "-" + input.substring(6);
            } else {
                input = areaCode + input.substring(3);
            }
        }
        return input;
    }

    public boolean isValid() {
        return valid;
    }

    private void setValid(boolean valid) {
        // Repeated edits that leave validity unchanged do not run the listener.
        if (this.valid == valid) {
            return;
        }

        this.valid = valid;
        Runnable validityChangeListener = this.validityChangeListener;
        if (validityChangeListener != null) {
            validityChangeListener.run();
        }
    }

    public void setValidityChangeListener(Runnable validityChangeListener) {
        this.validityChangeListener = validityChangeListener;
    }

    public void allowEmpty(boolean allowsEmpty) {
        this.allowsEmpty = allowsEmpty;
        // Changing the flag fires no text event, so an empty field's validity is set here
        // directly.
        if (getText().toString().length() == 0) {
            setValid(allowsEmpty);
        }
    }

    public boolean allowsEmpty() {
        return allowsEmpty;
    }

    public void allow7Digits(boolean allows7Digits) {
        this.allows7Digits = allows7Digits;
        // Seven digits format to eleven characters, matching the length check in the watcher.
        if (getDigits().length() == 7) {
            setValid(allows7Digits);
        }
    }

    public boolean allows7Digits() {
        return allows7Digits;
    }

    public String getDigits() {
        return nonDigitPattern.matcher(getText().toString()).replaceAll("");
    }

}
