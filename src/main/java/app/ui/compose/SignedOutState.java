/*
 * Singleton ConstrainBinder subtype with no fields. Equality accepts any instance of the class, so
 * the constant hash code keeps equals and hashCode consistent.
 */
package app.ui.compose;

import app.holder.ConstrainBinder;

public final class SignedOutState extends ConstrainBinder {
    public static final SignedOutState INSTANCE = new SignedOutState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignedOutState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1002131013;
    }

    public final String toString() {
        return "SignedOut";
    }
}
