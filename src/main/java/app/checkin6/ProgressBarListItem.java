/*
 * Abstract HomeItem for a stage progress bar: subclasses supply three indicators, three step
 * labels, a centre text and two tints, and all of them share one fixed label string.
 */
package app.checkin6;

import app.holder.ConstrainBinder;
import com.obrolio.android.core.ui.util.Text;
import app.helpers.AppHelpers;
import app.util4.UiHelpers;

public abstract class ProgressBarListItem extends HomeItem {
    @Override
    public final String label() {
        return "ProgressBarItem";
    }

    public abstract AppHelpers leadingIndicator();

    public abstract UiHelpers startItem();

    public abstract Text label3();

    public abstract AppHelpers centerIndicator();

    public abstract UiHelpers endItem();

    public abstract AppHelpers middleIndicator();

    public abstract UiHelpers trailingItem();

    public abstract ConstrainBinder startTint();

    public abstract ConstrainBinder endTint();
}
