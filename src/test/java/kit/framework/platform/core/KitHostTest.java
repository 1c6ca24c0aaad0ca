/*
 * Exercises KitHost with two example kits. StoreKit writes and reads back a file in its own files
 * directory, and SyncKit is marked @DependsOn(StoreKit). run gives both kits to a host with a
 * two-thread pool and a settings map, starts it, waits for the pool, then drains the main looper
 * so Recorder collects the results. The tests check run order, which thread each step used, and
 * how a disabled kit is reported.
 */
package kit.framework.platform.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kit.framework.platform.core.services.common.KitSettings;
import kit.framework.platform.core.services.dependency.DependsOn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KitHostTest {

    /**
     * Shared record of which kits ran. Pool threads append to it, so it is a synchronized list,
     * and run clears it before each use.
     */
    static final List<String> ran = Collections.synchronizedList(new ArrayList<String>());

    /** Example kit: keeps a setting in a file of its own files directory and reads it back. */
    static class StoreKit extends Kit<String> {
        /**
         * isEnabled returns this flag, so a test can switch the kit off before the host starts.
         */
        boolean enabled = true;

        @Override public String getVersion() { return "1.0"; }
        @Override public String getIdentifier() { return "store"; }
        @Override protected boolean isEnabled() { return enabled; }

        @Override
        protected String doInBackground() {
            // Records whether this work ran on the main looper thread; the test expects false.
            ran.add("store on main=" + (Looper.myLooper() == Looper.getMainLooper()));
            File note = new File(getContext().getFilesDir(), "note.txt");
            try {
                // The user setting comes from the host's KitSettings, with guest as the default.
                // The result joins the file's content with the files directory's name, giving
                // ali@store in the tests, so that directory is named after the kit's identifier.
                Files.write(note.toPath(), getSettings().get("user", "guest").getBytes());
                return new String(Files.readAllBytes(note.toPath())) + "@" + getContext().getFilesDir().getName();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Example kit that needs StoreKit: it starts after it and runs once StoreKit's work is done. */
    @DependsOn(StoreKit.class)
    static class SyncKit extends Kit<Integer> {
        @Override public String getVersion() { return "1.0"; }
        @Override public String getIdentifier() { return "sync"; }

        @Override
        protected Integer doInBackground() {
            ran.add("sync");
            return 42;
        }
    }

    /**
     * Stores each callback as a line of text, and success lines also note whether the callback ran
     * on the main thread.
     */
    static class Recorder<T> implements Initializer<T> {
        final List<String> events = new ArrayList<>();
        @Override public void success(T result) { events.add("ok " + result + " main=" + (Looper.myLooper() == Looper.getMainLooper())); }
        @Override public void failure(Exception exception) { events.add("failed " + exception.getMessage()); }
    }

    private void run(StoreKit store, Recorder<String> storeDone, Recorder<Integer> syncDone) throws Exception {
        ran.clear();
        // Two threads let the kits run side by side unless the dependency holds SyncKit back.
        ExecutorService executor = Executors.newFixedThreadPool(2);
        KitHost host = new KitHost(RuntimeEnvironment.getApplication(), executor,
                new KitSettings(Collections.singletonMap("user", "ali")));
        // Added in the wrong order on purpose: the host sorts them by @DependsOn.
        host.add(new SyncKit(), syncDone).add(store, storeDone).start();
        // shutdown followed by awaitTermination waits for both kits' background work. The idle
        // after it then delivers the callbacks posted to the main looper.
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dependentKitRunsAfterItsDependencyAndResultsArriveOnMain() throws Exception {
        Recorder<String> storeDone = new Recorder<>();
        Recorder<Integer> syncDone = new Recorder<>();
        run(new StoreKit(), storeDone, syncDone);

        assertEquals(List.of("store on main=false", "sync"), ran);
        assertEquals(List.of("ok ali@store main=true"), storeDone.events);
        assertEquals(List.of("ok 42 main=true"), syncDone.events);
    }

    @Test
    public void disabledKitIsCancelledAndDependentStillRuns() throws Exception {
        StoreKit store = new StoreKit();
        // A disabled kit does not run. Its Initializer gets failure with the message "store was
        // cancelled", and SyncKit still runs.
        store.enabled = false;
        Recorder<String> storeDone = new Recorder<>();
        Recorder<Integer> syncDone = new Recorder<>();
        run(store, storeDone, syncDone);

        assertEquals(List.of("sync"), ran);
        assertEquals(List.of("failed store was cancelled"), storeDone.events);
        assertEquals(List.of("ok 42 main=true"), syncDone.events);
    }
}
