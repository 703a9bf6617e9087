package app.search2;

/**
 * Has no members and is used only as the type of SuspendableSource.Companion.
 */
public final class ApiServiceImpl {}
