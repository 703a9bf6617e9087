/*
 * Turns a ContentBinder into a filter that may or may not be selectable and whose display label is
 * whatever the subclass getLabel returns.
 */
package app.search2;

import com.obrolio.android.core.ui.util.Text;

public abstract class LabelledFilter extends ContentBinder {

    public abstract boolean isSelectable();

    public abstract Text getLabel();

    @Override
    public final Text displayLabel() {
        return getLabel();
    }
}
