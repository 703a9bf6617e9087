/*
 * Enumerates ten legacy check-in states, each tagged with a wire name, and supplies a
 * kotlinx.serialization KSerializer for them. The static state includes an entries value built
 * from values(), a Companion and a lazily held serializer delegate.
 */
package app.checkin.state;

import com.obrolio.android.core.serializer.LegacyCheckInStateResponse$Companion;

import app.search2.DefaultValueProvider;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import yc.k;
import yc.l;

@hd.g_2
public enum LegacyCheckInState {
   @hd.f_2("Resolved")
   RESOLVED,
   @hd.f_2("StillWaiting1")
   STILL_WAITING_1,
   @hd.f_2("StillWaiting2")
   STILL_WAITING_2,
   @hd.f_2("StillWaiting3")
   STILL_WAITING_3,
   @hd.f_2("InService")
   IN_SERVICE,
   @hd.f_2("Canceled5")
   CANCELED_5,
   @hd.f_2("Canceled6")
   CANCELED_6,
   @hd.f_2("Canceled7")
   CANCELED_7,
   @hd.f_2("ServiceCompleted")
   SERVICE_COMPLETED,
   @hd.f_2("SalonNotResponding")
   SALON_NOT_RESPONDING;

   private static final Fc.a_2 entries = T4.d_2.z(values());

   @NotNull
   public static Fc.a_2 getEntries() {
      return entries;
   }

   @NotNull
   public static final LegacyCheckInStateResponse$Companion Companion = new LegacyCheckInStateResponse$Companion();
   @NotNull
   public static final kotlin.Lazy $cachedSerializer$delegate = k.b(l.PUBLICATION, new DefaultValueProvider(5));

   private static final KSerializer createSerializer() {
      // Pairs values() with the names array by position, so the names must keep the constants'
      // count and order: RESOLVED gets "Resolved" and SALON_NOT_RESPONDING gets
      // "SalonNotResponding". The annotations array likewise holds one null per constant.
      return ld.T.e(
         "com.obrolio.android.core.serializer.LegacyCheckInStateResponse",
         values(),
         new String[]{"Resolved", "StillWaiting1", "StillWaiting2", "StillWaiting3", "InService", "Canceled5", "Canceled6", "Canceled7", "ServiceCompleted", "SalonNotResponding"},
         new Annotation[][]{null, null, null, null, null, null, null, null, null, null}
      );
   }

   /**
    * Builds a new serializer through createSerializer on each call.
    */
   public static KSerializer serializer() {
      return createSerializer();
   }
}
