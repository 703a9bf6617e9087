package app.signin2;

import account.ui.fragment.MappingCollector;
import app.checkin7.CheckInFlowEmitter;
import app.checkin8.ActionStateFlowMapper;
import kotlin.Unit;

/**
 * Flow wrapper that collects $upstream through one wrapper object chosen by $PerformContext, then
 * forwards to the downstream collector.
 */
public final class SalonFlowRouter implements Zc.h {
   public final int $PerformContext;
   public final Zc.h0_2 $upstream;

   public SalonFlowRouter(Zc.h0_2 upstream, int performContext) {
      // Values 0 to 11 pick a fixed branch; any other value, including negatives, takes the
      // ActionStateFlowMapper branch.
      this.$PerformContext = performContext;
      this.$upstream = upstream;
   }

   @Override
   public final Object b(Zc.i_2 collector, Cc.a_2 completion) {
      // Each mode wraps the downstream collector in a different mapping collector.
      switch(this.$PerformContext) {
      // Cases 0 to 2 differ only in the code handed to MappingCollector; the code stays paired
      // with its class, because case 8 passes the same 13 to CheckInFlowEmitter.
      case 0: {
         MappingCollector mapper = new MappingCollector(collector, 11);
         Object result = this.$upstream.b(mapper, completion);
         Dc.a_2 suspended = Dc.a_2.COROUTINE_SUSPENDED;
         // A suspended upstream hands COROUTINE_SUSPENDED straight back so the caller waits for
         // resumption; any other result is reported as Unit.a.
         if(result != suspended) {
            result = Unit.a;
         }

         return result;
      }
      case 1: {
         MappingCollector mapper = new MappingCollector(collector, 13);
         Object result = this.$upstream.b(mapper, completion);
         Dc.a_2 suspended = Dc.a_2.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.a;
         }

         return result;
      }
      case 2: {
         MappingCollector mapper = new MappingCollector(collector, 22);
         Object result = this.$upstream.b(mapper, completion);
         Dc.a_2 suspended = Dc.a_2.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.a;
         }

         return result;
      }
      // Cases 3 and 4 differ only in the code given to the wrapper.
      case 3: {
         Zc.x_2 mapper = new Zc.x_2(collector, 3);
         Object result = this.$upstream.b(mapper, completion);
         Dc.a_2 suspended = Dc.a_2.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.a;
         }

         return result;
      }
      case 4: {
         Zc.x_2 mapper = new Zc.x_2(collector, 7);
         Object result = this.$upstream.b(mapper, completion);
         Dc.a_2 suspended = Dc.a_2.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.a;
         }

         return result;
      }
      // Cases 5 to 11 all use CheckInFlowEmitter and differ only in the code passed.
      case 5: {
         CheckInFlowEmitter emitter = new CheckInFlowEmitter(collector, 16);
         Object result = this.$upstream.b(emitter, completion);
         Dc.a_2 suspended = Dc.a_2.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.a;
         }

         return result;
      }
      case 6: {
         CheckInFlowEmitter emitter = new CheckInFlowEmitter(collector, 17);
         Object result = this.$upstream.b(emitter, completion);
         Dc.a_2 suspended = Dc.a_2.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.a;
         }

         return result;
      }
      case 7: {
         CheckInFlowEmitter emitter = new CheckInFlowEmitter(collector, 18);
         Object result = this.$upstream.b(emitter, completion);
         Dc.a_2 suspended = Dc.a_2.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.a;
         }

         return result;
      }
      case 8: {
         CheckInFlowEmitter emitter = new CheckInFlowEmitter(collector, 13);
         Object result = this.$upstream.b(emitter, completion);
         Dc.a_2 suspended = Dc.a_2.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.a;
         }

         return result;
      }
      case 9: {
         CheckInFlowEmitter emitter = new CheckInFlowEmitter(collector, 20);
         Object result = this.$upstream.b(emitter, completion);
         Dc.a_2 suspended = Dc.a_2.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.a;
         }

         return result;
      }
      case 10: {
         CheckInFlowEmitter emitter = new CheckInFlowEmitter(collector, 26);
         Object result = this.$upstream.b(emitter, completion);
         Dc.a_2 suspended = Dc.a_2.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.a;
         }

         return result;
      }
      case 11: {
         CheckInFlowEmitter emitter = new CheckInFlowEmitter(collector, 27);
         Object result = this.$upstream.b(emitter, completion);
         Dc.a_2 suspended = Dc.a_2.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.a;
         }

         return result;
      }
      // Any mode outside 0 to 11 still collects here instead of throwing.
      default: {
         ActionStateFlowMapper mapper = new ActionStateFlowMapper(collector, 5);
         Object result = this.$upstream.b(mapper, completion);
         Dc.a_2 suspended = Dc.a_2.COROUTINE_SUSPENDED;
         if(result != suspended) {
            result = Unit.a;
         }

         return result;
      }
      }
   }
}
