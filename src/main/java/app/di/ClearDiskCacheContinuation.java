/*
 * Coroutine body that takes the app, gets the object that com.bumptech.glide.b_2.a returns for it,
 * and calls clear() on an object reached through that object's fields. It must run off the main
 * thread. On the main thread it does no work and throws IllegalArgumentException instead.
 */
package app.di;

import continuation.Continuation;
import kotlinx.coroutines.CoroutineScope;
import suspension.CoroutineSingletons;
import suspend.SuspendBlock;
import result.ResultKt;
import imaging.ImageUtil;
import com.obrolio.android.ObroLioApp;

import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearDiskCacheContinuation extends SuspendBlock implements Function2 {
    public final ObroLioApp app;

    public ClearDiskCacheContinuation(ObroLioApp obroLioApp, Continuation continuation) {
        super(2, continuation);
        this.app = obroLioApp;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        // invoke makes a fresh copy through create and runs its body at once with Unit, so each
        // call starts from the same state and carries only the app.
        return ((ClearDiskCacheContinuation) create((Continuation) p2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ClearDiskCacheContinuation(this.app, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows first if obj carries a failure from the resumed step, so no clearing happens
        // after an error.
        ResultKt.throwOnFailure(obj);
        com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.a(this.app);
        char[] charTable = ImageUtil.charTable;
        // Loopers are compared by identity: any thread whose Looper is not the main one passes,
        // including a thread with no Looper at all (null).
        if (Looper.myLooper() != Looper.getMainLooper()) {
            glide.a.f.a().clear();
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("You must call this method on a background thread");
    }
}
