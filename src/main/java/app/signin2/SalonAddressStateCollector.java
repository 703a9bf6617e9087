/*
 * Suspend lambda that pushes each DisplaySettingsState it receives into $target. f is the entry
 * point: it asks q for a fresh copy bound to the same target with the value stored in L$0, then
 * runs s on that copy, which casts L$0 back and sets it on the flow.
 */
package app.signin2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SalonAddressStateCollector extends Ec.j_2 implements Function2 {
   /**
    * Per-run argument slot, filled by q on the new copy before s runs; the instance f is called on
    * keeps its own slot unchanged.
    */
   public Object L$0;
   public final kotlinx.coroutines.flow.MutableStateFlow $target;

   public SalonAddressStateCollector(kotlinx.coroutines.flow.MutableStateFlow target, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.$target = target;
   }

   @Override
   public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation completion, Object value) {
      SalonAddressStateCollector collector = new SalonAddressStateCollector(this.$target, completion);
      collector.L$0 = value;
      return collector;
   }

   @Override
   public final Object f(Object value, Object completion) {
      DisplaySettingsState state = (DisplaySettingsState)value;
      return ((SalonAddressStateCollector)this.q((kotlin.coroutines.Continuation)completion, state)).s(Unit.INSTANCE);
   }

   @Override
   public final Object s(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      yc.q_2.b(result);
      DisplaySettingsState state = (DisplaySettingsState)this.L$0;
      // MutableStateFlow conflates equal values, so publishing a state equal to the current one
      // does not notify collectors again.
      this.$target.setValue(state);
      return Unit.INSTANCE;
   }
}
