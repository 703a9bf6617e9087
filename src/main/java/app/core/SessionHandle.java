/*
 * Contract for a session that is bound to a SessionConfig and a tag set, started and stopped,
 * given a listener and a callback, and queried for title, priority, steps and state flags.
 */
package app.core;

import java.util.Set;

import session.SessionConfig;
import session.SessionListener;
import density.DensityHolder;
import common.TimedEvent;

public interface SessionHandle {
    boolean isActive();

    void setListener(SessionListener sessionListener);

    Set getTags();

    void bind(SessionConfig sessionConfig, Set set);

    void setName(String str);

    int getPriority();

    boolean isReady();

    TimedEvent[] getSteps();

    void start();

    void setCallback(DensityHolder densityHolder);

    String getTitle();

    void stop();

    boolean isEnabled();
}
