/*
 * Gives ARRIVED case 1 and WAITING case 2 in an array indexed by QueueStatus ordinal; any other
 * constants stay 0.
 */
package app.switchmap;

import app.queue.QueueStatus;

// Maps QueueStatus ordinals to switch case indexes.
public abstract class QueueStatusSwitchMap {
   public static final int[] $SwitchMap$app$queue$QueueStatus;

   static {
      int[] is = new int[QueueStatus.values().length];
      try {
         // A caught NoSuchFieldError leaves the slot 0.
         is[QueueStatus.ARRIVED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         is[QueueStatus.WAITING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$queue$QueueStatus = is;
   }
}
