/*
 * Suspend lambda that copies each CompleteProfileState it receives into $target. f calls q to make
 * a new instance sharing the same flow with the state in L$0, then runs s on it, which casts the
 * slot back and sets it as the flow's value.
 */
package app.signin2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SalonDetailStateCollector extends Ec.j_2 implements Function2 {
   /**
    * Argument slot for one run; only q writes it, on the copy it creates, and s reads it.
    */
   public Object L$0;
   public final kotlinx.coroutines.flow.MutableStateFlow $target;

   public SalonDetailStateCollector(kotlinx.coroutines.flow.MutableStateFlow target, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.$target = target;
   }

   @Override
   public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation completion, Object value) {
      SalonDetailStateCollector collector = new SalonDetailStateCollector(this.$target, completion);
      collector.L$0 = value;
      return collector;
   }

   @Override
   public final Object f(Object value, Object completion) {
      CompleteProfileState state = (CompleteProfileState)value;
      return ((SalonDetailStateCollector)this.q((kotlin.coroutines.Continuation)completion, state)).s(Unit.INSTANCE);
   }

   @Override
   public final Object s(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      yc.q_2.b(result);
      CompleteProfileState state = (CompleteProfileState)this.L$0;
      // MutableStateFlow conflates equal values, so an unchanged profile state does not notify
      // collectors again.
      this.$target.setValue(state);
      return Unit.INSTANCE;
   }
}
