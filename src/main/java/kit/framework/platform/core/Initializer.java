package kit.framework.platform.core;

/**
 * Told on the main thread how a kit's start ended.
 */
public interface Initializer<Result> {

    void success(Result result);

    void failure(Exception exception);
}
