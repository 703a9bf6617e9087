/*
 * Drives the framework check-in flow against the salons back-end that Legacy opens. A salon is
 * fetched with FetchSalonsTask and kept on NetCheckInApp as the chosen one; then the CheckIn
 * activity is filled and submitted. The outcome is read from the back-end's queue for the salon
 * and from the app's guest state. The status screen CheckInConfirmation then removes the name
 * through its dialog. Legacy.settle and Legacy.await wait for background work. Because
 * NetCheckInApp holds the chosen salon and the guest, each test sets them before building
 * activities.
 */
package com.mellania.obrolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;


import com.mellania.obrolio.activities.Cancelled;
import com.mellania.obrolio.activities.CheckIn;
import com.mellania.obrolio.activities.CheckInConfirmation;
import com.mellania.obrolio.object.Salon;
import com.mellania.obrolio.services.AbstractServerTask;
import com.mellania.obrolio.services.FetchSalonsTask;
import com.mellania.obrolio.activities.SalonMap;
import com.obrolio.android.HomeActivity;
import com.obrolio.android.SignedOutActivity;
import com.obrolio.android.WebViewActivity;
import com.obrolio.android.legacy.Legacy;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendData;
import backend.LocalBackend;
import backend.Queues;

/** L5: the framework's check-in form and the status screen's "remove my name". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Legacy.RetrofitInBackground.class, instrumentedPackages = "retrofit.")
public class CheckInTest {

    /** Two stylists and three walk-ins at noon: whoever checks in waits in line. */
    private static final String SALON = "1104";

    /**
     * Opened before and stopped after each test.
     */
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = Legacy.openSalonsBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** What a tap on the salon's pin does first: the framework's salon request, the salon kept as the chosen one. */
    private void chooseSalonOnMap() throws Exception {
        // The fetch is centred on the salon's own coordinates and names only this salon number.
        BackendData.Salon s = backend.data().salon(SALON);
        FetchSalonsTask fetch = new FetchSalonsTask();
        fetch.execute(AbstractServerTask.fetchSalons(s.lat, s.lng, 0, List.of(SALON)));
        // settle lets the task finish before get reads its result.
        Legacy.settle();
        Salon[] salons = fetch.get().getResult();
        // Only the salon with a matching number is kept; if none matches, the chosen salon stays
        // as it was.
        for (Salon salon : salons) if (salon.getSalonNumber().equals(SALON)) NetCheckInApp.getInstance().setSalon(salon);
    }

    private CheckIn fillForm(String name, String phone, int plusTaps) throws Exception {
        chooseSalonOnMap();
        // setup runs the whole start-up lifecycle at once, so the salon is chosen before the
        // activity is built.
        CheckIn form = Robolectric.buildActivity(CheckIn.class).setup().get();
        ((EditText) form.findViewById(R.id.checkinentryname)).setText(name);
        ((EditText) form.findViewById(R.id.checkinentryphone)).setText(phone);
        // Each call counts as one tap on the plus; the view argument is null.
        for (int i = 0; i < plusTaps; i++) form.addGuest(null);
        return form;
    }

    /**
     * Reads the live waiting list from the back-end's queues, not from the app.
     */
    private List<Queues.Entry> waiting() {
        return backend.queues().waiting(backend.data().salon(SALON));
    }

    @Test
    public void checkInThenRemoveMyName() throws Exception {
        // Six taps show five guests, so five is where the count stops.
        CheckIn form = fillForm("Pat Example", "6125550199", 6);
        assertEquals("5", ((TextView) form.findViewById(R.id.checkinentryguests)).getText().toString());
        form.findViewById(R.id.checkincheckin).performClick();
        // peek waits for the started activity without consuming it, leaving it for the assertion
        // below.
        Legacy.await(() -> shadowOf(form).peekNextStartedActivity() != null);

        assertEquals(HomeActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The newest entry in line is taken as this check-in.
        Queues.Entry entry = waiting().get(waiting().size() - 1);
        assertEquals("Pat Example", entry.name);
        assertEquals("6125550199", entry.phone);
        assertEquals(5, entry.guests);
        assertTrue(NetCheckInApp.getInstance().getGuest().isCheckedInToSalon(SALON));

        // The status screen is opened with showCancel set; its done button brings up the remove
        // dialog, which the positive button confirms.
        Intent status = new Intent(RuntimeEnvironment.getApplication(), CheckInConfirmation.class).putExtra("showCancel", true);
        Activity confirmation = Robolectric.buildActivity(CheckInConfirmation.class, status).setup().get();
        confirmation.findViewById(R.id.doneButton).performClick();
        AlertDialog remove = (AlertDialog) ShadowDialog.getLatestDialog();
        remove.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the screen to finish lets the removal's round trip complete before the queue
        // is checked.
        Legacy.await(confirmation::isFinishing);

        assertEquals(Cancelled.class.getName(), shadowOf(confirmation).getNextStartedActivity().getComponent().getClassName());
        assertTrue(waiting().stream().noneMatch(e -> e.name.equals("Pat Example")));
        assertFalse(NetCheckInApp.getInstance().getGuest().isCheckedIn());
    }

    @Test
    public void checkingInFromTheHomeOpensTheTextMePageForThatCheckIn() throws Exception {
        // The home is kept as a controller so it can be paused, stopped and later restarted, as if
        // the user left and came back.
        ActivityController<SignedOutActivity> home = Robolectric.buildActivity(SignedOutActivity.class).setup();
        home.get().findViewById(com.obrolio.android.R.id.check_in_button_blue).performClick();
        assertEquals(SalonMap.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        home.pause().stop();

        CheckIn form = fillForm("Sam Guest", "6125550123", 0);
        form.findViewById(R.id.checkincheckin).performClick();
        Legacy.await(() -> shadowOf(form).getNextStartedActivity() != null);
        // The id the back-end gave the new entry; the page URL must carry it.
        long customer = waiting().get(waiting().size() - 1).id;

        // Returning to the home after the check-in makes it open the web page for that check-in.
        home.restart().start().resume();
        Legacy.await(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
        Intent page = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getParcelableExtra(WebViewActivity.WEBVIEW_URI_KEY).toString();
        // The "&" after the id stops a longer id with the same leading digits from matching.
        assertTrue(url, url.contains("checkin_id=" + customer + "&") && url.contains("salonnumber=" + SALON));
    }

    @Test
    public void formKeepsToWhatTheServerTakes() throws Exception {
        // With an empty name and a short phone, the check-in button starts disabled.
        CheckIn form = fillForm("", "612555", 0);
        assertFalse(form.findViewById(R.id.checkincheckin).isEnabled());
        EditText name = form.findViewById(R.id.checkinentryname);
        // The field drops the angle brackets and the exclamation mark as they are typed, leaving
        // letters and the space.
        name.setText("Pat <Example>!");
        assertEquals("Pat Example", name.getText().toString());
        form.subtractGuest(null);
        assertEquals("1", ((TextView) form.findViewById(R.id.checkinentryguests)).getText().toString());

        // The short phone is refused with the phone_invalid text as a toast, and no entry with the
        // typed name joins the line.
        form.findViewById(R.id.checkincheckin).performClick();
        Legacy.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(form.getString(R.string.phone_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(waiting().stream().noneMatch(e -> e.name.equals("Pat Example")));
    }

    @Test
    public void removingANameThatIsNotInLineKeepsTheCheckIn() throws Exception {
        chooseSalonOnMap();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The guest gets a name and phone that no entry in the salon's line carries, and is then
        // marked checked in to the salon.
        NetCheckInApp.getInstance().initialize(host);
        NetCheckInApp.getInstance().getGuest().setName("Nobody Here");
        NetCheckInApp.getInstance().getGuest().setPhone("6125550100");
        NetCheckInApp.getInstance().getGuest().checkin(SALON, "US", 20);

        Intent status = new Intent(host, CheckInConfirmation.class).putExtra("showCancel", true);
        Activity confirmation = Robolectric.buildActivity(CheckInConfirmation.class, status).setup().get();
        confirmation.findViewById(R.id.doneButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Legacy.await(() -> ShadowToast.getLatestToast() != null);

        // Removing a name that is not in line is refused with this toast; the status screen stays
        // open and the check-in is kept.
        assertEquals("Your name is not on this salon's wait list", ShadowToast.getTextOfLatestToast());
        assertFalse(confirmation.isFinishing());
        assertTrue(NetCheckInApp.getInstance().getGuest().isCheckedInToSalon(SALON));
    }
}
