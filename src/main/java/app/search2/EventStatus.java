/*
 * Abstract ContentBinder; each subclass names the SearchEvent it corresponds to.
 */
package app.search2;

import app.salon.search.SearchEvent;

public abstract class EventStatus extends ContentBinder {
    public abstract SearchEvent getSearchEvent();
}
