package com.obrolio.android.legacy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.mellania.obrolio.NetCheckInApp;
import com.mellania.obrolio.ObroLioFrameworkPrincipal;
import com.mellania.obrolio.services.AbstractServerTask;
import com.mellania.obrolio.object.Guest;
import com.obrolio.android.BigBlue;
import com.obrolio.android.BigBlueDatum;
import com.obrolio.android.BigBlueUser;
import com.obrolio.android.SalonFavorite;
import com.obrolio.android.BigBlueInitService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Accounts;
import backend.BackendData;
import backend.LocalBackend;
import backend.Queues;

/** What the older version's tests share: the local back-end, waiting for its answers, reading dialogs. */
public final class Legacy {

    private Legacy() {
    }

    /** The local back-end as the tests start it, after the check-in framework's process-wide state is cleared. */
    public static LocalBackend backend() throws Exception {
        newProcess();
        return LocalBackend.start(0);
    }

    /** The framework keeps its state in singletons made once a process; a test stands for a new process. */
    private static void newProcess() throws Exception {
        for (Class<?> type : new Class<?>[]{NetCheckInApp.class, ObroLioFrameworkPrincipal.class}) {
            Field instance = type.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        AbstractServerTask.urlBase = AbstractServerTask.LIVE_URL_BASE;
        queued.clear();
        ShadowPausedAsyncTask.overrideExecutor(BACKGROUND);
    }

    /** The local back-end on a clock fixed at a Wednesday noon in the salons' zone, when every salon but the closed one is open. */
    public static LocalBackend openSalonsBackend() throws Exception {
        newProcess();
        ZonedDateTime noon = ZonedDateTime.of(2030, 1, 9, 12, 0, 0, 0, ZoneId.of("America/Chicago"));
        LocalBackend backend = new LocalBackend(BackendData.load(), Clock.fixed(noon.toInstant(), noon.getZone()));
        backend.listen(0);
        return backend;
    }

    /**
     * Runs the app until the condition holds: its background work (Retrofit's calls and AsyncTasks, queued in
     * {@link #BACKGROUND} and run here in turn), every looper, then the clock 10 ms on for its delayed work.
     * Each check comes when nothing is left to run, so a test acts on a settled screen. Fails after 60 s of the app's clock.
     */
    public static void await(BooleanSupplier condition) {
        for (int turn = 0; ; turn++) {
            settle();
            if (condition.getAsBoolean()) return;
            if (turn == 6000) throw new AssertionError("timed out waiting; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
    }

    /** The app's background work, run by {@link #settle} on the test's thread in the order it was handed in. */
    private static final Queue<Runnable> queued = new ConcurrentLinkedQueue<>();
    public static final Executor BACKGROUND = queued::add;

    /** Runs what is due now until nothing is: the background loopers (an IntentService's), the main looper, the queued background work. */
    public static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (true) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper == Looper.getMainLooper() || !looper.getThread().isAlive()) continue;
                try {
                    shadowOf(looper).idle(); // waits until that looper's thread has run what is due
                } catch (IllegalStateException quitMeanwhile) {
                }
            }
            if (main.isIdle() && queued.isEmpty()) return;
            main.idle();
            for (Runnable work; (work = queued.poll()) != null; ) {
                String name = Thread.currentThread().getName(); // Retrofit names its thread after the call
                work.run();
                Thread.currentThread().setName(name);
            }
        }
    }

    /** Retrofit's calls go to {@link #BACKGROUND} instead of a thread pool of their own. */
    @Implements(className = "retrofit.Platform$Android", isInAndroidSdk = false)
    public static class RetrofitInBackground {
        @Implementation
        protected Executor defaultHttpExecutor() {
            return BACKGROUND;
        }
    }

    /** Runs the start service as Android would (device token, ensure, application update, silent sign-in) and waits for it. */
    public static BigBlue registerDevice() {
        BigBlue app = (BigBlue) RuntimeEnvironment.getApplication();
        Robolectric.buildService(BigBlueInitService.class).create().startCommand(0, 1);
        await(() -> app.getInitState().isCompleted());
        return app;
    }

    /** The dialog shown last, once one is showing. */
    public static Dialog awaitDialog() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE…) of the alert shown last, a platform or an AppCompat one. */
    public static void tap(int button) {
        tap(awaitDialog(), button);
    }

    public static void tap(Dialog d, int button) {
        if (d instanceof android.app.AlertDialog) ((android.app.AlertDialog) d).getButton(button).performClick();
        else ((androidx.appcompat.app.AlertDialog) d).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the alert hands the click on through its handler
    }

    /** The showing dialog that holds the view with this id, once there is one. */
    public static Dialog awaitDialogWith(int viewId) {
        return awaitDialog(d -> d.findViewById(viewId) != null);
    }

    /** The showing dialog whose text holds these words, once there is one. */
    public static Dialog awaitDialogSaying(String words) {
        return awaitDialog(d -> text(d).contains(words));
    }

    private static Dialog awaitDialog(Predicate<Dialog> wanted) {
        Dialog[] found = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && wanted.test(d)) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    /** A guest in the salon's line on the back-end, whom the framework remembers as checked in there two minutes ago. */
    public static Queues.Entry checkedIn(LocalBackend backend, String salon, String name, String phone) {
        Queues.Entry entry = backend.queues().checkIn(backend.data().salon(salon), name, phone, 1);
        NetCheckInApp.getInstance().initialize(Robolectric.buildActivity(Activity.class).setup().get());
        Guest guest = NetCheckInApp.getInstance().getGuest();
        guest.setName(name);
        guest.setPhone(phone);
        guest.setGuests(1);
        guest.checkin(salon, "US", 0);
        guest.setCheckInTime(System.currentTimeMillis() - 120000);
        NetCheckInApp.getInstance().saveGuest();
        return entry;
    }

    /** The state a sign-in leaves (profile token, id, name, favourites), for screens that need a signed-in user. */
    public static BigBlueUser signedIn(LocalBackend backend, String email, String password) {
        BigBlueUser user = ((BigBlue) RuntimeEnvironment.getApplication()).getBigBlueUser();
        user.setDataString(BigBlueDatum.PROFILE_TOKEN, (String) backend.accounts().authenticate(email, password).get("access_token"));
        Accounts.Profile profile = backend.accounts().profile("legacy|" + email);
        user.setDataString(BigBlueDatum.PROFILE_ID, String.valueOf(profile.profileId));
        user.setDataString(BigBlueDatum.FIRST_NAME, profile.firstName);
        List<SalonFavorite> favorites = new ArrayList<>();
        for (Accounts.Favorite f : profile.favorites) favorites.add(new SalonFavorite(f.salonNumber, f.order));
        user.setSalonFavorites(favorites);
        return user;
    }

    /** The JSON answer of a request to the local back-end (path under its root) with a bearer token, as a client of it reads it. */
    public static JsonObject call(LocalBackend backend, String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** All the text a view tree shows, joined by new lines. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    public static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    public static String text(Dialog dialog) {
        return text(dialog.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
