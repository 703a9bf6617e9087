/*
 * Holds the saved state of a suspended SignInActor.execute call for the delete flow, resumed
 * through s.
 */
package app.signin2;

public final class DeleteAccountRepositoryContinuation extends Ec.c_2 {
   public Object result;
   public int label;
   public final SignInActor this$0;

   public DeleteAccountRepositoryContinuation(SignInActor actor, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.this$0 = actor;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // Sets the sign bit, so label 1 becomes 0x80000001, then hands this object back to execute.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.execute(null, this);
   }
}
