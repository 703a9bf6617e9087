/*
 * Flow that, on collect, wraps the downstream collector in an adapter chosen by type and collects
 * upstream through that adapter. Type 0 uses a v_2 with a Function2, and type 5 uses a
 * HomeCollector. The other cases use an A_2, each with its own number and transform class.
 * Upstream and transform are fixed at construction and read on each collect.
 */
package app.sheet;

import Zc.A_2;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import Zc.v_2;

import app.checkin8.CheckInViewModel;
import app.checkin8.CheckInViewModel2;
import app.checkin8.CheckInViewModel4;
import app.checkin8.ContactInfoViewModel;
import app.checkin8.HomeCollector;
import app.checkin8.HomeViewModel;
import app.checkin8.ReminderViewModel;
import app.checkin8.WaitListViewModel;

import app.splash.MainViewModel;

import app.switchmap.SalonTimeFormatTransformer;

import email.EmailTransformerHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetStateFlow implements kotlinx.coroutines.flow.Flow {
    /**
     * Selects the adapter in collect. Values 0 through 9 each have a case, and any other value,
     * including negatives, takes the default WaitListViewModel path.
     */
    public final int type;
    /**
     * Held as Object and cast only inside collect. A transform of the wrong class for type
     * therefore throws ClassCastException when collection starts, not at construction.
     */
    public final Object transform;
    public final kotlinx.coroutines.flow.Flow upstream;

    /**
     * Any type may be given here, but the transform must then match the class its case casts to,
     * for example a HomeViewModel for type 5.
     */
    public SheetStateFlow(StateFlow upstream2, Object transform2, int type2) {
        this.type = type2;
        this.upstream = upstream2;
        this.transform = transform2;
    }

    /**
     * Accepts any Flow and forces type 0, the one case that never casts upstream to StateFlow; the
     * function must also be an Ec.j_2, or the cast here throws.
     */
    public SheetStateFlow(kotlinx.coroutines.flow.Flow upstream2, Function2 function) {
        this.type = 0;
        this.upstream = upstream2;
        this.transform = (Ec.j_2) function;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        switch (this.type) {
            case 0:
                {
                    v_2 flowCollector = new v_2(collector, (Function2) (Ec.j_2) this.transform, 1);
                    // A new v_2 is built on each collect, so separate collections never share an
                    // adapter.
                    Object outcome = this.upstream.collect(flowCollector, continuation);
                    // If upstream suspended, its COROUTINE_SUSPENDED marker is passed back so the
                    // caller suspends too, and any other result becomes Unit. Every case follows
                    // this rule.
                    return outcome != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 1:
                {
                    // Example: type 1 builds A_2(collector, 9, transform as
                    // SalonTimeFormatTransformer); the other A_2 cases differ only in the number
                    // and the transform class.
                    A_2 mapping = new A_2(collector, 9, (SalonTimeFormatTransformer) this.transform);
                    Object outcome = ((StateFlow) this.upstream).collect(mapping, continuation);
                    return outcome != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 2:
                {
                    A_2 mapping = new A_2(collector, 10, (CheckInViewModel2) this.transform);
                    Object outcome = ((StateFlow) this.upstream).collect(mapping, continuation);
                    return outcome != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 3:
                {
                    A_2 mapping = new A_2(collector, 11, (CheckInViewModel4) this.transform);
                    Object outcome = ((StateFlow) this.upstream).collect(mapping, continuation);
                    return outcome != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 4:
                {
                    A_2 mapping = new A_2(collector, 12, (CheckInViewModel) this.transform);
                    Object outcome = ((StateFlow) this.upstream).collect(mapping, continuation);
                    return outcome != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 5:
                {
                    // The one case that uses HomeCollector instead of A_2, with a HomeViewModel
                    // transform.
                    HomeCollector homeCollector = new HomeCollector(collector, (HomeViewModel) this.transform, 1);
                    Object outcome = ((StateFlow) this.upstream).collect(homeCollector, continuation);
                    return outcome != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 6:
                {
                    A_2 mapping = new A_2(collector, 13, (ContactInfoViewModel) this.transform);
                    Object outcome = ((StateFlow) this.upstream).collect(mapping, continuation);
                    return outcome != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 7:
                {
                    A_2 mapping = new A_2(collector, 15, (ReminderViewModel) this.transform);
                    Object outcome = ((StateFlow) this.upstream).collect(mapping, continuation);
                    return outcome != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 8:
                {
                    A_2 mapping = new A_2(collector, 16, (MainViewModel) this.transform);
                    Object outcome = ((StateFlow) this.upstream).collect(mapping, continuation);
                    return outcome != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 9:
                {
                    A_2 mapping = new A_2(collector, 17, (EmailTransformerHolder) this.transform);
                    // Only this case treats upstream as a MutableStateFlow, so type 9 needs an upstream that
                    // is one.
                    Object outcome = ((MutableStateFlow) this.upstream).collect(mapping, continuation);
                    return outcome != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            default:
                {
                    // Reached for every type outside 0 to 9, so transform must be a
                    // WaitListViewModel.
                    A_2 mapping = new A_2(collector, 18, (WaitListViewModel) this.transform);
                    Object outcome = ((StateFlow) this.upstream).collect(mapping, continuation);
                    return outcome != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
        }
    }
}
