// Shim for com.github.chrisbanes.photoview.PhotoView (that package is not served): the zoomable
// image view of the served PhotoView library 1.2.4, which names it uk.co.senab.photoview.PhotoView.
// The code calls only setScaleType and setImageDrawable, which the served class has by those names.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
