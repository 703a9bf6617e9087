/*
 * Abstract WaitState subtype that adds no members of its own.
 */
package app.checkin6;

public abstract class IdleWaitState extends WaitState {
}
