package com.obrolio.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obrolio.android.app.ui.MainActivity;
import com.obrolio.android.ua.inbox.InboxSignedOutFragment;

/**
 * The messages inbox screen of the older version's screens: signed out it holds the signed-out inbox;
 * signed in it opens the program's message center (MainActivity's message_center deep link).
 */
public class MessagesActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (((BigBlue) getApplication()).getBigBlueUser().isDataStringSet(BigBlueDatum.PROFILE_ID)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("obrolio://message_center"), this, MainActivity.class));
            finish();
        } else if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InboxSignedOutFragment()).commit();
        }
    }

    /** The home that opened this screen has finished itself: back goes to it again. */
    @Override
    public void onBackPressed()
    {
        startActivity(new Intent(this, SignedOutActivity.class));
        finish();
    }
}
