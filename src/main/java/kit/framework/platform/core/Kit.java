/*
 * Base for a kit that runs its work through a KitTask and sorts itself against other kits by its
 * DependsOn annotation. init must run before startTask, since startTask reads the executor from
 * the host that init stores. init also wraps the given Android context with this kit's identifier
 * and path. Subclasses supply doInBackground and may override the empty onPostExecute and
 * onCancelled hooks. compareKits orders a kit after any kit it depends on.
 */
package kit.framework.platform.core;

import android.content.Context;

import kit.framework.platform.core.services.common.KitSettings;
import kit.framework.platform.core.services.dependency.Dependency;
import kit.framework.platform.core.services.dependency.DependsOn;

import java.io.File;
import java.util.Collection;

public abstract class Kit<Result> implements Comparable {
    KitHost kitHost;
    Context context;
    Initializer<Result> initializer;
    KitSettings settings;
    /**
     * Created with each instance and bound to this kit; getDependencies reads from it.
     */
    KitTask<Result> task = new KitTask<>(this);
    /**
     * Read once per instance from the runtime class; null when the subclass has no DependsOn
     * annotation.
     */
    final DependsOn dependsOn = getClass().getAnnotation(DependsOn.class);

    public abstract String getVersion();

    public abstract String getIdentifier();

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException when o is not a Kit.
        return compareKits((Kit) o);
    }

    protected void onCancelled(Result result) {
    }

    void init(final Context context, final KitHost kitHost, final Initializer<Result> initializer,
              final KitSettings settings) {
        this.kitHost = kitHost;
        // Calls the abstract getIdentifier, so a subclass must be able to answer it by this point.
        this.context = new KitContext(context, getIdentifier(), getPath());
        this.initializer = initializer;
        this.settings = settings;
    }

    final void startTask() {
        // kitHost is null until init runs, so calling this earlier throws NullPointerException.
        task.execute(kitHost.getExecutor(), new Void[]{null});
    }

    protected abstract Result doInBackground();

    protected void onPostExecute(Result result) {
    }

    protected KitSettings getSettings() {
        return this.settings;
    }

    public Context getContext() {
        return context;
    }

    public KitHost getKitHost() {
        return kitHost;
    }

    public String getPath() {
        // For identifier x on a system using '/', this yields ".Fabric/x".
        return ".Fabric" + File.separator + getIdentifier();
    }

    /**
     * A direct dependency decides first. Otherwise annotated kits sort after unannotated ones.
     * Example: if A depends on B, A.compareKits(B) is 1 and B.compareKits(A) is -1.
     */
    public int compareKits(final Kit kit) {
        if (dependsOn(kit)) {
            return 1;
        } else if (kit.dependsOn(this)) {
            return -1;
        } else if (hasDependsOnAnnotation() && !kit.hasDependsOnAnnotation()) {
            // this depends on something, so it goes after the other
            return 1;
        } else if (!hasDependsOnAnnotation() && kit.hasDependsOnAnnotation()) {
            // this doesn't depend on anything but other does, so other should be after
            return -1;
        } else {
            // Reached when neither kit has the annotation, or both have it without depending on
            // each other.
            return 0;
        }
    }

    boolean dependsOn(final Kit dependency) {
        if (hasDependsOnAnnotation()) {
            // First find all the classes that we depend on (could be lots of them)
            for (Class<?> kitClass : dependsOn.value()) {
                // True when the dependency is a listed class, or a subclass or implementation of
                // one.
                if (kitClass.isAssignableFrom(dependency.getClass())) {
                    return true;
                }
            }
        }
        return false;
    }

    boolean hasDependsOnAnnotation() {
        return dependsOn != null;
    }

    protected boolean isEnabled() {
        return true;
    }

    protected Collection<Dependency> getDependencies() {
        // Dependencies are kept on the task, not on the kit itself.
        return task.getDependencies();
    }

}
