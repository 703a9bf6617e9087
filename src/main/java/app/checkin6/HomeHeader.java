/*
 * Base for home-list headers. It fixes the label, and so the key, to HomeHeaderItem for every
 * subclass, and defaults icon to Uninitialized.INSTANCE.
 */
package app.checkin6;

import app.qualalio.QualaLioState;
import app.qualalio.Uninitialized;

import com.obrolio.android.core.ui.util.Text;

public abstract class HomeHeader extends HomeItem {
    public abstract Text subtitle();

    public abstract Text title();

    @Override
    public final String label() {
        return "HomeHeaderItem";
    }

    public QualaLioState icon() {
        return Uninitialized.INSTANCE;
    }
}
