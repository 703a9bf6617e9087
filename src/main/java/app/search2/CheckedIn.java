/*
 * Singleton EventStatus for the checked-in state. Its title comes from a fixed string resource,
 * and it maps to the shared SearchEventLookup.instance. Any CheckedIn is equal to any other, with
 * a constant hash.
 */
package app.search2;

import com.obrolio.android.core.ui.util.ResText;

import app.salon.search.SearchEvent;
import searchmodel.SearchEventLookup;
import com.obrolio.android.core.ui.util.Text;

public final class CheckedIn extends EventStatus {
    public static final CheckedIn instance = new CheckedIn();

    @Override
    public Text getTitle() {
        return new ResText(2131952444);
    }

    @Override
    public SearchEvent getSearchEvent() {
        return SearchEventLookup.instance;
    }

    @Override
    public boolean equals(Object object0) {
        return this == object0 || (object0 instanceof CheckedIn);
    }

    @Override
    public int hashCode() {
        return -1224454622;
    }

    @Override
    public String toString() {
        return "CheckedIn";
    }
}
