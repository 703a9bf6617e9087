/*
 * Holds one int per LegacyCheckInState constant, giving each a fixed case number that does not
 * follow declaration order.
 */
package app.checkin.state;

// Maps LegacyCheckInState ordinals to switch case indexes.
public abstract class CheckInStateSwitchMap {
   public static final int[] $SwitchMap$app$checkin$state$LegacyCheckInState;

   static {
      // Sized from values().length so any ordinal is in range; all ten constants are assigned
      // below, so no slot stays 0.
      int[] is = new int[LegacyCheckInState.values().length];
      try {
         // Each try catches NoSuchFieldError, so a constant absent at run time leaves its slot 0
         // rather than failing class initialization.
         is[LegacyCheckInState.CANCELED_5.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         is[LegacyCheckInState.CANCELED_6.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         is[LegacyCheckInState.CANCELED_7.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         // RESOLVED has ordinal 0 but gets case 4, so the array maps 0 to 4.
         is[LegacyCheckInState.RESOLVED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         is[LegacyCheckInState.SERVICE_COMPLETED.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         is[LegacyCheckInState.STILL_WAITING_1.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         is[LegacyCheckInState.STILL_WAITING_2.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         is[LegacyCheckInState.STILL_WAITING_3.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         is[LegacyCheckInState.IN_SERVICE.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         is[LegacyCheckInState.SALON_NOT_RESPONDING.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$checkin$state$LegacyCheckInState = is;
   }
}
