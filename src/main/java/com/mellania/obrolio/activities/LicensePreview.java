/*
 * Shows the license screen with a fixed suffix added to the activity title; going next opens
 * PoweredBy and finishes this screen so Back skips it.
 */
package com.mellania.obrolio.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mellania.obrolio.R;

public class LicensePreview extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ics_license_preview);
		setTitle(getTitle() + " 1.1.148");
	}
	
	@Override
	public void goNext(View button) {
		super.goNext(button);
		startActivity(new Intent(this, PoweredBy.class));
		finish();
	}
	
	@Override
	protected String getScreenName() {
		return "";
	}
}
