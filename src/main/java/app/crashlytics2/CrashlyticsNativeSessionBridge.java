/*
 * Forwards native Crashlytics session queries to a delegate held in an AtomicReference. While no
 * delegate is stored, it answers with a no-op session or false. The constructor registers an f_2
 * callback on the provider. deferOpenSession hands a g7.f_2 action holding the session id, start
 * time and report to that same provider.
 */
package app.crashlytics2;

import android.util.Log;

import com.google.android.gms.internal.measurement.H2_2;

import java.util.concurrent.atomic.AtomicReference;

import k6.l;

import n4.f_2;

import app.util5.l0_2;

public final class CrashlyticsNativeSessionBridge {
    public static final NativeSession noOpSession = new NativeSession();
    /**
     * Starts empty. getSession, isReady and isSessionOpen each read it once per call, so a
     * delegate stored later takes effect from the next call.
     */
    public final AtomicReference<CrashlyticsNativeSessionBridge> delegate = new AtomicReference<>(null);
    public final l provider;

    public CrashlyticsNativeSessionBridge(l p) {
        this.provider = p;
        this.provider.a(new f_2(4, this));
    }

    public final NativeSession getSession(String sessionId) {
        CrashlyticsNativeSessionBridge bridge = this.delegate.get();
        if (bridge != null) {
            return bridge.getSession(sessionId);
        }
        return noOpSession;
    }

    public final boolean isReady() {
        CrashlyticsNativeSessionBridge bridge = this.delegate.get();
        return bridge != null && bridge.isReady();
    }

    public final boolean isSessionOpen(String sessionId) {
        CrashlyticsNativeSessionBridge bridge = this.delegate.get();
        return bridge != null && bridge.isSessionOpen(sessionId);
    }

    public final void deferOpenSession(String sessionId, long startedAt, l0_2 crashlyticsReport) {
        String message = H2_2.D("Deferring native open session: ", sessionId);
        // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is enabled
        // for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        g7.f_2 action = new g7.f_2(sessionId, startedAt, crashlyticsReport);
        this.provider.a(action);
    }
}
