package app.messages;

import android.os.SystemClock;

/**
 * Base for owner-bound tasks that record their creation time on both the wall clock and the
 * elapsed-time clock. run calls onSkipped instead of execute while the owner is disabled. An
 * Exception thrown by execute goes to the owner's error reporter, followed by onSkipped.
 */
public abstract class TimedRunnable implements Runnable {
    public final TaskOwner owner;
    public final long createdAtMillis;
    public final long createdAtElapsed;
    public final boolean repeatable;

    public abstract void execute();

    public void onSkipped() { }

    public TimedRunnable(TaskOwner owner, boolean repeating) {
        this.owner = owner;
        // Fails with NullPointerException if the owner has no clock, even though the times are
        // read from System and SystemClock directly.
        owner.clock.getClass();
        this.createdAtMillis = System.currentTimeMillis();
        owner.clock.getClass();
        // elapsedRealtime counts from boot and does not jump with wall-clock changes, unlike
        // createdAtMillis.
        this.createdAtElapsed = SystemClock.elapsedRealtime();
        this.repeatable = repeating;
    }

    @Override
    public final void run() {
        if (owner.disabled) {
            onSkipped();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            // The repeatable flag is passed on to reportError. Only Exception is caught, so an
            // Error thrown by execute propagates without onSkipped.
            owner.reportError(e, false, repeatable);
            onSkipped();
        }
    }
}
