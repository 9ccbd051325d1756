package app.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import inject.InstanceProvider;
import scheduling.ContextModule;
import scheduling.ContextProvider;
import scheduling.EventStore;
import scheduling.JobScheduler;
import scheduling.SchedulerConfig;

@RunWith(RobolectricTestRunner.class)
public class AndroidJobsTest {
    /**
     * Answers only queries whose last path segment is the deep-link flag's name, returning one row
     * that holds "false". Every other name gets null, so those flags keep their defaults.
     */
    public static class FlagProvider extends ContentProvider {
        @Override
        public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (!AnalyticsFlags.RETRIEVE_DEEPLINK_FLAG.name.equals(uri.getLastPathSegment())) {
                return null;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
            cursor.addRow(new Object[]{"false"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void deepLinkFlagReadsTheConfigStore() {
        // With no provider registered, the query yields no row and the flag returns its default,
        // which this assertion shows is true.
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(AnalyticsFlags.RETRIEVE_DEEPLINK_FLAG.get(context));
        // Registering under the app.messages.config authority makes the stored "false" override
        // the default on the next read.
        Robolectric.setupContentProvider(FlagProvider.class, "app.messages.config");
        assertFalse(AnalyticsFlags.RETRIEVE_DEEPLINK_FLAG.get(context));
    }

    @Test
    public void timedRunnableRunsSkipsAndReports() {
        List<String> calls = new ArrayList<>();
        // Records each reported error as its message followed by the fatal and repeatable flags,
        // so the expected list checks all three values.
        TaskOwner owner = new TaskOwner() {
            @Override
            public void reportError(Exception e, boolean fatal, boolean repeatable) {
                calls.add(e.getMessage() + " " + fatal + " " + repeatable);
            }
        };
        // A one-element array lets the anonymous task see a change made after the task is created.
        boolean[] failing = {false};
        TimedRunnable task = new TimedRunnable(owner, true) {
            @Override
            public void execute() {
                if (failing[0]) {
                    throw new IllegalStateException("boom");
                }
                calls.add("execute");
            }

            @Override
            public void onSkipped() { calls.add("skipped"); }
        };
        // Three runs follow: a normal one, a failing one, and one with the owner disabled.
        task.run();
        failing[0] = true;
        task.run();
        owner.disabled = true;
        task.run();
        // Three runs produce four entries in this exact order, so changing when onSkipped fires
        // relative to reportError breaks this assertion.
        assertEquals(Arrays.asList("execute", "boom false true", "skipped", "skipped"), calls);
    }

    @Test
    public void schedulerProviderBuildsTheScheduler() {
        EventStore store = new EventStore() { };
        SchedulerConfig config = new SchedulerConfig();
        Context context = RuntimeEnvironment.getApplication();
        // These lambdas return the same objects every time, which lets assertSame confirm they
        // reach the scheduler unchanged.
        InstanceProvider stores = () -> store;
        InstanceProvider configs = () -> config;
        // With kind 1, get() returns a JobScheduler built from the three providers' values.
        JobScheduler scheduler = (JobScheduler) new MultiProxy(stores, configs, new ContextProvider(new ContextModule(context)), 1).get();
        assertSame(store, scheduler.store);
        assertSame(config, scheduler.config);
        assertSame(context, scheduler.context);
        // A null context must make get() throw NullPointerException instead of producing a
        // scheduler.
        MultiProxy noContext = new MultiProxy(stores, configs, new ContextProvider(new ContextModule(null)), 1);
        assertThrows(NullPointerException.class, noContext::get);
    }
}
