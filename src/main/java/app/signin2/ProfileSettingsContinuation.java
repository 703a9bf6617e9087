/*
 * Holds the saved state of a suspended ProfileRepository.emit call, storing each resumed value
 * before re-entering emit.
 */
package app.signin2;

import app.account.ProfileRepository;

public final class ProfileSettingsContinuation extends Ec.c_2 {
   public Object result;
   public int label;
   public final ProfileRepository this$0;

   public ProfileSettingsContinuation(ProfileRepository repository, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE makes label negative while keeping its lower 31 bits.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
