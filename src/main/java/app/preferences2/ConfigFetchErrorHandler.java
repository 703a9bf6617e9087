/*
 * A two-argument suspend lambda that logs a failed remote config fetch under the tag
 * SessionConfigFetcher. invoke makes a new copy through q, which stores the first argument as the
 * message, and runs it at once. invokeSuspend rethrows a failed result; otherwise it logs the
 * message and returns Unit without suspending.
 */
package app.preferences2;

import android.util.Log;

import kotlin.coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import results.ResultKt;

public final class ConfigFetchErrorHandler extends SuspendLambda implements Function2 {
    public Object message;

    public ConfigFetchErrorHandler(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a String and the second a Continuation, or these casts throw
        // ClassCastException.
        return ((ConfigFetchErrorHandler) q((Continuation) obj2, (String) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation q(Continuation continuation, Object obj) {
        // Each call gets its own instance, so concurrent invocations never share a message.
        ConfigFetchErrorHandler configFetchErrorHandler = new ConfigFetchErrorHandler(2, continuation);
        configFetchErrorHandler.message = obj;
        return configFetchErrorHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.message));
        return Unit.INSTANCE;
    }
}
