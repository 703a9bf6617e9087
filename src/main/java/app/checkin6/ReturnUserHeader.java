/*
 * Singleton home-list header whose title and subtitle are fixed resource texts. Every
 * ReturnUserHeader equals every other and hashes to one constant. Its key is the inherited label
 * HomeHeaderItem, the same key FirstTimeHeader has.
 */
package app.checkin6;

import com.obrolio.android.core.ui.util.Text;

import com.obrolio.android.core.ui.util.ResText;

public final class ReturnUserHeader extends HomeHeaderCard {
    public static final ResText subtitleText = new ResText(2131951983);
    public static final ResText titleText = new ResText(2131951988);
    public static final ReturnUserHeader instance = new ReturnUserHeader();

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
        if (!(other instanceof ReturnUserHeader)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, so equal instances always hash alike.
        return -299976003;
    }

    @Override
    public final String toString() {
        return "ReturnUser";
    }
}
