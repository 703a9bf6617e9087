/*
 * Two callbacks taking a long: onSkip gets lastTick and onTick gets currentTick.
 */
package app.lifecycle;

public interface TickListener {
    void onSkip(long lastTick);

    void onTick(long currentTick);
}
