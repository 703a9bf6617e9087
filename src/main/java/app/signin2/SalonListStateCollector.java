/*
 * Suspend lambda that turns each List it receives into a LegalAndPrivacyState and publishes it to
 * $target. f calls q to make a fresh instance holding the list in L$0, then runs s on it; s wraps
 * the list in LegalAndPrivacyContentState, wraps that in LegalAndPrivacyState and sets the result
 * on the flow.
 */
package app.signin2;

import account.profile.LegalAndPrivacyContentState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SalonListStateCollector extends Ec.j_2 implements Function2 {
   /**
    * List for one run, written by q on the new copy and read once by s.
    */
   public Object L$0;
   public final kotlinx.coroutines.flow.MutableStateFlow $target;

   public SalonListStateCollector(kotlinx.coroutines.flow.MutableStateFlow target, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.$target = target;
   }

   @Override
   public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation completion, Object value) {
      SalonListStateCollector collector = new SalonListStateCollector(this.$target, completion);
      collector.L$0 = value;
      return collector;
   }

   @Override
   public final Object f(Object value, Object completion) {
      List items = (List)value;
      return ((SalonListStateCollector)this.q((kotlin.coroutines.Continuation)completion, items)).s(Unit.INSTANCE);
   }

   @Override
   public final Object s(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      yc.q_2.b(result);
      List items = (List)this.L$0;
      // An empty list is not skipped: it still yields a new state, which is published like any
      // other.
      LegalAndPrivacyContentState content = new LegalAndPrivacyContentState(items);
      LegalAndPrivacyState state = new LegalAndPrivacyState(content);
      kotlinx.coroutines.flow.MutableStateFlow target = this.$target;
      target.setValue(state);
      return Unit.INSTANCE;
   }
}
