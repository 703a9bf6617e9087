/*
 * Singleton home-list header whose title and subtitle are fixed resource texts. Every
 * FirstTimeHeader equals every other and hashes to one constant. Its key is the inherited label
 * HomeHeaderItem, the same key ReturnUserHeader has.
 */
package app.checkin6;

import com.obrolio.android.core.ui.util.Text;

import com.obrolio.android.core.ui.util.ResText;

public final class FirstTimeHeader extends HomeHeaderCard {
    public static final ResText subtitleText = new ResText(2131951989);
    public static final ResText titleText = new ResText(2131951987);
    public static final FirstTimeHeader instance = new FirstTimeHeader();

    @Override
    public final Text title() {
        return titleText;
    }

    @Override
    public final Text subtitle() {
        return subtitleText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FirstTimeHeader)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, so equal instances always hash alike.
        return -1166716997;
    }

    @Override
    public final String toString() {
        return "FirstTime";
    }
}
