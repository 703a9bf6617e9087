package com.mellania.obrolio.activities;

import android.os.Bundle;
import android.view.View;

import com.mellania.obrolio.R;

/**
 * The "powered by" credits page that follows the licence preview; Next closes it.
 */
public class PoweredBy extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ics_powered_by);
	}

	@Override
	public void goNext(View button) {
		super.goNext(button);
		finish();
	}

	@Override
	protected String getScreenName() {
		return "";
	}
}
