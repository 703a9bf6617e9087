/*
 * Declares a parcelable snapshot that pairs SearchFilters with a SearchSheet of results.
 */
package app.search2;

import android.os.Parcelable;

public abstract class SearchSnapshot implements Parcelable {

    public abstract SearchFilters getFilters();

    public abstract SearchSheet getResults();
}
