/*
 * Lets a kit's start run off the main thread while other kits' tasks block on it: the one-count
 * latch is released on each path, for a disabled kit in onPreExecute or after the work in
 * doInBackground, and AsyncTask routes the outcome to the kit and its Initializer on the main
 * thread.
 */
package kit.framework.platform.core;

import android.os.AsyncTask;

import kit.framework.platform.core.services.dependency.Dependency;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

/**
 * Starts one kit: waits for the tasks it depends on, runs the kit's doInBackground on the
 * executor, then tells the kit and its Initializer on the main thread.
 */
class KitTask<Result> extends AsyncTask<Void, Void, Result> implements Dependency {

    private final Kit<Result> kit;

    private final Collection<Dependency> dependencies = new ArrayList<>();

    /**
     * Count of one: once opened, every await, now or later, returns at once, and a further
     * countDown changes nothing.
     */
    private final CountDownLatch finished = new CountDownLatch(1);

    KitTask(Kit<Result> kit) {
        this.kit = kit;
    }

    final void execute(Executor executor, Void... params) {
        executeOnExecutor(executor, params);
    }

    Collection<Dependency> getDependencies() {
        return dependencies;
    }

    @Override
    public void await() throws InterruptedException {
        finished.await();
    }

    @Override
    protected void onPreExecute() {
        if (!kit.isEnabled()) {
            cancel(true);
            finished.countDown();
        }
    }

    @Override
    protected Result doInBackground(Void... voids) {
        try {
            for (Dependency dependency : dependencies) {
                dependency.await();
            }
            return kit.doInBackground();
        } catch (InterruptedException e) {
            // Marks the task cancelled so AsyncTask calls onCancelled rather than onPostExecute,
            // and the Initializer hears of a failure.
            cancel(false);
            return null;
        } finally {
            finished.countDown();
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        kit.onPostExecute(result);
        kit.initializer.success(result);
    }

    @Override
    protected void onCancelled(Result result) {
        kit.onCancelled(result);
        kit.initializer.failure(new Exception(kit.getIdentifier() + " was cancelled"));
    }
}
