/*
 * Suspend lambda that stores each ProfileItem it receives into the owning FavoritesViewModel. f
 * passes the value to q, which makes a new instance tied to the same view model with the item in
 * L$0; s on that copy casts the slot and writes it through the view model's state$delegate.
 */
package app.signin2;

import app.ui.screen.ProfileItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SalonStateCollector extends Ec.j_2 implements Function2 {
   public Object L$0;
   /**
    * Owning view model; each run writes into its state$delegate rather than into a flow passed in
    * separately.
    */
   public final FavoritesViewModel this$0;

   public SalonStateCollector(FavoritesViewModel viewModel, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.this$0 = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation completion, Object value) {
      SalonStateCollector collector = new SalonStateCollector(this.this$0, completion);
      collector.L$0 = value;
      return collector;
   }

   @Override
   public final Object f(Object value, Object completion) {
      // The cast makes anything other than a ProfileItem fail here with ClassCastException before
      // the view model is touched.
      ProfileItem item = (ProfileItem)value;
      return ((SalonStateCollector)this.q((kotlin.coroutines.Continuation)completion, item)).s(Unit.INSTANCE);
   }

   @Override
   public final Object s(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      yc.q_2.b(result);
      ProfileItem item = (ProfileItem)this.L$0;
      kotlin.reflect.KProperty[] properties = FavoritesViewModel.$$delegatedProperties;
      this.this$0.state$delegate.setValue(item);
      return Unit.INSTANCE;
   }
}
