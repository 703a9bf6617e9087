/*
 * Tests of the maintenance gate the signed-out home runs on start, comparing the back-end's
 * required and recommended versions with the app's version 5.0.0. Each test edits the back-end's
 * maintenance data in place before building the home, so the home's request is answered with the
 * edited values.
 */
package com.obrolio.android.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.obrolio.android.SignedOutActivity;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendData;
import backend.LocalBackend;

/** L1's gate: the maintenance info the homes ask for, against the app's version 5.0.0. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Legacy.RetrofitInBackground.class, instrumentedPackages = "retrofit.")
public class MaintenanceTest {

    private LocalBackend backend;
    /**
     * This is the back-end's own data object, so changes made to it show up in the answers without
     * a restart.
     */
    private BackendData.Maintenance maintenance;

    @Before
    public void setUp() throws Exception {
        backend = Legacy.backend();
        Legacy.registerDevice();
        maintenance = backend.data().maintenance;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aNewerRequiredVersionHoldsTheAppUntilTheStore() {
        // Compared part by part with 5.0.0, the third part 10 is above 0, so this version counts
        // as newer.
        maintenance.requiredVersion = "5.0.10";
        Activity home = Robolectric.buildActivity(SignedOutActivity.class).setup().get();
        Dialog required = Legacy.awaitDialogSaying("New Version Required");
        // Not cancelable, so the dialog cannot be dismissed without choosing its button.
        assertFalse(shadowOf(required).isCancelable());

        Legacy.tap(required, DialogInterface.BUTTON_POSITIVE);
        // The positive button opens the store listing and finishes the home.
        assertEquals("market://details?id=com.obrolio.android", shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(home.isFinishing());
    }

    @Test
    public void anOlderRequiredVersionPassesAndALockingNoticeInItsWindowCloses() {
        // 4.12.0 is below 5.0.0 and the recommended version equals the app's version, so no
        // version dialog is expected, as the loop below checks.
        maintenance.requiredVersion = "4.12.0";
        maintenance.recommendedVersion = "5.0.0";
        BackendData.MaintenanceMessage notice = maintenance.messages.get(0);
        notice.appLocked = true;
        // A window from one hour before now to one hour after, in UTC, keeps the notice visible
        // when the home asks; appLocked makes its button close the app.
        notice.visibleStartDate = LocalDateTime.now(ZoneOffset.UTC).minusHours(1).toString();
        notice.visibleEndDate = LocalDateTime.now(ZoneOffset.UTC).plusHours(1).toString();
        Activity home = Robolectric.buildActivity(SignedOutActivity.class).setup().get();

        Dialog locked = Legacy.awaitDialogSaying(notice.message);
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing() && Legacy.text(d).contains("New Version"));
        Legacy.tap(locked, DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }
}
