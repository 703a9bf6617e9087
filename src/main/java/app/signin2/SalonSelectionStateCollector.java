/*
 * Suspend lambda that copies each PersonalInfoEditAddressState it receives into $target. f calls q
 * to build a fresh instance bound to the same flow with the state in L$0, then runs s on it, which
 * casts the slot back and sets it as the flow's value.
 */
package app.signin2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SalonSelectionStateCollector extends Ec.j_2 implements Function2 {
   /**
    * Holds the address state for one run; q fills it on the new copy so separate runs never share
    * it.
    */
   public Object L$0;
   public final kotlinx.coroutines.flow.MutableStateFlow $target;

   public SalonSelectionStateCollector(kotlinx.coroutines.flow.MutableStateFlow target, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.$target = target;
   }

   @Override
   public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation completion, Object value) {
      SalonSelectionStateCollector collector = new SalonSelectionStateCollector(this.$target, completion);
      collector.L$0 = value;
      return collector;
   }

   @Override
   public final Object f(Object value, Object completion) {
      PersonalInfoEditAddressState state = (PersonalInfoEditAddressState)value;
      return ((SalonSelectionStateCollector)this.q((kotlin.coroutines.Continuation)completion, state)).s(Unit.INSTANCE);
   }

   @Override
   public final Object s(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      yc.q_2.b(result);
      PersonalInfoEditAddressState state = (PersonalInfoEditAddressState)this.L$0;
      // Equal consecutive states are conflated by MutableStateFlow, so only real changes reach its
      // collectors.
      this.$target.setValue(state);
      return Unit.INSTANCE;
   }
}
