/*
 * Sets up app-wide services once per process in onCreate: the Facebook SDK and its data processing
 * options, then an asynchronous Urban Airship takeoff that registers a push notification listener
 * and an inbox listener that refreshes the home-screen widgets. It also holds state that
 * activities and fragments share: an InitState flag set, a Bundle of saved fragment state keyed by
 * tag, and a user and a logger created lazily on first request. The logger is built from the user,
 * and the user's first creation calls UAirship.shared(), so it relies on the takeoff started in
 * onCreate. initializeAppIfNeeded reads InitState to decide whether to start BigBlueInitService.
 */
package com.obrolio.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.Tracker;
import com.obrolio.android.ua.widget.RichPushWidgetProvider;
import com.urbanairship.UAirship;
import com.urbanairship.messagecenter.InboxListener;
import com.urbanairship.messagecenter.MessageCenter;
import com.urbanairship.push.NotificationActionButtonInfo;
import com.urbanairship.push.NotificationInfo;
import com.urbanairship.push.NotificationListener;

public class BigBlue extends Application {
    private Tracker tracker;
    private BigBlueUser bigBlueUser;
    private BigBlueLogger bigBlueLogger;
    /**
     * Created in onCreate, so getInitState returns null and initializeAppIfNeeded would fail if
     * either were reached before onCreate.
     */
    private InitState init;

    private int sdkVersion;

    /**
     * Lives as long as the process; putting a second Bundle under the same tag replaces the first.
     */
    private Bundle applicationSaveState = new Bundle();

    /**
     * The fields are boxed Booleans, so passing null to a setter makes the matching is-getter
     * throw a NullPointerException when it unboxes.
     */
    public class InitState {
        private Boolean running;
        private Boolean completed;
        private Boolean deep_link;
        private Boolean map_from_notification;

        private InitState() {
            // The chained assignment starts all four flags as false.
            running = completed = deep_link = map_from_notification = false;
        }

        public void setRunning(Boolean _running) { running = _running; }
        public boolean isRunning() { return running; }

        public void setCompleted(Boolean _completed) { completed = _completed; }
        public boolean isCompleted() { return completed; }

        public void setDeepLinkInitiated(Boolean _deep_link) { deep_link = _deep_link; }
        public boolean isDeepLinkInitiated() { return deep_link; }

        public void setMapFromNotification(Boolean _map_from_notification) { map_from_notification = _map_from_notification; }
        public boolean isMapFromNotification() { return map_from_notification; }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        sdkVersion = Build.VERSION.SDK_INT;

        init = new InitState();
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        // Turns on the Limited Data Use option; passing 0 for both country and state leaves
        // Facebook to work out the location itself.
        FacebookSdk.setDataProcessingOptions(new String[] { "LDU" }, 0, 0);
        AppEventsLogger.activateApp(this);

        /*
            START Urban Airship
         */
        Log.e("JMG", "will take off Big Blue");
        // takeOff returns at once; the callback runs later, once the airship is ready, so the push
        // and inbox setup below happens after onCreate may already have finished.
        UAirship.takeOff(this, new UAirship.OnReadyCallback() {
            @Override
            public void onAirshipReady(final UAirship airship) {
                airship.getPushManager()
                        .setNotificationListener(new NotificationListener() {
                            @Override
                            public void onNotificationDismissed(NotificationInfo notificationInfo) {
                                // Not implemented
                            }

                            @Override
                            public void onNotificationPosted(NotificationInfo notificationInfo) {
                                // Not implemented
                            }

                            // Returning false does not claim the open event, so the library keeps
                            // its default handling.
                            @Override
                            public boolean onNotificationOpened(NotificationInfo notificationInfo) {
                                // Not implemented
                                return false;
                            }

                            @Override
                            public boolean onNotificationForegroundAction(NotificationInfo notificationInfo, NotificationActionButtonInfo actionButtonInfo) { // Not implemented
                                return false;
                            }

                            @Override
                            public void onNotificationBackgroundAction(NotificationInfo notificationInfo, NotificationActionButtonInfo actionButtonInfo) {
                                // Not implemented
                            }
                        });

                // Runs on every process start, turning user notifications back on whatever they
                // were set to before.
                airship.getPushManager().setUserNotificationsEnabled(true);

                MessageCenter.shared().getInbox().addListener(new InboxListener() {
                    @Override
                    public void onInboxUpdated() {
                        // The application is passed as the Context for the widget refresh.
                        RichPushWidgetProvider.refreshAppWidgets(BigBlue.this);
                    }
                });
            }
        });

