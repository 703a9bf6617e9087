/*
 * Suspend lambda that stores each AccountState it receives into the owning SettingsViewModel. f
 * hands the value to q, which builds a fresh instance tied to the same view model with the state
 * in L$0; s on that copy casts the slot and writes it through the view model's state$delegate.
 */
package app.signin2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SalonConfigStateCollector extends Ec.j_2 implements Function2 {
   public Object L$0;
   /**
    * Owning view model; every run writes into its state$delegate rather than into a flow passed in
    * separately.
    */
   public final SettingsViewModel this$0;

   public SalonConfigStateCollector(SettingsViewModel viewModel, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.this$0 = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation completion, Object value) {
      SalonConfigStateCollector collector = new SalonConfigStateCollector(this.this$0, completion);
      collector.L$0 = value;
      return collector;
   }

   @Override
   public final Object f(Object value, Object completion) {
      // The cast makes anything other than an AccountState fail here with ClassCastException
      // before any state is written.
      AccountState state = (AccountState)value;
      return ((SalonConfigStateCollector)this.q((kotlin.coroutines.Continuation)completion, state)).s(Unit.INSTANCE);
   }

   @Override
   public final Object s(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      yc.q_2.b(result);
      AccountState state = (AccountState)this.L$0;
      kotlin.reflect.KProperty[] properties = SettingsViewModel.$$delegatedProperties;
      this.this$0.state$delegate.setValue(state);
      return Unit.INSTANCE;
   }
}
