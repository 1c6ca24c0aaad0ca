package kit.framework.platform.core.services.dependency;

/**
 * Work that another kit's task waits for before it runs.
 */
public interface Dependency {

    /**
     * Blocks until this work has finished (done or cancelled).
     */
    void await() throws InterruptedException;
}
