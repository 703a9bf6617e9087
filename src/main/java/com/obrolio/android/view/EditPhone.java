/*
 * An EditText for phone numbers that sets phone input, a hint and a single line, and attaches a
 * PhoneTextWatcher. formatPhone turns any text into a partially punctuated digit string, and
 * matchesPhone checks such partial forms. setValid keeps a validity flag and runs the listener
 * only when that flag changes.
 */
package com.obrolio.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import com.obrolio.android.R;

import java.util.regex.Pattern;

public class EditPhone extends EditText {

	/**
	 * Accepts partial entries: up to three digits, three digits and a dash plus one to four
	 * digits, or "(ddd) ddd-" plus two to four digits.
	 */
	private static final Pattern PHONE_PATTERN =
		Pattern.compile("^(\\d{0,3}|(\\d{3}-\\d{1,4})|(\\(\\d{3}\\) \\d{3}-\\d{2,4}))$");
	private static final Pattern NON_DIGIT_PATTERN =
		Pattern.compile("[^\\d]");

	private boolean valid;
	private Runnable validityListener;

	boolean allowBlank = true;
	boolean checkOnComplete = true;

	public EditPhone(Context context, AttributeSet attrs) {
		super(context, attrs);
		setInputType(InputType.TYPE_CLASS_PHONE);
		setHint(R.string.phone_hint);
		setSingleLine();
		addTextChangedListener(new PhoneTextWatcher(this));
	}

	/**
	 * The listener runs only on a real change, so setting the same value again does not trigger
	 * it.
	 */
	final void setValid(boolean valid) {
		if (this.valid != valid) {
			this.valid = valid;
			if (validityListener != null) {
				validityListener.run();
			}
		}
	}

	/**
	 * Only when the text holds exactly seven digits does the new setting change validity at once.
	 */
	public void setCheckOnComplete(boolean checkOnComplete) {
		this.checkOnComplete = checkOnComplete;
		if (getDigits().length() == 7) {
			setValid(checkOnComplete);
		}
	}

	public boolean isValid() {
		return valid;
	}

	protected boolean matchesPhone(String s) {
		return PHONE_PATTERN.matcher(s).matches();
	}

	/**
	 * Example: "555.123.4567x9" strips to eleven digits, is cut to ten and becomes "(555)
	 * 123-4567". "5551234" becomes "555-1234", and three or fewer digits pass through unchanged.
	 */
	protected String formatPhone(String s) {
		String phone = NON_DIGIT_PATTERN.matcher(s).replaceAll("");
		int len = phone.length();
		if (len > 10) {
			phone = phone.substring(0, 10);
		}
		if (len > 7) {
			phone = "(" + phone.substring(0, 3) + ") " +
				phone.substring(3, 6) + "-" + phone.substring(6);
		} else if (len > 3) {
			phone = phone.substring(0, 3) + "-" + phone.substring(3);
		}
		return phone;
	}

	public String getDigits() {
		return NON_DIGIT_PATTERN.matcher(getText().toString()).replaceAll("");
	}

	public void setValidityChangeListener(Runnable validityListener) {
		this.validityListener = validityListener;
	}
}
