/*
 * Flow adapter that, when collected, hands the downstream collector wrapped in one of several
 * collector classes to the upstream flow. The integer given at construction picks both the wrapper
 * class and the code it is built with, and upstream is collected once per collect call through
 * that wrapper. Every branch then normalises the outcome the same way, so the caller sees either
 * the suspension marker or Unit. The router keeps no state beyond its two final fields.
 */
package app.signin2;

import account.ui.fragment.AccountFlowCollector;
import app.checkin7.CheckInFlowEmitter;
import app.checkin8.ActionStateFlowMapper;
import kotlin.Unit;

public final class SalonFlowRouter implements kotlinx.coroutines.flow.Flow {
   /**
    * Chooses the branch in collect; it is final, so every collect call on one router takes the
    * same branch.
    */
   public final int $PerformContext;
   /**
    * Source flow, collected afresh through the chosen wrapper on every collect call.
    */
   public final kotlinx.coroutines.flow.Flow $upstream;

   public SalonFlowRouter(kotlinx.coroutines.flow.Flow upstream, int performContext) {
      this.$PerformContext = performContext;
      this.$upstream = upstream;
   }

   /**
    * Returns either COROUTINE_SUSPENDED or Unit.INSTANCE; nothing is caught, so exceptions from
    * upstream or from a wrapper propagate unchanged to the caller.
    */
   @Override
   public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation completion) {
      // Each mode wraps the downstream collector in a different mapping collector.
      switch(this.$PerformContext) {
      // Cases 0 to 2 differ only in the code handed to AccountFlowCollector; the code stays paired
      // with its class, because case 8 passes the same 13 to CheckInFlowEmitter.
      case 0: {
         AccountFlowCollector mapper = new AccountFlowCollector(collector, 11);
         Object result = this.$upstream.collect(mapper, completion);
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         // A suspended upstream hands COROUTINE_SUSPENDED straight back so the caller waits for
         // resumption; any other result is reported as Unit.INSTANCE.
         if(result != suspended) {
            result = Unit.INSTANCE;
         }

         return result;
      }
      case 1: {
         AccountFlowCollector mapper = new AccountFlowCollector(collector, 13);
         Object result = this.$upstream.collect(mapper, completion);
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.INSTANCE;
         }

         return result;
      }
      case 2: {
         AccountFlowCollector mapper = new AccountFlowCollector(collector, 22);
         Object result = this.$upstream.collect(mapper, completion);
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.INSTANCE;
         }

         return result;
      }
      // Only cases 3 and 4 use Zc.x_2, with codes 3 and 7, so in case 4 the code does not match
      // the case number.
      case 3: {
         Zc.x_2 mapper = new Zc.x_2(collector, 3);
         Object result = this.$upstream.collect(mapper, completion);
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.INSTANCE;
         }

         return result;
      }
      case 4: {
         Zc.x_2 mapper = new Zc.x_2(collector, 7);
         Object result = this.$upstream.collect(mapper, completion);
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.INSTANCE;
         }

         return result;
      }
      // Cases 5 to 11 all use CheckInFlowEmitter; the codes run 16, 17, 18, 13, 20, 26, 27, so
      // they cannot be computed from the case number and must be edited one by one.
      case 5: {
         CheckInFlowEmitter emitter = new CheckInFlowEmitter(collector, 16);
         Object result = this.$upstream.collect(emitter, completion);
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.INSTANCE;
         }

         return result;
      }
      case 6: {
         CheckInFlowEmitter emitter = new CheckInFlowEmitter(collector, 17);
         Object result = this.$upstream.collect(emitter, completion);
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.INSTANCE;
         }

         return result;
      }
      case 7: {
         CheckInFlowEmitter emitter = new CheckInFlowEmitter(collector, 18);
         Object result = this.$upstream.collect(emitter, completion);
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.INSTANCE;
         }

         return result;
      }
      case 8: {
         CheckInFlowEmitter emitter = new CheckInFlowEmitter(collector, 13);
         Object result = this.$upstream.collect(emitter, completion);
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.INSTANCE;
         }

         return result;
      }
      case 9: {
         CheckInFlowEmitter emitter = new CheckInFlowEmitter(collector, 20);
         Object result = this.$upstream.collect(emitter, completion);
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.INSTANCE;
         }

         return result;
      }
      case 10: {
         CheckInFlowEmitter emitter = new CheckInFlowEmitter(collector, 26);
         Object result = this.$upstream.collect(emitter, completion);
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.INSTANCE;
         }

         return result;
      }
      case 11: {
         CheckInFlowEmitter emitter = new CheckInFlowEmitter(collector, 27);
         Object result = this.$upstream.collect(emitter, completion);
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.INSTANCE;
         }

         return result;
      }
      // Any value not listed, including negatives and anything from 12 up, lands here; for example
      // performContext 12 or -1 wraps the collector in ActionStateFlowMapper with code 5.
      default: {
         ActionStateFlowMapper mapper = new ActionStateFlowMapper(collector, 5);
         Object result = this.$upstream.collect(mapper, completion);
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.INSTANCE;
         }

         return result;
      }
      }
   }
}
