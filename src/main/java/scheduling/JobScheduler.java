/*
 * Immutable holder of the store, configuration and Android context a scheduler uses; the
 * constructor keeps each reference exactly as given.
 */
package scheduling;

import android.content.Context;

public final class JobScheduler {
    public final EventStore store;
    public final SchedulerConfig config;
    public final Context context;

    public JobScheduler(EventStore store, SchedulerConfig config, Context context) {
        this.store = store;
        this.config = config;
        this.context = context;
    }
}
