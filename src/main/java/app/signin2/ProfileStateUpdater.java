/*
 * Coroutine body that writes each received PersonalInfoEditFieldState into a MutableStateFlow. f
 * first calls q to build a fresh copy holding the incoming value, then runs that copy's s, which
 * stores the value as the flow's new state and returns Unit.
 */
package app.signin2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileStateUpdater extends Ec.j_2 implements Function2 {
   public Object value;
   public final kotlinx.coroutines.flow.MutableStateFlow state;

   public ProfileStateUpdater(kotlinx.coroutines.flow.MutableStateFlow state, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.state = state;
   }

   @Override
   public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation, Object value) {
      // A new object per call means the value held by this instance is never overwritten.
      ProfileStateUpdater updater = new ProfileStateUpdater(this.state, continuation);
      updater.value = value;
      return updater;
   }

   @Override
   public final Object f(Object newValue, Object continuation) {
      // The cast throws ClassCastException if the argument is not a PersonalInfoEditFieldState.
      PersonalInfoEditFieldState newState = (PersonalInfoEditFieldState) newValue;
      return ((ProfileStateUpdater) this.q((kotlin.coroutines.Continuation) continuation, newState)).s(Unit.INSTANCE);
   }

   @Override
   public final Object s(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      yc.q_2.b(result);
      PersonalInfoEditFieldState newState = (PersonalInfoEditFieldState) this.value;
      this.state.setValue(newState);
      return Unit.INSTANCE;
   }
}
