/*
 * Last step, where URIs are added on one object and finish() ends the chain through the context.
 */
package app.request;

import android.net.Uri;

public class UriStep extends BaseBuilder<UriStep> {

    UriStep(ChainContext context) {
        super(context);
    }

    /**
     * Returns this, so several URIs can be added before finish().
     */
    public UriStep appendUri(Uri uri, String type) {
        context.appendUri(uri, type);
        return this;
    }

    public void finish() {
        context.finish();
    }

}
