/*
 * Checks the start-up path: the splash screen picks a home by whether a profile id is stored, and
 * the init service registers the device with a local back-end. Unlike the other tests, setUp takes
 * the application without registering a device, so registration is what is under test here. The
 * retry test stops the back-end and lets the service fail once. It then starts a new back-end and
 * advances the main looper ten seconds so the service tries again.
 */
package com.obrolio.android.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.obrolio.android.BigBlue;
import com.obrolio.android.BigBlueDatum;
import com.obrolio.android.BigBlueInitService;
import com.obrolio.android.BigBlueUser;
import com.obrolio.android.HomeActivity;
import com.obrolio.android.SignedOutActivity;
import com.obrolio.android.SplashActivity;

import java.time.Clock;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.BackendData;
import backend.LocalBackend;

/** L1: the splash routes to a home and the start service registers the device with the back-end. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Legacy.RetrofitInBackground.class, instrumentedPackages = "retrofit.")
public class StartTest {

    private LocalBackend backend;
    private BigBlue app;

    @Before
    public void setUp() throws Exception {
        backend = Legacy.backend();
        app = (BigBlue) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Intent splashRoute() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs the main-looper tasks due within one second, enough for the splash to route and
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(splash.get().isFinishing());
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void splashOpensSignedOutHomeAndStartServiceRegistersTheDevice() {
        assertEquals(SignedOutActivity.class.getName(), splashRoute().getComponent().getClassName());

        // The splash also started the init service; the shadow only records it, so the test builds
        // and starts it by hand.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BigBlueInitService.class.getName(), service.getComponent().getClassName());
        // Flags 0 and start id 1 drive a single onStartCommand.
        Robolectric.buildService(BigBlueInitService.class, service).create().startCommand(0, 1);
        Legacy.await(() -> app.getInitState().isCompleted());

        BigBlueUser user = app.getBigBlueUser();
        assertTrue(user.isDataStringSet(BigBlueDatum.DEVICE_TOKEN));
        int deviceObject = Integer.parseInt(user.getDataString(BigBlueDatum.DEVICE_OBJECT_ID));
        // The app instance id kept locally must equal the one the back-end holds for that device
        // object.
        assertEquals(user.getDataString(BigBlueDatum.APP_INSTANCE_ID),
                String.valueOf(backend.accounts().device(deviceObject).applicationInstanceId));
    }

    @Test
    public void splashOpensHomeWhenAProfileIsStored() {
        app.getBigBlueUser().setDataString(BigBlueDatum.PROFILE_ID, "5001");
        assertEquals(HomeActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test
    public void startRetriesAfterTenSecondsWhileTheBackEndIsDown() throws Exception {
        String url = backend.baseUrl();
        backend.stop();
        // Sets the stopped server's URL as LocalBackend.URL_PROPERTY, so the first attempt goes to
        // an address no longer listening.
        System.setProperty(LocalBackend.URL_PROPERTY, url);
        Robolectric.buildService(BigBlueInitService.class).create().startCommand(0, 1);
        // Waits for the activity log to record the first failure before checking that init is
        // still incomplete.
        Legacy.await(() -> app.getBigBlueUser().getDataString(BigBlueDatum.ACTIVITY_LOG).contains("Init Failure 1"));
        assertFalse(app.getInitState().isCompleted());

        backend = new LocalBackend(BackendData.load(), Clock.systemDefaultZone());
        backend.listen(0); // a port of its own (the old one may be another build's by now); the next try reads its address
        // Advancing the main looper ten seconds runs the scheduled retry, which reaches the new
        // server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Legacy.await(() -> app.getInitState().isCompleted());
        assertTrue(app.getBigBlueUser().isDataStringSet(BigBlueDatum.APP_INSTANCE_ID));
    }
}
