/*
 * An empty abstract base with no members; its subclasses share only the type.
 */
package app.splash;

public abstract class MigrationState {
}
