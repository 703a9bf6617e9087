/*
 * Stateless account action exposed as one shared instance, where every SendLogsClicked equals
 * every other.
 */
package app.signin2;

public final class SendLogsClicked extends AccountAction {
   public static final SendLogsClicked instance = new SendLogsClicked();

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof SendLogsClicked)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // A fixed hash stays consistent with equals, since all instances are equal.
      return -2114564432;
   }

   @Override
   public final String toString() {
      return "SendLogsClicked";
   }
}
