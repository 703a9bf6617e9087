/*
 * A UI event sent when the view stops, noting whether a configuration change caused the stop. It
 * compares and hashes by that flag only.
 */
package app.checkin8;

public final class ViewStopped extends UiEvent2 {
    public final boolean isChangingConfigurations;

    public ViewStopped(boolean isChangingConfigurations) {
        this.isChangingConfigurations = isChangingConfigurations;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewStopped)) {
            return false;
        }
        ViewStopped other = (ViewStopped) obj;
        // Equal exactly when both carry the same configuration-change flag.
        return this.isChangingConfigurations == other.isChangingConfigurations;
    }

    @Override
    public final int hashCode() {
        // Gives 1231 for true and 1237 for false, so equal events share a hash.
        return Boolean.hashCode(this.isChangingConfigurations);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.measurement.H2_2.n(new StringBuilder("ViewStopped(isChangingConfigurations="), this.isChangingConfigurations, ")");
    }
}
