/*
 * Declares a search entry that offers a header binder, an AppHelpers action, a label and an
 * enabled flag.
 */
package app.search2;

import app.helpers.AppHelpers;
import com.obrolio.android.core.ui.util.Text;

public abstract class SearchPresentation {

    public abstract ContentBinder getHeader();

    public abstract AppHelpers getAction();

    public abstract Text getLabel();

    public abstract boolean isEnabled();
}
