/*
 * Confirmation dialog for signing out, with message, confirm and cancel labels taken from string
 * resources. All instances compare equal and share one fixed hash, and a shared instance built
 * with id 21 is exposed.
 */
package app.signin2;

import app.dialog.ConfirmationDialogBase;
import com.obrolio.android.core.ui.util.Text;
import com.obrolio.android.core.ui.util.ResText;

public final class SignOutConfirmationDialog extends ConfirmationDialogBase {
   /**
    * This is built before the static block sets the labels, which causes no harm because the
    * getters read the static fields only at call time.
    */
   public static final SignOutConfirmationDialog instance = new SignOutConfirmationDialog(21);
   public static final ResText positiveText;
   public static final ResText negativeText;
   public static final ResText tertiaryText;

   @Override
   public final ResText getMessageText() {
      // The message comes from tertiaryText, the third of the three resource labels.
      return tertiaryText;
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
      if (!(o instanceof SignOutConfirmationDialog)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 81777337;
   }

   @Override
   public final String toString() {
      return "SignOutConfirmationDialog";
   }

   public SignOutConfirmationDialog(int id) {
      super(id);
   }

   static {
      // All three labels are created once here and shared by every instance.
      positiveText = new ResText(2131951668);
      negativeText = new ResText(2131951665);
      tertiaryText = new ResText(2131951667);
   }
}
