/*
 * Drives the signed-out settings screen and the pages it opens under Robolectric, against a local
 * back-end that setUp starts and tearDown stops for every test. Each test builds an activity and
 * clicks a view. It then takes the intent that activity started from its shadow and builds the
 * next activity from that intent, so screens chain without a launcher. The tests cover the help
 * web page and the terms link, seven taps on the version text, a web page that closes itself on
 * one URL, and a camera result saved as the profile photo.
 */
package com.obrolio.android.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.obrolio.android.BigBlue;
import com.obrolio.android.BigBlueDatum;
import com.obrolio.android.HelpActivity;
import com.obrolio.android.ProdDevSwitchActivity;
import com.obrolio.android.ProfileCameraActivity;
import com.obrolio.android.R;
import com.obrolio.android.SettingsSignedOutActivity;
import com.obrolio.android.SignedOutActivity;
import com.obrolio.android.WebViewActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import backend.LocalBackend;

/** L9: signed-out settings lead to the help page, the legal pages and the environment switch; a photo taken becomes the profile photo. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Legacy.RetrofitInBackground.class, instrumentedPackages = "retrofit.")
public class SettingsAndPagesTest {

    /**
     * Started by Legacy.backend() before each test and stopped in tearDown, so no server outlives
     * its test.
     */
    private LocalBackend backend;
    private BigBlue app;

    @Before
    public void setUp() throws Exception {
        backend = Legacy.backend();
        // Tests seed and read the app's BigBlueUser data through this reference.
        app = Legacy.registerDevice();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void settingsOpenHelpAndTheTermsAndShowTheVersion() {
        Activity settings = Robolectric.buildActivity(SettingsSignedOutActivity.class).setup().get();
        assertEquals("Version: 4.10.5, Build: 4661", ((TextView) settings.findViewById(R.id.version_text)).getText().toString());

        settings.findViewById(R.id.help_layout).performClick();
        // getNextStartedActivity removes the intent from the shadow's list, so the terms click
        // below is read as the next one and not the help intent again.
        Intent help = shadowOf(settings).getNextStartedActivity();
        Activity helpPage = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        WebView web = helpPage.findViewById(R.id.help_webview);
        // Only the URL handed to the WebView is checked; the shadow WebView does not fetch the
        // page.
        assertEquals("https://www.salon.example/about-us/contact-us", shadowOf(web).getLastLoadedUrl());

        settings.findViewById(R.id.terms_of_use_layout).performClick();
        Intent terms = shadowOf(settings).getNextStartedActivity();
        // The terms link leaves the app as a plain ACTION_VIEW intent whose data is the URL string
        // resource.
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(settings.getString(R.string.terms_of_use_url), terms.getDataString());
    }

    @Test
    public void theSeventhTapOnTheVersionSwitchesToDev() {
        Activity settings = Robolectric.buildActivity(SettingsSignedOutActivity.class).setup().get();
        // The environment switch is expected as the next started activity only after all seven
        // clicks.
        for (int tap = 0; tap < 7; tap++) settings.findViewById(R.id.version_text).performClick();
        Activity environment = Robolectric.buildActivity(ProdDevSwitchActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ListView choices = ((android.app.AlertDialog) Legacy.awaitDialog()).getListView();
        // Clicks the third row (position 2); the assertions below expect that choice to store
        // environment mode 1 and close the switch.
        choices.performItemClick(choices.getChildAt(2), 2, 2);

        assertTrue(environment.isFinishing());
        assertEquals(1, app.getBigBlueUser().getDataInt(BigBlueDatum.ENVIRONMENT_MODE));
        // A signed-out home built afterwards must show its dev-mode label.
        assertTrue(Robolectric.buildActivity(SignedOutActivity.class).setup().get().findViewById(R.id.dev_mode_text_view_signed_out).isShown());
    }

    @Test
    public void theTextMePageStaysUntilItReachesOnlineCheckIn() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // launchWebView only starts an intent from home; the page activity is built from that
        // intent on the next line.
        WebViewActivity.launchWebView(Uri.parse("https://www.salon.example/tmwin?checkin_id=7&wait_time=15"), home);
        Activity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.gc_web_view);
        assertEquals("https://www.salon.example/tmwin?checkin_id=7&wait_time=15", shadowOf(web).getLastLoadedUrl());

        // Calls the page's WebViewClient directly to simulate a navigation; a URL still on the
        // first site must leave the page open.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.salon.example/tmwin/thanks", null);
        assertFalse(page.isFinishing());
        // Reaching the online check-in page on the other host finishes the activity.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.salon-app.example/find-a-salon-online-check-in?from=tmwin", null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPhotoFromTheCameraIsSavedAsTheProfilePhoto() {
        // The profile id names the saved file, so it is set first: 5001 gives
        // profile_saved_5001.jpg.
        app.getBigBlueUser().setDataString(BigBlueDatum.PROFILE_ID, "5001");
        // With the acquisition extra set to camera, setup is expected to start an image-capture
        // intent for a result.
        Intent start = new Intent(app, ProfileCameraActivity.class).putExtra("acquisition", "camera");
        Activity camera = Robolectric.buildActivity(ProfileCameraActivity.class, start).setup().get();
        // Taken before the result is delivered, because receiveResult matches the request by this
        // intent.
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // A 2x2 all-blue ARGB bitmap, passed in the data extra the way a capture thumbnail
        // arrives.
        Bitmap photo = Bitmap.createBitmap(new int[]{Color.BLUE, Color.BLUE, Color.BLUE, Color.BLUE}, 2, 2, Bitmap.Config.ARGB_8888);
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        // Tapping add should save the photo and return RESULT_OK; a file longer than zero bytes
        // shows something was written.
        camera.findViewById(R.id.add_button).performClick();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(new File(app.getFilesDir(), "profile_saved_5001.jpg").length() > 0);
    }
}
