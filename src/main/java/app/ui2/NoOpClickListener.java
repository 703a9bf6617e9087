/*
 * A dialog click listener whose onClick does nothing for any button.
 */
package app.ui2;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
