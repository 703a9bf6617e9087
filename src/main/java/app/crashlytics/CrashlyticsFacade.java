/*
 * Wraps a CrashlyticsCore to expose two operations: queueing a non-fatal exception report and
 * switching crash data collection on or off. recordException captures the time and calling thread,
 * then hands an ExceptionEvent to the crash handler's worker. setCollectionEnabled records the
 * choice in memory and in SharedPreferences under the settings monitor. It then keeps the
 * settings' task source in step with the result: completed while collection is enabled, replaced
 * by a new incomplete one once it is disabled.
 */
package app.crashlytics;

import android.content.SharedPreferences;
import android.util.Log;

import holder.ConsentStatusCompanion;

import tasks.TaskCompletionSource;

import jobs.ExceptionTask;

import core.CrashHandler;
import core.CrashSettings;
import core.CrashlyticsCore;
import core.ExceptionEvent;

public final class CrashlyticsFacade {
    public final CrashlyticsCore core;

    public CrashlyticsFacade(CrashlyticsCore crashlyticsCore) {
        this.core = crashlyticsCore;
    }

    public final void recordException(Exception exc) {
        if (exc == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", (Throwable) null);
            return;
        }
        CrashHandler crashHandler = this.core.crashHandler;
        Thread currentThread = Thread.currentThread();
        // Time and thread are captured here at the call, so the event describes when and where the
        // exception was reported, not when the worker runs it.
        ExceptionEvent exceptionEvent = new ExceptionEvent(crashHandler, System.currentTimeMillis(), exc, currentThread);
        ConsentStatusCompanion consentStatusCompanion = crashHandler.worker;
        consentStatusCompanion.submit(new ExceptionTask(4, exceptionEvent));
    }

    public final void setCollectionEnabled(boolean z) {
        CrashlyticsCore crashlyticsCore = this.core;
        Boolean valueOf = Boolean.valueOf(z);
        CrashSettings crashSettings = crashlyticsCore.settings;
        synchronized (crashSettings) {
            crashSettings.initialized = false;
            crashSettings.enabledOverride = valueOf;
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background.
            SharedPreferences.Editor edit = ((SharedPreferences) crashSettings.prefs).edit();
            edit.putBoolean("firebase_crashlytics_collection_enabled", z);
            edit.apply();
            synchronized (crashSettings.lock) {
                // taskCompleted stops the source from being completed twice. When collection turns
                // off, a completed source is swapped for a new one, so a later enable can complete
                // it again.
                if (crashSettings.isCollectionEnabled()) {
                    if (!crashSettings.taskCompleted) {
                        ((TaskCompletionSource) crashSettings.taskSource).d(null);
                        crashSettings.taskCompleted = true;
                    }
                } else if (crashSettings.taskCompleted) {
                    crashSettings.taskSource = new TaskCompletionSource();
                    crashSettings.taskCompleted = false;
                }
            }
        }
    }
}
