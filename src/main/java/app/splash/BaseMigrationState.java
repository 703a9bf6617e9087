package app.splash;

/**
 * Adds no members to SplashState; subclasses share only the type.
 */
public abstract class BaseMigrationState extends SplashState {
}
