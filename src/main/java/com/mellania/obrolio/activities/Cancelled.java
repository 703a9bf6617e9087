/*
 * Terminal screen with no up arrow; its done button goes to the app's main screen, clearing the
 * activities above it.
 */
package com.mellania.obrolio.activities;

import android.os.Bundle;
import android.view.View;

import com.mellania.obrolio.R;

public class Cancelled extends BaseActivity
{
    @Override
    protected void onCreate(Bundle b)
    {
        super.onCreate(b);
        setContentView(R.layout.ics_cancelled);

        // Overrides the up arrow that BaseActivity.onCreate enables, so the done button is the
        // only way forward.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    protected String getScreenName()
    {
        return "OCI Cancelled Screen";
    }

    public void onDone(View v)
    {
        returnToMainScreen();
    }
}
