/*
 * Tests the older feedback form and the after-visit rating prompt against a local back-end with
 * open salons, reading what was sent from the back-end's recorded feedback maps. The form tests
 * fill the EditTexts and press send, then wait either for the next started activity or for a
 * validation dialog. The rating test signs in, checks in at a salon and starts Home, which then
 * shows the rating dialog.
 */
package com.obrolio.android.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.obrolio.android.BigBlue;
import com.obrolio.android.BigBlueDatum;
import com.obrolio.android.FeedbackActivity;
import com.obrolio.android.FeedbackSentActivity;
import com.obrolio.android.HomeActivity;
import com.obrolio.android.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.LocalBackend;

/** L8: feedback is sent from its form, and the rating prompt after a visit sends the stars. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Legacy.RetrofitInBackground.class, instrumentedPackages = "retrofit.")
public class FeedbackTest {

    private LocalBackend backend;
    private BigBlue app;

    @Before
    public void setUp() throws Exception {
        backend = Legacy.openSalonsBackend();
        // registerDevice returns the application object, whose user data the rating test sets and
        // reads back.
        app = Legacy.registerDevice();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void feedbackIsSentThenThanked() {
        Activity form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.email_text)).setText("sam@example.com");
        ((EditText) form.findViewById(R.id.salon_visited_text)).setText("Capitol Square");
        ((EditText) form.findViewById(R.id.comments_text)).setText("Quick and friendly.");
        form.findViewById(R.id.send_feedback_button).performClick();
        // Peeking leaves the intent queued, so getNextStartedActivity on the next line can still
        // take it.
        Legacy.await(() -> shadowOf(form).peekNextStartedActivity() != null);

        assertEquals(FeedbackSentActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The back-end keeps each feedback as a map keyed by field name, such as Comments and
        // SalonVisited.
        Map<String, Object> sent = backend.accounts().feedback.get(0);
        assertEquals("Quick and friendly.", sent.get("Comments"));
        assertEquals("Capitol Square", sent.get("SalonVisited"));
    }

    @Test
    public void feedbackNeedsAnEmailAddressThenAComment() {
        Activity form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.email_text)).setText("sam@example");
        ((EditText) form.findViewById(R.id.comments_text)).setText("Quick and friendly.");
        form.findViewById(R.id.send_feedback_button).performClick();
        // The email check runs first and turns down sam@example; that dialog is dismissed so that
        // the second attempt can show its own.
        Legacy.awaitDialogSaying("Please enter a valid email address").dismiss();

        ((EditText) form.findViewById(R.id.email_text)).setText("sam@example.com");
        ((EditText) form.findViewById(R.id.comments_text)).setText("");
        form.findViewById(R.id.send_feedback_button).performClick();
        // With a valid address and an empty comment the comment message shows, and neither attempt
        // leaves any feedback at the back-end.
        Legacy.awaitDialogSaying("Please enter a comment");
        assertTrue(backend.accounts().feedback.isEmpty());
    }

    @Test
    public void fiveStarsAfterAVisitAreSentAndOpenTheStore() {
        Legacy.signedIn(backend, "pat.example@example.com", "Haircut#2024");
        // REMINDER_PROMPT_DISABLE is set on the user before Home starts, as part of the setup
        // under which the rating dialog appears.
        app.getBigBlueUser().setDataBoolean(BigBlueDatum.REMINDER_PROMPT_DISABLE, true);
        Legacy.checkedIn(backend, "1104", "Pat Example", "6125550199"); // a favourite already: the rating comes next
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // Waits for a dialog that contains the fifth star, then presses that star and the continue
        // button, which sends the rating.
        Dialog rating = Legacy.awaitDialogWith(R.id.rating_star_5);
        rating.findViewById(R.id.rating_star_5).performClick();
        rating.findViewById(R.id.continue_rate_us_button).performClick();
        Legacy.await(() -> !backend.accounts().feedback.isEmpty());

        // The stars are sent as the string 5, and Home starts the store's details page for the
        // package.
        assertEquals("5", backend.accounts().feedback.get(0).get("Rating"));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.obrolio.android", store.getDataString());
        Legacy.await(() -> !rating.isShowing());
        // Once the dialog has closed, RATING_PROMPT_COMPLETE is set on the user.
        assertTrue(app.getBigBlueUser().getDataBoolean(BigBlueDatum.RATING_PROMPT_COMPLETE));
    }
}
