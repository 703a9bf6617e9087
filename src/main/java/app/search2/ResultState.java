/*
 * Serves as the base for message states that give a title, a message and a loading-visibility
 * flag, and always report an empty item list.
 */
package app.search2;

import com.obrolio.android.core.ui.util.ResText;

import java.util.List;

public abstract class ResultState extends ContentBinder {

    public abstract ResText getTitle();

    public abstract ResText getMessage();

    public abstract boolean isLoadingVisible();

    @Override
    public final List<SearchPresentation> getItems() {
        return kotlin.collections.CollectionsKt.emptyList();
    }
}
