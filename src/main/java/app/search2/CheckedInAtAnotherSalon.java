/*
 * Singleton filter value for a check-in made at another salon. It is selectable, is labelled by a
 * fixed string resource, and equals any instance of its own class.
 */
package app.search2;

import com.obrolio.android.core.ui.util.ResText;

import com.obrolio.android.core.ui.util.Text;

public final class CheckedInAtAnotherSalon extends LabelledFilter {
    public static final CheckedInAtAnotherSalon instance = new CheckedInAtAnotherSalon();

    @Override
    public Text getLabel() {
        return new ResText(2131952449);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean equals(Object object0) {
        return this == object0 || (object0 instanceof CheckedInAtAnotherSalon);
    }

    @Override
    public int hashCode() {
        return 879445334;
    }

    @Override
    public String toString() {
        return "CheckedInAtAnotherSalon";
    }
}
