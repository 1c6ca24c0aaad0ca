/*
 * Base for request chain steps; each step holds one shared ChainContext.
 */
package app.request;

public abstract class BaseBuilder<T extends BaseBuilder<T>> {

    protected final ChainContext context;

    public BaseBuilder(ChainContext args) {
        this.context = args;
    }

}
