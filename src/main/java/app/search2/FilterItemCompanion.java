package app.search2;

/**
 * Has no members and is used only as the type of FilterItem.Companion.
 */
public final class FilterItemCompanion {}
