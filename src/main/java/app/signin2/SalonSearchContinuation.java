/*
 * Resumption object for MappingCollector.a: s records the incoming result, sets label's sign bit
 * while leaving its low bits, and re-enters a with null and itself.
 */
package app.signin2;

import account.ui.fragment.MappingCollector;

public final class SalonSearchContinuation extends Ec.c_2 {
   public int label;
   public Object result;
   public final MappingCollector owner;

   public SalonSearchContinuation(MappingCollector owner, kotlin.coroutines.Continuation completion) {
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
