/*
 * Makes onSkip a final no-op, so subclasses supply only onTick.
 */
package app.lifecycle;

public abstract class TickListenerBase implements TickListener {
    @Override
    public final void onSkip(long lastTick) {
    }
}
