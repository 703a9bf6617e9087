package com.obrolio.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obrolio.android.app.ui.MainActivity;

/**
 * The sign-up screen of the older version's screens: its code is not in the tree, so it opens the
 * program's sign-up (MainActivity's sign_up deep link).
 */
public class SignUpActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("obrolio://sign_up"), this, MainActivity.class));
        finish();
    }
}
