/*
 * Field-less ProfileUiEffect in which every instance equals every other, so hashCode returns one
 * fixed value built from the two constants that toString also prints.
 */
package app.signin2;

public final class ShowErrorDialog extends ProfileUiEffect {
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return other instanceof ShowErrorDialog;
      }
   }

   public int hashCode() {
      return Integer.hashCode(2131952301) * 31 + Integer.hashCode(2131952300);
   }

   public String toString() {
      return "ShowErrorDialog(titleRes=2131952301, messageRes=2131952300)";
   }
}
