package kit.framework.platform.core;

import android.content.Context;

import kit.framework.platform.core.services.common.KitSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Starts a set of kits: inits them in Kit order (a kit that @DependsOn another comes after it),
 * makes each task wait for the tasks of the kits it depends on, and starts each on the executor.
 */
public class KitHost {

    private final Context context;

    private final Executor executor;

    private final KitSettings settings;

    private final Map<Kit, Initializer> kits = new LinkedHashMap<>();

    public KitHost(Context context, Executor executor, KitSettings settings) {
        this.context = context;
        this.executor = executor;
        this.settings = settings;
    }

    public Executor getExecutor() {
        return executor;
    }

    public <Result> KitHost add(Kit<Result> kit, Initializer<Result> initializer) {
        kits.put(kit, initializer);
        return this;
    }

    @SuppressWarnings("unchecked")
    public void start() {
        List<Kit> ordered = new ArrayList<>(kits.keySet());
        Collections.sort(ordered);
        for (Kit kit : ordered) {
            kit.init(context, this, kits.get(kit), settings);
            for (Kit other : ordered) {
                if (kit.dependsOn(other)) {
                    kit.getDependencies().add(other.task);
                }
            }
            kit.startTask();
        }
    }
}
