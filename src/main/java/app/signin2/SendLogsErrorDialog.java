/*
 * Confirmation dialog with confirm and cancel labels taken from string resources and no secondary
 * text. All instances compare equal, and a shared instance built with id 21 is exposed.
 */
package app.signin2;

import app.dialog.ConfirmationDialogBase;
import com.obrolio.android.core.ui.util.Text;
import com.obrolio.android.core.ui.util.ResText;

public final class SendLogsErrorDialog extends ConfirmationDialogBase {
   /**
    * This is created before the static block assigns the labels; the getters read them only when
    * called, so they see the assigned values.
    */
   public static final SendLogsErrorDialog instance = new SendLogsErrorDialog(21);
   public static final ResText positiveText;
   public static final ResText negativeText;

   @Override
   public final Text getSecondaryText() {
      return null;
   }

   @Override
   public final Text getCancelText() {
      return negativeText;
   }

   @Override
   public final Text getConfirmText() {
      return positiveText;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof SendLogsErrorDialog)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 704000644;
   }

   @Override
   public final String toString() {
      return "SendLogsErrorDialog";
   }

   public SendLogsErrorDialog(int id) {
      super(id);
   }

   static {
      // Both labels are created once in the static block and shared by every instance.
      positiveText = new ResText(2131951662);
      negativeText = new ResText(2131951661);
   }
}
