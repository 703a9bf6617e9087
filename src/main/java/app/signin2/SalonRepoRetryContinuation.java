/*
 * Resumption object for ConstraintsCollector.emit: s stores the incoming result, sets label's sign
 * bit while keeping its low bits, and re-enters emit with null and itself.
 */
package app.signin2;

public final class SalonRepoRetryContinuation extends Ec.c_2 {
   public int label;
   public Object result;
   public final ConstraintsCollector owner;

   public SalonRepoRetryContinuation(ConstraintsCollector owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // Flags the state machine as resumed.
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit((Object)null, this);
   }
}
