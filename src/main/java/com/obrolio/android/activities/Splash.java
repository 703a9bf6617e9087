/*
 * Shows the splash layout, and once the screen is resumed posts startMapTask to a Handler. The
 * handler is created in onStart, so it already exists when onResume posts to it. readIntentExtras
 * schedules splashTimeoutTask 3000 ms ahead and copies optional intent extras into static settings
 * of ApiClient, SalonMapView and GetGreatStuff. openSalonMap then starts SalonMap and finishes
 * this screen.
 */
package com.obrolio.android.activities;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import com.obrolio.android.NetCheckInApp;
import com.obrolio.android.R;
import com.obrolio.android.api.ApiClient;
import com.obrolio.android.view.SalonMapView;

public class Splash extends Activity {

	private Handler handler = null;

	private Runnable startMapTask  = new StartMapTask(this);
	private Runnable splashTimeoutTask = new SplashTimeoutTask(this);

	/**
	 * Must run after onStart because it posts to handler. Each extra is applied only when present,
	 * so absent extras leave the existing static values in place.
	 */
	protected void readIntentExtras() {
		handler.postAtTime(splashTimeoutTask, SystemClock.uptimeMillis() + 3000);

		Application app = getApplication();
		if (app instanceof NetCheckInApp) {
			((NetCheckInApp) app).init(this);
			if ("true".equals(getIntent().getStringExtra("reGet"))) {
				((NetCheckInApp) app).setGotGreatStuff(false);
			}
		}
		String urlBase = getIntent().getStringExtra("urlBase");
		if (urlBase != null)
			ApiClient.urlBase = urlBase;

		String apiKey = getIntent().getStringExtra("apiKey");
		if (apiKey != null)
			SalonMapView.apiKey = apiKey;

		String ggsUrl = getIntent().getStringExtra("ggsUrl");
		if (ggsUrl != null)
			GetGreatStuff.signupUrl = ggsUrl;
	}

	protected void openSalonMap() {
		Intent intent = new Intent(getApplicationContext(), SalonMap.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
	}

	@Override
	protected void onResume() {
		super.onResume();
		handler.post(startMapTask);
	}

	@Override
	protected void onStart() {
		super.onStart();
		handler = new Handler();
	}
}
