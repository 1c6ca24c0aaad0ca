/*
 * Builds one share from a MIME type and a list of URIs and launches it through the system chooser.
 * The static from wraps a new context in a ChainStart. start must run before withType or
 * appendUri, because it creates the type holder and the list they write to. finish reads both to
 * build the intent.
 */
package app.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Holds the state of one share chain and starts the share intent when the chain finishes:
 * ChainContext.from(context).begin().withType(type).appendUri(uri, type)...finish().
 */
public class ChainContext {

    private final Context context;

    private MimeType mimeType;

    private ArrayList<Uri> uris;

    ChainContext(Context context) {
        this.context = context;
    }

    public static ChainStart from(Context context) {
        return new ChainStart(new ChainContext(context));
    }

    /**
     * Replaces any earlier type and URIs, so each begin starts from an empty share.
     */
    void start() {
        mimeType = new MimeType();
        uris = new ArrayList<>();
    }

    void withType(String type) {
        mimeType.parse(type);
    }

    void appendUri(Uri uri, String type) {
        uris.add(uri);
        mimeType.parse(type);
    }

    void finish() {
        Intent intent = new Intent();
        // With one URI, the share uses ACTION_SEND and a single stream extra. With zero or
        // several, it uses ACTION_SEND_MULTIPLE and the whole list.
        if (uris.size() == 1) {
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType(mimeType.format());
        // Lets the receiving app read the content URIs it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent chooser = Intent.createChooser(intent, null);
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

}
