package com.obrolio.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The personal info screen: the older version's screens open it, but its code is not in the tree, so it
 * closes at once and the user stays on the screen that opened it.
 */
public class PersonalInfoActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        finish();
    }
}