        /*
            END Urban Airship
         */

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityDestroyed(final Activity activity) {

            } // onActivityDestroyed()

            @Override
            public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {

            } // onActivityCreated()
        });

    }

    public void addApplicationSaveState(String fragmentTag, Bundle saveState) {
        applicationSaveState.putBundle(fragmentTag, saveState);
    }

    /**
     * Returns null for a tag that was never stored.
     */
    public Bundle getApplicationSaveState(String fragmentTag) {
        return applicationSaveState.getBundle(fragmentTag);
    }

    synchronized Tracker getSynchronizedTracker() {
        return null;
    }

    // Gets the default {@link Tracker} for this {@link BigBlue}.
    public Tracker getTracker() {
        return getSynchronizedTracker();
    }

    /**
     * Runs only on the first call in a process; each process start rewrites the four flags below,
     * whatever values were stored before.
     */
    public BigBlueUser getBigBlueUser() {
        if (bigBlueUser == null) {
            bigBlueUser = new BigBlueUser(this);

            bigBlueUser.setDataBoolean(BigBlueDatum.MESSAGING_ENABLE, true);
            bigBlueUser.setDataBoolean(BigBlueDatum.INITIALIZED, true);
            bigBlueUser.setDataBoolean(BigBlueDatum.OCI_LIVE_MODE, true);
            bigBlueUser.setDataBoolean(BigBlueDatum.ANY_PROMPT_DISPLAYED, false);

            // Starts the re-enable timer if the prompt was completed but no disable time was ever
            // stored.
            if (bigBlueUser.getDataBoolean(BigBlueDatum.RATING_PROMPT_COMPLETE)
                    && !bigBlueUser.isDataLongSet(BigBlueDatum.RATING_PROMPT_DISABLE_TIME)) {
                bigBlueUser.setDataLong(BigBlueDatum.RATING_PROMPT_DISABLE_TIME, System.currentTimeMillis());
            }

            // re-enable the rating prompt after about half a year (in milliseconds)
            if ((bigBlueUser.getDataBoolean(BigBlueDatum.RATING_PROMPT_DISABLE)
                    || bigBlueUser.getDataBoolean(BigBlueDatum.RATING_PROMPT_COMPLETE))
                    && (System.currentTimeMillis() - bigBlueUser.getDataLong(BigBlueDatum.RATING_PROMPT_DISABLE_TIME)) > 15778476000L
                    ) {
                // Example: a prompt completed 200 days ago gives about 17,280,000,000 ms elapsed,
                // which is more than 15,778,476,000 ms (about 182.6 days), so both flags are
                // cleared and the prompt can be shown again.
                bigBlueUser.setDataBoolean(BigBlueDatum.RATING_PROMPT_DISABLE, false);
                bigBlueUser.setDataBoolean(BigBlueDatum.RATING_PROMPT_COMPLETE, false);
            }

            // Reads back the messaging flag set above; this needs the airship started in onCreate.
            if (bigBlueUser.getDataBoolean(BigBlueDatum.MESSAGING_ENABLE)) {
                UAirship.shared().getPushManager().setUserNotificationsEnabled(true);
            }
        } // if
        return bigBlueUser;
    } // getBigBlueUser()

    public BigBlueLogger getBigBlueLogger() {
        if (bigBlueLogger == null) {
            // Building the logger calls getBigBlueUser, so the user's first-time setup, including
            // the push call, happens here if it has not happened yet.
            bigBlueLogger = new BigBlueLogger(this.getBigBlueUser());
        }
        return bigBlueLogger;
    }

    public InitState getInitState() { return init; }

    public void initializeAppIfNeeded() {
        // Only the two flags are checked; calling startService on a service that is already
        // running delivers another start command to it rather than creating a second instance.
        if (!init.isRunning() && !init.isCompleted()) {
            try {
                Intent intent = new Intent(this.getApplicationContext(), BigBlueInitService.class);
                this.startService(intent);
            } catch (Exception e) {
                // A failure to start the service is logged and swallowed, so the caller carries on
                // without initialization having begun.
                Log.e("JMG", "Exception trying to initializeAppIfNeeded: " + e.getLocalizedMessage());
            }
        }
    }

} // class BigBlue
