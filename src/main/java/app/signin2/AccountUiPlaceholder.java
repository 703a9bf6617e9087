/*
 * Final class with no members beyond Java's implicit default constructor.
 */
package app.signin2;

public final class AccountUiPlaceholder {
}
