package app.signin2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Per-value handler that copies each collected AccountState into the SettingsViewModel state
 * through state$delegate.
 */
public final class SalonConfigStateCollector extends Ec.j_2 implements Function2 {
   public Object L$0;
   public final SettingsViewModel this$0;

   public SalonConfigStateCollector(SettingsViewModel viewModel, Cc.a_2 completion) {
      super(2, completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Cc.a_2 q(Cc.a_2 completion, Object value) {
      // A new instance per value keeps L$0 separate for each invocation.
      SalonConfigStateCollector collector = new SalonConfigStateCollector(this.this$0, completion);
      collector.L$0 = value;
      return collector;
   }

   @Override
   public final Object f(Object value, Object completion) {
      // A value that is not an AccountState fails this cast.
      AccountState state = (AccountState)value;
      return ((SalonConfigStateCollector)this.q((Cc.a_2)completion, state)).s(Unit.a);
   }

   @Override
   public final Object s(Object result) {
      Dc.a_2 suspended = Dc.a_2.COROUTINE_SUSPENDED;
      yc.q_2.b(result);
      AccountState state = (AccountState)this.L$0;
      Tc.e_2[] properties = SettingsViewModel.$$delegatedProperties;
      this.this$0.state$delegate.setValue(state);
      return Unit.a;
   }
}
