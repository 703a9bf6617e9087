package app.checkin7;

import I7.EventDispatchAdapter;
import K7.SuspendingCollector;
import com.obrolio.android.home.ui.fragment.TaldaviaEntryFormFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.checkin8.CheckInViewModelHelper;

public final class TaldaviaEntryFormCollector extends Ec.j_2 implements Function2 {
    /**
     * Holds the coroutine scope handed to q, despite its name; s casts it back to kotlinx.coroutines.CoroutineScope.
     */
    public Object event;
    public final TaldaviaEntryFormFragment fragment;

    /**
     * The fragment is carried into every instance that q creates.
     */
    public TaldaviaEntryFormCollector(TaldaviaEntryFormFragment taldaviaEntryFormFragment0, kotlin.coroutines.Continuation continuation0) {
        super(2, continuation0);
        this.fragment = taldaviaEntryFormFragment0;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        kotlinx.coroutines.CoroutineScope coroutineScope0 = (kotlinx.coroutines.CoroutineScope)object0;
        return ((TaldaviaEntryFormCollector)this.q(((kotlin.coroutines.Continuation)object1), coroutineScope0)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation0, Object object0) {
        TaldaviaEntryFormCollector taldaviaEntryFormCollector0 = new TaldaviaEntryFormCollector(this.fragment, continuation0);
        // The scope argument is kept on the new instance so that s can start collecting in it.
        taldaviaEntryFormCollector0.event = object0;
        return taldaviaEntryFormCollector0;
    }

    @Override
    public final Object s(Object object0) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons0 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        yc.q_2.b(object0);
        kotlinx.coroutines.CoroutineScope coroutineScope0 = (kotlinx.coroutines.CoroutineScope)this.event;
        kotlinx.coroutines.flow.Flow stateFlow0 = ((CheckInViewModelHelper)this.fragment.getViewModelHelper()).events;
        // The name and descriptor identify handleEvent taking a TaldaviaEntryFormEvent and
        // returning void; keep them in step with that method.
        EventDispatchAdapter eventDispatchAdapter0 = new EventDispatchAdapter(2, this.fragment, TaldaviaEntryFormFragment.class, "handleEvent", "handleEvent(Lcom/obrolio/android/home/viewmodel/TaldaviaEntryFormEvent;)V", 4, 4);
        // Forwards every view model event to the fragment for as long as the scope lives
        Zc.W_2.p(new SuspendingCollector(stateFlow0, 23, eventDispatchAdapter0), coroutineScope0);
        return Unit.INSTANCE;
    }
}
