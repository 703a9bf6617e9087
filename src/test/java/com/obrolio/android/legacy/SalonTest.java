/*
 * Tests of the salon screens: a host app opening the framework's map on a salon and tapping its
 * pin through to check-in, and a salon's info page with its details, dial and directions actions.
 * The map test finds the pin's screen point from the map's projection and sends a down and an up
 * touch there. Both tests run against a back-end whose clock keeps the salons open.
 */
package com.obrolio.android.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.mellania.obrolio.NetCheckInApp;
import com.mellania.obrolio.ObroLioFrameworkPrincipal;
import com.mellania.obrolio.activities.CheckIn;
import com.mellania.obrolio.activities.SalonMap;
import com.obrolio.android.R;
import com.obrolio.android.SalonInfoActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.LocalBackend;

/**
 * L4: the host opens the framework's map on a salon, whose pin a tap takes to the check-in form, and a salon's page
 * shows its details, dials it and gives directions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Legacy.RetrofitInBackground.class, instrumentedPackages = "retrofit.")
public class SalonTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = Legacy.openSalonsBackend();
        Legacy.registerDevice();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static Activity salonPage(String number) {
        // The page reads the salon to show from the "salonNumber" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalonInfoActivity.class).putExtra("salonNumber", number);
        return Robolectric.buildActivity(SalonInfoActivity.class, intent).setup().get();
    }

    @Test
    public void hostOpensTheMapOnASalonForItsCustomer() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent and the framework's state are checked below: the customer name, the favourite
        // list "1101" and the salon "1104" to center on.
        ObroLioFrameworkPrincipal.sharedInstance().showMapActivity(host, "Sam Guest", "6125550123", "900001", "", List.of("1101"), "1104");
        Intent map = shadowOf(host).getNextStartedActivity();
        assertEquals("1104", map.getStringExtra("salonNumberToCenterOnMap"));

        // The map screen is built from the very intent the host started, so it centers on the
        // salon named there.
        SalonMap screen = Robolectric.buildActivity(SalonMap.class, map).setup().get();
        assertFalse(screen.isFinishing());
        assertEquals("Sam Guest", NetCheckInApp.getInstance().getDefaultCustomerName());
        assertEquals(List.of("1101"), NetCheckInApp.getInstance().getMyObroLioSalonNumbers());

        // the salons found come as pins; a finger tap on the salon's pin opens the check-in form for it
        Legacy.await(() -> NetCheckInApp.getInstance().getSalons().getSalon("1104") != null);
        SupportMapFragment fragment = (SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map);
        PointF[] pin = new PointF[1];
        // The salon's coordinates are the same ones the directions link below carries; the
        // callback stores their screen point for the touches.
        fragment.getMapAsync(googleMap -> pin[0] = googleMap.getProjection().toScreenLocation(new LatLng(44.953, -93.09)));
        // A down followed by an up at the same point makes the map see a tap on the pin.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            fragment.requireView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, pin[0].x, pin[0].y, 0));
        }
        assertEquals(CheckIn.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The tap also makes the tapped salon the framework's current one.
        assertEquals("1104", NetCheckInApp.getInstance().getSalon().getSalonNumber());
    }

    @Test
    public void salonPageShowsTheSalonDialsItAndGivesDirections() {
        // The permission and telephony feature are granted so the phone row can act on this
        // device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        Activity page = salonPage("1104");
        TextView name = page.findViewById(R.id.salon_name_text);
        // The name and the first hours row arrive from the back-end's answers, so both are waited
        // for.
        Legacy.await(() -> name.getText().toString().equals("Capitol Square"));
        Legacy.await(() -> !((TextView) page.findViewById(R.id.hours_textview_0)).getText().toString().isEmpty());
        // The page's text is the failure message, so a missing address shows what was on screen.
        assertTrue(Legacy.text(page), Legacy.text(page).contains("30 Capitol Square"));

        page.findViewById(R.id.phone_number_layout).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:6515550104", dial.getDataString());

        page.findViewById(R.id.get_directions_layout).performClick();
        // Directions first ask in a dialog; its positive button opens the maps link.
        Legacy.tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals("http://maps.google.com/maps?q=44.953,-93.09", shadowOf(page).getNextStartedActivity().getDataString());
    }
}
