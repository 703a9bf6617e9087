/*
 * Abstract base with no members that marks its day-row subclasses as ListItem entries.
 */
package app.items;

import app.recycler.ListItem;

public abstract class DayRowBase implements ListItem {
}
