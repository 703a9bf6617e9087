/*
 * Robolectric tests that drive the signed-out and signed-in home screens and the Messages screen
 * against a local back-end running in the test. Before each activity is built, a test seeds the
 * state it reads through the Legacy helpers: a check-in held both on the back-end and in the
 * framework, a signed-in user store, or Message Center inbox entries. Each test then waits on
 * Legacy.await, which runs the queued background work and the loopers until the screen settles.
 * Assertions read the back-end's queues and accounts, the started intents and the views.
 */
package com.obrolio.android.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mellania.obrolio.NetCheckInApp;
import com.obrolio.android.BigBlue;
import com.obrolio.android.BigBlueDatum;
import com.obrolio.android.BigBlueUser;
import com.obrolio.android.HomeActivity;
import com.obrolio.android.MessagesActivity;
import com.obrolio.android.MyObroLioActivity;
import com.obrolio.android.R;
import com.obrolio.android.SignUpActivity;
import com.obrolio.android.SignedOutActivity;
import com.obrolio.android.app.ui.MainActivity;
import com.urbanairship.messagecenter.Inbox;
import com.urbanairship.messagecenter.Message;
import com.urbanairship.messagecenter.MessageCenter;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Accounts;
import backend.LocalBackend;
import backend.Queues;

/** L2: the two homes show the live wait of a check-in and prompt once to save the salon, and the unread count on Messages; Messages signed out asks for an account. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Legacy.RetrofitInBackground.class, instrumentedPackages = "retrofit.")
public class HomeHubsTest {

    /**
     * A fresh back-end for each test; its queues and accounts are what the assertions compare
     * against, so it must be the same one the app was pointed at.
     */
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        // openSalonsBackend clears the framework's singletons first, so it has to run before
        // anything touches NetCheckInApp; its fixed clock keeps the salons open, which lets a wait
        // be estimated.
        backend = Legacy.openSalonsBackend();
        // Waits until the app's init state is completed, so the homes built later do not overlap
        // the start service's requests.
        Legacy.registerDevice();
    }

    @After
    public void tearDown() {
        // Stops the server this test started, so its listener does not outlive the test.
        backend.stop();
    }

    /**
     * Takes the back-end's own estimate for the same entry as the expected text and waits until
     * the timer is visible and shows exactly that; if it never does, await's timeout fails the
     * test.
     */
    private static String waitShown(FragmentActivity home, Queues.Entry entry, LocalBackend backend) {
        TextView wait = home.findViewById(R.id.wait_timer);
        String expected = String.valueOf(backend.queues().estimatedWait(entry));
        Legacy.await(() -> wait.isShown() && wait.getText().toString().equals(expected));
        return wait.getText().toString();
    }

    @Test
    public void signedOutHomeShowsTipsTheWaitAsksForAnAccountToSaveAndOpensFavouritesFromTheDrawer() {
        // The guest is entered in salon 1104's line and saved in the framework as checked in,
        // before the home is built, so the home finds a live visit on setup.
        Queues.Entry entry = Legacy.checkedIn(backend, "1104", "Sam Guest", "6125550123");
        SignedOutActivity home = Robolectric.buildActivity(SignedOutActivity.class).setup().get();
        // The signed-out home adds the tips dialog under this tag during setup.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("tips_dialog"));

        waitShown(home, entry, backend);
        // Answering yes to the save-the-salon prompt while signed out leads to the dialog offering
        // sign-up instead of a save.
        Legacy.awaitDialogWith(R.id.yes_button).findViewById(R.id.yes_button).performClick();
        Legacy.awaitDialogWith(R.id.sign_me_up_button);

        home.findViewById(R.id.nav_menu_favorites_layout).performClick();
        assertEquals(MyObroLioActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutMessagesShowTheInboxWhoseSignUpOpensTheProgramsSignUp() {
        SignedOutActivity home = Robolectric.buildActivity(SignedOutActivity.class).setup().get();
        View messagesButton = home.findViewById(R.id.message_button_container);
        // The height check makes sure the button was laid out, not just marked visible.
        assertTrue(messagesButton.isShown() && messagesButton.getHeight() > 0);
        messagesButton.performClick();
        // Built from the intent the click started, so the screen gets exactly what the home passed
        // it.
        Activity messages = Robolectric.buildActivity(MessagesActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(Legacy.text(messages).contains(messages.getString(R.string.legacy_inbox_signed_out)));

        messages.findViewById(R.id.sign_me_up_button).performClick();
        Activity signUp = Robolectric.buildActivity(SignUpActivity.class, shadowOf(messages).getNextStartedActivity()).setup().get();
        // The sign-up screen forwards at once to the program's MainActivity with the sign-up deep
        // link as its data.
        Intent program = shadowOf(signUp).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), program.getComponent().getClassName());
        assertEquals("obrolio://sign_up", program.getDataString());
    }

    @Test
    public void homeShowsTheWaitAndSavesTheSalonAsAFavourite() {
        // Writes the token, profile id, first name and favourites straight into the user store;
        // the account's profile already holds favourite 2201.
        Legacy.signedIn(backend, "robin.sample@example.org", "Trim*Time9");
        Queues.Entry entry = Legacy.checkedIn(backend, "1104", "Robin Sample", "8165550177");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The greeting takes the first name that signedIn stored.
        assertTrue(Legacy.text(home).contains("Robin"));

        waitShown(home, entry, backend);
        Legacy.awaitDialogWith(R.id.yes_button).findViewById(R.id.yes_button).performClick();
        Legacy.awaitDialogWith(R.id.my_brand_button);

        Accounts.Profile profile = backend.accounts().profile("legacy|robin.sample@example.org");
        // The new salon is appended after the existing favourite, so the order is 2201 then 1104.
        assertEquals(List.of("2201", "1104"), profile.favorites.stream().map(f -> f.salonNumber).collect(Collectors.toList()));
    }

    @Test
    public void homeShowsTheUnreadCountOverMessages() {
        // The inbox is shared across the process, so the two messages go in before the home is
        // built and are removed in the finally block, where they cannot leak into other tests.
        Inbox inbox = MessageCenter.shared().getInbox();
        inbox.addMessage(new Message("m1", "Spring offer", "Ten percent off this week.", System.currentTimeMillis(), null, null));
        inbox.addMessage(new Message("m2", "New salon near you", "Now open on Main Street.", System.currentTimeMillis(), null, null));
        try {
            Legacy.signedIn(backend, "robin.sample@example.org", "Trim*Time9");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            View messages = home.findViewById(R.id.messages_ref);
            // The badge is taken as the second child of the messages button's parent, so this
            // depends on that layout.
            TextView badge = (TextView) ((ViewGroup) messages.getParent()).getChildAt(1);
            assertTrue(badge.isShown() && badge.isAttachedToWindow());
            assertEquals("2", badge.getText().toString());
            int[] at = new int[2], target = new int[2];
            badge.getLocationInWindow(at);
            messages.getLocationInWindow(target);
            // The right edges line up: the button's x plus its width equals the badge's x plus its
            // width; the line below checks the top edges match.
            assertEquals(target[0] + messages.getWidth(), at[0] + badge.getWidth());
            assertEquals(target[1], at[1]);
        } finally {
            inbox.deleteMessages(inbox.getMessageIds());
        }
    }

    @Test
    public void aCheckInTheServerNoLongerHoldsEndsTheVisit() {
        Queues.Entry entry = Legacy.checkedIn(backend, "1104", "Sam Guest", "6125550123");
        // The server drops the entry while the framework still has the guest saved as checked in.
        backend.queues().cancel(entry.id);
        BigBlueUser user = ((BigBlue) RuntimeEnvironment.getApplication()).getBigBlueUser();
        // Both flags are set beforehand so neither the tips dialog nor the favourite prompt shows;
        // the home clearing the postpone flag is the signal waited on below.
        user.setDataBoolean(BigBlueDatum.FAVORITE_PROMPT_POSTPONE, true);
        user.setDataBoolean(BigBlueDatum.TIPS_SHOWN, true);
        SignedOutActivity home = Robolectric.buildActivity(SignedOutActivity.class).setup().get();

        Legacy.await(() -> !user.getDataBoolean(BigBlueDatum.FAVORITE_PROMPT_POSTPONE));
        // With the visit ended, the wait timer is hidden and the check-in button is shown instead.
        assertFalse(home.findViewById(R.id.wait_timer).isShown());
        assertTrue(home.findViewById(R.id.check_in_button_blue).isShown());
        assertFalse(NetCheckInApp.getInstance().getGuest().isCheckedIn());
    }
}
