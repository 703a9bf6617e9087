package app.signin2;

import account.profile.LegalAndPrivacyContentState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Per-value handler that wraps each collected List in a LegalAndPrivacyContentState, wraps that in
 * a LegalAndPrivacyState, and hands the result to $target.
 */
public final class SalonListStateCollector extends Ec.j_2 implements Function2 {
   public Object L$0;
   public final Zc.j0_2 $target;

   public SalonListStateCollector(Zc.j0_2 target, Cc.a_2 completion) {
      super(2, completion);
      this.$target = target;
   }

   @Override
   public final Cc.a_2 q(Cc.a_2 completion, Object value) {
      // A new instance per value keeps L$0 separate for each invocation.
      SalonListStateCollector collector = new SalonListStateCollector(this.$target, completion);
      collector.L$0 = value;
      return collector;
   }

   @Override
   public final Object f(Object value, Object completion) {
      // A value that is not a List fails this cast.
      List items = (List)value;
      return ((SalonListStateCollector)this.q((Cc.a_2)completion, items)).s(Unit.a);
   }

   @Override
   public final Object s(Object result) {
      Dc.a_2 suspended = Dc.a_2.COROUTINE_SUSPENDED;
      yc.q_2.b(result);
      List items = (List)this.L$0;
      LegalAndPrivacyContentState content = new LegalAndPrivacyContentState(items);
      LegalAndPrivacyState state = new LegalAndPrivacyState(content);
      Zc.j0_2 target = this.$target;
      // Written through i with a null first argument, unlike the sibling collectors that use
      // setValue.
      target.i((Object)null, state);
      return Unit.a;
   }
}
