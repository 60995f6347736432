/*
 * Android FrameLayout subclass with no behavior of its own; each constructor forwards to the
 * matching FrameLayout constructor, covering creation from code and from layout XML attributes.
 */
package de.seltato.videoplayer.plugins.primetime.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PrimetimeSurface extends FrameLayout {
    public PrimetimeSurface(Context context) {
        super(context);
    }

    public PrimetimeSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrimetimeSurface(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
