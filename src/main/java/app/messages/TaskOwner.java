/*
 * Base for task owners: it supplies a system clock, a volatile disabled switch that other threads
 * can see, and an error-reporting hook.
 */
package app.messages;

import java.time.Clock;

public abstract class TaskOwner {
    public final Clock clock = Clock.systemDefaultZone();
    public volatile boolean disabled;

    public abstract void reportError(Exception e, boolean fatal, boolean repeatable);
}
