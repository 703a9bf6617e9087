package com.obrolio.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The privacy policy screen of the older version's screens: its code is not in the tree, so it opens
 * the privacy page that the signed-out settings open.
 */
public class PrivacyPolicyActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_notice_url))));
        finish();
    }
}
