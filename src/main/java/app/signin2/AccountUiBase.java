/*
 * Abstract base class with no members, so subtypes share only the type.
 */
package app.signin2;

public abstract class AccountUiBase {
}
