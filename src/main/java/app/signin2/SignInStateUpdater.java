package app.signin2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that copies each emitted CommSettingsState into state.
 */
public final class SignInStateUpdater extends Ec.j_2 implements Function2 {
   public Object value;
   public final Zc.j0_2 state;

   public SignInStateUpdater(Zc.j0_2 state, Cc.a_2 continuation) {
      super(2, continuation);
      this.state = state;
   }

   @Override
   public final Cc.a_2 q(Cc.a_2 continuation, Object value) {
      SignInStateUpdater updater = new SignInStateUpdater(this.state, continuation);
      updater.value = value;
      return updater;
   }

   @Override
   public final Object f(Object newValue, Object continuation) {
      CommSettingsState newState = (CommSettingsState) newValue;
      return ((SignInStateUpdater) this.q((Cc.a_2) continuation, newState)).s(Unit.a);
   }

   @Override
   public final Object s(Object result) {
      Dc.a_2 suspended = Dc.a_2.COROUTINE_SUSPENDED;
      yc.q_2.b(result);
      CommSettingsState newState = (CommSettingsState) this.value;
      // Has no suspension point. The incoming value replaces whatever state held.
      this.state.setValue(newState);
      return Unit.a;
   }
}
