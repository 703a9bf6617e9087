/*
 * Fills, once at class load, the ordinal-indexed table that switches over Weekday use, numbering
 * MONDAY through SUNDAY as cases 1 to 7.
 */
package app.home.model2;

import calendar.Weekday;

// Maps Weekday ordinals to the case numbers used by switches over it
public abstract class WeekdaySwitchMap {
   public static final int[] $SwitchMap$calendar$Weekday;

   static {
      // The length follows Weekday.values(), so every ordinal is a valid index, and any slot never
      // written stays 0.
      int[] mapping = new int[Weekday.values().length];
      try {
         // A constant missing at run time raises NoSuchFieldError, which is caught per entry so
         // the other days still get their numbers.
         mapping[Weekday.MONDAY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Weekday.TUESDAY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Weekday.WEDNESDAY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Weekday.THURSDAY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Weekday.FRIDAY.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Weekday.SATURDAY.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Weekday.SUNDAY.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$calendar$Weekday = mapping;
   }
}
