/*
 * Coroutine body that sets each received MigrationFailedState as the value of a MutableStateFlow.
 * f calls q to create a fresh copy holding the incoming value and the shared flow, then invokes s
 * on that copy, which writes the value and returns Unit.
 */
package app.signin2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignUpStateUpdater extends Ec.j_2 implements Function2 {
   public Object value;
   public final kotlinx.coroutines.flow.MutableStateFlow state;

   public SignUpStateUpdater(kotlinx.coroutines.flow.MutableStateFlow state, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.state = state;
   }

   @Override
   public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation, Object value) {
      // A separate object per call keeps this instance's own value field unchanged.
      SignUpStateUpdater updater = new SignUpStateUpdater(this.state, continuation);
      updater.value = value;
      return updater;
   }

   @Override
   public final Object f(Object newValue, Object continuation) {
      // Throws ClassCastException when the argument is not a MigrationFailedState.
      MigrationFailedState newState = (MigrationFailedState) newValue;
      return ((SignUpStateUpdater) this.q((kotlin.coroutines.Continuation) continuation, newState)).s(Unit.INSTANCE);
   }

   @Override
   public final Object s(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      yc.q_2.b(result);
      MigrationFailedState newState = (MigrationFailedState) this.value;
      this.state.setValue(newState);
      return Unit.INSTANCE;
   }
}
