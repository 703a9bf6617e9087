package com.obrolio.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obrolio.android.app.ui.MainActivity;

/**
 * The signed-in settings screen of the older version's screens: its code is not in the tree, so it
 * opens the program's account hub (MainActivity's profile deep link).
 */
public class SettingsActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("obrolio://profile"), this, MainActivity.class));
        finish();
    }
}
