/*
 * Coroutine step that, once started, registers a listener on the held dialog so that cancelling
 * the dialog dispatches a dismissal action to the view model. invoke builds a fresh copy bound to
 * the given continuation through q and then runs s with Unit. s finishes in one pass without
 * suspending, so the listener is registered as soon as the coroutine starts.
 */
package app.ui;

import app.splash.AppNotificationsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l5.e_2;

/**
 * Coroutine body that attaches a [DialogCancelListener] to the dialog.
 */
public final class CancelListenerCoroutine extends Ec.j_2 implements Function2 {

    public final e_2 dialog;

    public final AppNotificationsViewModel viewModel;

    public CancelListenerCoroutine(e_2 dialog, AppNotificationsViewModel appNotificationsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.viewModel = appNotificationsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments are swapped when passed on: q takes the continuation first and the scope
        // second.
        return ((CancelListenerCoroutine) q((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation, Object obj) {
        return new CancelListenerCoroutine(this.dialog, this.viewModel, continuation);
    }

    @Override
    public final Object s(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        yc.q_2.b(obj);
        DialogCancelListener cancelListener = new DialogCancelListener(this.viewModel);
        this.dialog.setOnCancelListener(cancelListener);
        return Unit.INSTANCE;
    }
}
