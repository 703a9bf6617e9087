/*
 * Resumption object for MappingCollector.a: s saves the incoming result, sets the sign bit of
 * label without clearing its low bits, and calls a again with null and itself.
 */
package app.signin2;

import account.ui.fragment.MappingCollector;

public final class SalonHistoryContinuation extends Ec.c_2 {
   public int label;
   public Object result;
   public final MappingCollector owner;

   public SalonHistoryContinuation(MappingCollector owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // Flags the state machine as resumed.
      this.label |= Integer.MIN_VALUE;
      return this.owner.a((Object)null, this);
   }
}
