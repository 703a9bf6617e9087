// Stand-in for Airship's UAirship (push service host can't be had): in-memory channel, push, contact and named user.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.channel.NamedUser;
import com.urbanairship.contacts.Contact;
import com.urbanairship.images.ImageLoader;
import com.urbanairship.push.PushManager;
import java.util.ArrayList;
import java.util.List;

public class UAirship {

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    private static final Object LOCK = new Object();
    private static volatile UAirship sharedAirship;
    private static volatile boolean takingOff;
    private static Application application;
    private static final List<OnReadyCallback> pending = new ArrayList<>();

    private final AirshipConfigOptions airshipConfigOptions;
    private final AirshipChannel channel = new AirshipChannel();
    private final PushManager pushManager = new PushManager();
    private final Contact contact = new Contact();
    private final NamedUser namedUser = new NamedUser(contact);
    private volatile ImageLoader imageLoader;

    private UAirship(AirshipConfigOptions options) {
        this.airshipConfigOptions = options;
    }

    public static void takeOff(Application app) {
        takeOff(app, null, null);
    }

    public static void takeOff(Application app, OnReadyCallback callback) {
        takeOff(app, null, callback);
    }

    /**
     * Take-off finishes on the calling thread before this method returns, whereas the library
     * completes it on a background thread. Null options give empty builder defaults here, rather
     * than the settings the library reads from the app's Airship config file.
     */
    public static void takeOff(Application app, AirshipConfigOptions options, OnReadyCallback callback) {
        List<OnReadyCallback> ready;
        UAirship airship;
        synchronized (LOCK) {
            if (sharedAirship != null || takingOff) {
                if (callback != null) {
                    if (sharedAirship != null) {
                        callback.onAirshipReady(sharedAirship);
                    } else {
                        pending.add(callback);
                    }
                }
                return;
            }
            takingOff = true;
            application = app;
            airship = new UAirship(options != null ? options : AirshipConfigOptions.newBuilder().build());
            sharedAirship = airship;
            takingOff = false;
            ready = new ArrayList<>(pending);
            pending.clear();
            if (callback != null) {
                ready.add(callback);
            }
            LOCK.notifyAll();
        }
        // The channel is created once take-off is done, as the service would on first registration.
        airship.channel.create();
        // All ready callbacks run on the thread that called takeOff, outside the lock. In the
        // library, take-off callbacks run on its background take-off thread, and callbacks passed
        // to shared() run on the main thread.
        for (OnReadyCallback c : ready) {
            c.onAirshipReady(airship);
        }
    }

    /** Blocks until take-off is done. */
    public static UAirship shared() {
        synchronized (LOCK) {
            while (sharedAirship == null) {
                if (!takingOff) {
                    throw new IllegalStateException("Take off must be called before shared()");
                }
                try {
                    LOCK.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException(e);
                }
            }
            return sharedAirship;
        }
    }

    /** Runs the callback once take-off is done (now, if it already is). */
    public static void shared(OnReadyCallback callback) {
        UAirship airship;
        synchronized (LOCK) {
            airship = sharedAirship;
            if (airship == null) {
                pending.add(callback);
                return;
            }
        }
        // This callback runs on the caller's thread and nothing is returned. The library posts it
        // to the main thread and returns a handle that can cancel it.
        callback.onAirshipReady(airship);
    }

    public static boolean isFlying() {
        return sharedAirship != null;
    }

    public static boolean isTakingOff() {
        return takingOff;
    }

    public static Context getApplicationContext() {
        if (application == null) {
            throw new IllegalStateException("TakeOff must be called first.");
        }
        return application.getApplicationContext();
    }

    public static PackageInfo getPackageInfo() {
        if (application == null) {
            return null;
        }
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            UALog.w(e, "UAirship - Unable to get package info.");
            return null;
        }
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return airshipConfigOptions;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public Contact getContact() {
        return contact;
    }

    public NamedUser getNamedUser() {
        return namedUser;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
