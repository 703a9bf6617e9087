/*
 * Empty abstract base class with no fields or methods.
 */
package app.checkin6;

public abstract class WaitItemBase {
}
