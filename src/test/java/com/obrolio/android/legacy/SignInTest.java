/*
 * Tests sign-in and the forgotten-password request on Robolectric screens that talk to a local
 * back-end, started in setUp and stopped in tearDown for every test. The signIn helpers build the
 * sign-in activity, set its caller before setup, fill in email and password and click Sign in.
 * Tests then wait with Legacy.await or a dialog helper before asserting, because the outcome does
 * not arrive at once. Results are checked both in the app's stored user data and in the back-end's
 * account records.
 */
package com.obrolio.android.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import com.obrolio.android.BigBlue;
import com.obrolio.android.BigBlueDatum;
import com.obrolio.android.BigBlueUser;
import com.obrolio.android.ForgotPasswordActivity;
import com.obrolio.android.HomeActivity;
import com.obrolio.android.R;
import com.obrolio.android.SalonInfoActivity;
import com.obrolio.android.SignInActivity;
import com.obrolio.android.SignedOutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Accounts;
import backend.LocalBackend;

/** L3: sign in from the signed-out home, and the forgotten-password request. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Legacy.RetrofitInBackground.class, instrumentedPackages = "retrofit.")
public class SignInTest {

    /**
     * Its account records show what sign-in changed on the server side.
     */
    private LocalBackend backend;
    private BigBlue app;

    @Before
    public void setUp() throws Exception {
        backend = Legacy.backend();
        app = Legacy.registerDevice();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The sign-in screen as the signed-out home starts it (for a result), with the user's typing, after a tap on Sign in. */
    private SignInActivity signIn(String email, String password) {
        return signIn(new Intent(app, SignInActivity.class), SignedOutActivity.class, email, password);
    }

    private SignInActivity signIn(Intent intent, Class<?> caller, String email, String password) {
        ActivityController<SignInActivity> controller = Robolectric.buildActivity(SignInActivity.class, intent);
        // get() comes before setup() so the calling activity is set before onCreate runs; set
        // afterwards, creation would see no caller.
        SignInActivity screen = controller.get();
        shadowOf(screen).setCallingActivity(new ComponentName(app, caller));
        controller.setup();
        ((EditText) screen.findViewById(R.id.email_edittext)).setText(email);
        ((EditText) screen.findViewById(R.id.password_edittext)).setText(password);
        // Only clicks; each test decides how to wait for the outcome.
        screen.findViewById(R.id.sign_in_button).performClick();
        return screen;
    }

    @Test
    public void signInStoresTheProfileAndOpensHome() {
        SignInActivity screen = signIn("pat.example@example.com", "Haircut#2024");
        // Finishing the screen is the sign of a successful sign-in that these assertions rely on.
        Legacy.await(screen::isFinishing);

        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        BigBlueUser user = app.getBigBlueUser();
        assertEquals("Pat", user.getDataString(BigBlueDatum.FIRST_NAME));
        // The back-end keys this profile as legacy| followed by the email, and its numeric id must
        // match the id the app stored.
        Accounts.Profile profile = backend.accounts().profile("legacy|pat.example@example.com");
        assertEquals(String.valueOf(profile.profileId), user.getDataString(BigBlueDatum.PROFILE_ID));
        // List.equals compares order, so the favorites must come back as 1101 then 1104.
        assertEquals(List.of("1101", "1104"), user.getSalonFavoriteIds());
        // The device object id the app holds must be among the profile's linked devices.
        assertTrue(profile.devices.contains(Integer.valueOf(user.getDataString(BigBlueDatum.DEVICE_OBJECT_ID))));
    }

    @Test
    public void signingInFromASalonPageGoesBackThereAndSavesTheSalon() {
        Intent page = new Intent(app, SalonInfoActivity.class).putExtra("salonNumber", "2201");
        Activity salon = Robolectric.buildActivity(SalonInfoActivity.class, page).setup().get();
        // Waits until the salon name is filled in, so the page has loaded before the tap.
        Legacy.await(() -> ((TextView) salon.findViewById(R.id.salon_name_text)).getText().length() > 0);
        salon.findViewById(R.id.my_brand_layout).performClick();
        // The tap opens a dialog; its already-have-account button starts the sign-in intent used
        // below.
        Legacy.awaitDialogWith(R.id.already_have_account_button).findViewById(R.id.already_have_account_button).performClick();

        // With the salon page as caller, a successful sign-in must start that page again rather
        // than home.
        SignInActivity screen = signIn(shadowOf(salon).getNextStartedActivity(), SalonInfoActivity.class, "pat.example@example.com", "Haircut#2024");
        Legacy.await(screen::isFinishing);
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(SalonInfoActivity.class.getName(), back.getComponent().getClassName());

        // The salon page built from the returned intent should then add salon 2201 to the back-end
        // favorites; the await polls until it does.
        Robolectric.buildActivity(SalonInfoActivity.class, back).setup();
        Legacy.await(() -> backend.accounts().profile("legacy|pat.example@example.com").favorites.stream().anyMatch(f -> f.salonNumber.equals("2201")));
    }

    @Test
    public void wrongPasswordOffersGuestAndKeepsNoProfile() {
        SignInActivity screen = signIn("pat.example@example.com", "wrong");
        // A rejected password shows a dialog instead of finishing, and no profile id is stored.
        Dialog dialog = Legacy.awaitDialog();
        // Passing the dialog text as the message prints it when the assertion fails.
        assertTrue(Legacy.text(dialog), Legacy.text(dialog).contains("Continue as guest"));
        assertFalse(screen.isFinishing());
        assertFalse(app.getBigBlueUser().isDataStringSet(BigBlueDatum.PROFILE_ID));
    }

    @Test
    public void emptyPasswordIsRefusedWithoutAsking() {
        // No waiting here: an empty password is refused on the click itself, so the latest dialog
        // is already showing.
        signIn("pat.example@example.com", "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Legacy.text(dialog), Legacy.text(dialog).contains("both a username and a password"));
    }

    private Dialog forgotPassword(String email) {
        // The address travels in the username extra; nothing is typed on this screen.
        Intent intent = new Intent(app, ForgotPasswordActivity.class).putExtra("username", email);
        // ShadowDialog.reset clears Robolectric's record of shown dialogs, so the second call
        // awaits its own dialog and not the first one's.
        ShadowDialog.reset();
        Activity screen = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        screen.findViewById(R.id.send_button).performClick();
        return Legacy.awaitDialog();
    }

    @Test
    public void forgotPasswordSendsTheResetOrRefusesAnUnknownAddress() {
        assertTrue(Legacy.text(forgotPassword("pat.example@example.com")).contains("Password Reset Email Sent"));
        // The back-end refuses an address it has no account for.
        assertTrue(Legacy.text(forgotPassword("nobody@example.com")).contains("not a valid email address"));
    }
}
