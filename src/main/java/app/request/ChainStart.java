/*
 * Entry step whose begin() passes the shared context to a new TypeStep.
 */
package app.request;

public class ChainStart extends BaseBuilder<ChainStart> {

    ChainStart(ChainContext args) {
        super(args);
    }

    public TypeStep begin() {
        return new TypeStep(context);
    }

}
