/*
 * Step that starts the context, then takes one MIME type.
 */
package app.request;

public class TypeStep extends BaseBuilder<TypeStep> {

    TypeStep(ChainContext context) {
        super(context);

        // Runs when begin() creates this step, before withType can record a type.
        context.start();
    }

    public UriStep withType(String mimeType) {
        context.withType(mimeType);
        return new UriStep(context);
    }

}
