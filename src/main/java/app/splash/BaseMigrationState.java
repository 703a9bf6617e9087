package app.splash;

/**
 * An action the activity's view model sends itself (results of its start-up work, messages and
 * deep links it receives); subclasses share only the type.
 */
public abstract class BaseMigrationState extends ActivityAction {
}
