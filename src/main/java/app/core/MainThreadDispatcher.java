/*
 * Keeps one process-wide instance, built when the class first loads from a SalonRepository created
 * with argument 8 and the main Looper; its executor field holds that repository.
 */
package app.core;

import android.os.Looper;

import data.SalonRepository;

public final class MainThreadDispatcher {
    public static final MainThreadDispatcher instance;
    public final SalonRepository executor;

    static {
        SalonRepository salonRepository = new SalonRepository(8);
        Looper mainLooper = Looper.getMainLooper();
        instance = new MainThreadDispatcher(salonRepository, mainLooper);
    }

    public MainThreadDispatcher(SalonRepository salonRepository, Looper looper) {
        this.executor = salonRepository;
    }
}
