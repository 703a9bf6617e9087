/*
 * Search entry shown while results load. Its header is the LoadingStatus singleton and its label
 * is null. isEnabled mirrors the selected flag. Equality and hashing are value-based over both
 * booleans, so two instances with the same flags are interchangeable.
 */
package app.search2;

import app.helpers.AppHelpers;
import com.obrolio.android.core.ui.util.Text;

public final class LoadingState extends SearchPresentation {
    public final boolean selected;
    public final boolean animateChanges;

    public LoadingState(boolean selected, boolean animateChanges) {
        this.selected = selected;
        this.animateChanges = animateChanges;
    }

    @Override
    public ContentBinder getHeader() {
        return LoadingStatus.instance;
    }

    @Override
    public AppHelpers getAction() {
        // The class is named in full because it shares its simple name with this class. A new
        // action object is built on every call from animateChanges.
        return new app.loading.LoadingState(this.animateChanges);
    }

    @Override
    public Text getLabel() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return this.selected;
    }

    @Override
    public boolean equals(Object object0) {
        if(this != object0) {
            if(object0 instanceof LoadingState) {
                return this.selected != ((LoadingState)object0).selected ? false : this.animateChanges == ((LoadingState)object0).animateChanges;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31·hash(selected) + hash(animateChanges), using the same two fields that equals
        // compares.
        return Boolean.hashCode(this.animateChanges) + Boolean.hashCode(this.selected) * 0x1F;
    }

    @Override
    public String toString() {
        return "Loading(isSelected=" + this.selected + ", shouldAnimateChanges=" + this.animateChanges + ")";
    }
}
