/*
 * Tests of the haircut reminder screens with a signed-in user on a back-end whose salons are open.
 * setUp signs in after the device is registered, and each test reads the stored reminder back over
 * the back-end's HTTP API with the profile token that sign-in left. The tests also check the
 * reminder flags and week counts the app writes to its user store.
 */
package com.obrolio.android.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obrolio.android.BigBlueDatum;
import com.obrolio.android.BigBlueUser;
import com.obrolio.android.HomeActivity;
import com.obrolio.android.R;
import com.obrolio.android.ProfilePrefKey;
import com.obrolio.android.ProfilePreference;
import com.obrolio.android.ReminderEditActivity;
import com.obrolio.android.ReminderNewActivity;
import com.obrolio.android.ReminderSnoozeActivity;

import java.time.ZoneOffset;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.LocalBackend;

/** L7: a new haircut reminder, with the consent it needs, is stored on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Legacy.RetrofitInBackground.class, instrumentedPackages = "retrofit.")
public class ReminderTest {

    /**
     * Used both to sign in and to look up the profile under the "legacy|" prefix.
     */
    private static final String PAT = "pat.example@example.com";

    private LocalBackend backend;
    private BigBlueUser user;

    @Before
    public void setUp() throws Exception {
        backend = Legacy.openSalonsBackend();
        Legacy.registerDevice();
        user = Legacy.signedIn(backend, PAT, "Haircut#2024");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private JsonObject storedReminder() throws Exception {
        // A bearer GET for the reminder; the caller reads its "Result" object.
        return Legacy.call(backend, "GET", "bigblue/prod/cmp/reminder/get", user.getDataString(BigBlueDatum.PROFILE_TOKEN), null);
    }

    @Test
    public void consentThenEveryFiveWeeksIsStored() throws Exception {
        Activity screen = Robolectric.buildActivity(ReminderNewActivity.class).setup().get();
        screen.findViewById(R.id.remind_me_every_text_layout).performClick();
        Legacy.tap(DialogInterface.BUTTON_NEGATIVE); // "YES" to the reminder consent
        // The consent is stored as the string "True" in the profile's preferences on the back-end,
        // so the test waits for that value.
        Legacy.await(() -> "True".equals(backend.accounts().profile("legacy|" + PAT).preferences.get("PushNotificationHaircutReminder")));

        // With consent given, the same row now opens the week picker.
        screen.findViewById(R.id.remind_me_every_text_layout).performClick();
        Dialog picker = Legacy.awaitDialogWith(R.id.number_picker);
        NumberPicker weeks = picker.findViewById(R.id.number_picker);
        weeks.setValue(5); // as the wheel turned to 5 tells its listener
        // Setting the value does not call the listener, so the test calls it by hand with the old
        // value 3 and the new value 5.
        shadowOf(weeks).getOnValueChangeListener().onValueChange(weeks, 3, 5);
        Legacy.tap(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals("5 Weeks", ((TextView) screen.findViewById(R.id.number_of_weeks_text)).getText().toString());

        screen.findViewById(R.id.save_reminder_button).performClick();
        Legacy.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonObject reminder = storedReminder().getAsJsonObject("Result");
        // Five weeks are stored as 5 × 7 = 35 days.
        assertEquals(35, reminder.get("FrequencyDays").getAsInt());
        assertTrue(user.getDataBoolean(BigBlueDatum.REMINDER_IS_PENDING));
        assertEquals(5, user.getDataInt(BigBlueDatum.REMINDER_FREQUENCY_WEEKS));
    }

    @Test
    public void editingTheWeeksOfTheStoredReminderSavesThem() throws Exception {
        // The reminder is created with 21 days, which is 21 / 7 = 3 weeks, the text the edit
        // screen is expected to show.
        createReminder();
        // The reminder-notification preference is set to TRUE in the user store before the edit
        // screen reads it.
        user.setProfilePreference(ProfilePrefKey.REMINDER_NOTIFICATIONS, ProfilePreference.TRUE);
        Activity edit = Robolectric.buildActivity(ReminderEditActivity.class).setup().get();
        TextView weeksShown = edit.findViewById(R.id.number_of_weeks_text);
        Legacy.await(() -> weeksShown.getText().toString().equals("3 Weeks"));

        edit.findViewById(R.id.remind_me_every_text_layout).performClick();
        Dialog picker = Legacy.awaitDialogWith(R.id.number_picker);
        NumberPicker weeks = picker.findViewById(R.id.number_picker);
        weeks.setValue(6);
        shadowOf(weeks).getOnValueChangeListener().onValueChange(weeks, 3, 6);
        Legacy.tap(picker, DialogInterface.BUTTON_POSITIVE);
        edit.findViewById(R.id.save_reminder_button).performClick();

        Legacy.await(edit::isFinishing);
        // Six weeks become 6 × 7 = 42 days.
        assertEquals(42, storedReminder().getAsJsonObject("Result").get("FrequencyDays").getAsInt());
        assertEquals(6, user.getDataInt(BigBlueDatum.REMINDER_FREQUENCY_WEEKS));
    }

    @Test
    public void atTheNextVisitTheResetPromptMovesTheReminderOneFrequencyFromToday() throws Exception {
        createReminder();
        // The configured flag and a fresh check-in are set before the home opens, and the home
        // then shows the reset prompt; the flag is expected to be cleared afterward.
        user.setDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED, true);
        Legacy.checkedIn(backend, "1104", "Pat Example", "6125550199");
        Robolectric.buildActivity(HomeActivity.class).setup();

        Dialog reset = Legacy.awaitDialogWith(R.id.reminder_date_text);
        reset.findViewById(R.id.yes_button).performClick();
        Legacy.await(() -> user.getDataBoolean(BigBlueDatum.REMINDER_IS_PENDING));
        // The expected date is the back-end's fixed now, taken as a UTC date, plus the 21-day
        // frequency, not the scheduled date the reminder was created with.
        assertEquals(backend.queues().now().withZoneSameInstant(ZoneOffset.UTC).toLocalDate().plusDays(21).toString(),
                storedReminder().getAsJsonObject("Result").get("ScheduledReminderDate").getAsString());
        assertFalse(user.getDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED));
    }

    private void createReminder() throws Exception {
        // Stores a reminder directly on the back-end with a 21-day frequency, so a test need not
        // go through the new-reminder screen.
        Legacy.call(backend, "POST", "bigblue/prod/cmp/reminder/create", user.getDataString(BigBlueDatum.PROFILE_TOKEN),
                "{\"Reminder\":{\"FrequencyDays\":21,\"ReminderTime\":\"09:30\",\"ScheduledReminderDate\":\"2031-03-04\"}}");
    }

    @Test
    public void snoozeIsRefusedWithoutAReminderAndTakesTheChosenHoursWithOne() throws Exception {
        Activity snooze = Robolectric.buildActivity(ReminderSnoozeActivity.class).setup().get();
        // With no reminder on the server, saving a snooze brings a "not found" dialog and the
        // screen stays open.
        snooze.findViewById(R.id.save_reminder_button).performClick();
        Legacy.awaitDialogSaying("Haircut Reminder not found");
        assertFalse(snooze.isFinishing());

        createReminder();
        snooze.findViewById(R.id.snooze_layout).performClick();
        // The wheel's starting value of 72 hours is confirmed unchanged.
        Legacy.tap(Legacy.awaitDialogWith(R.id.number_picker), DialogInterface.BUTTON_POSITIVE); // OK, the wheel left on 72 hours
        snooze.findViewById(R.id.save_reminder_button).performClick();
        Legacy.await(snooze::isFinishing);
        JsonObject reminder = storedReminder().getAsJsonObject("Result");
        assertTrue(reminder.get("IsSnoozing").getAsBoolean());
        // The snooze hours come back as the string "72".
        assertEquals("72", reminder.get("SnoozeHours").getAsString());
        assertTrue(user.getDataBoolean(BigBlueDatum.REMINDER_SNOOZE_ACTIVE));
    }
}
