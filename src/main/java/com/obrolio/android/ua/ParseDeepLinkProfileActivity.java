package com.obrolio.android.ua;

import android.app.Activity;

/** The profile deep link's activity; SignInActivity tells by this class's name that it was the caller. */
public class ParseDeepLinkProfileActivity extends Activity {
}
