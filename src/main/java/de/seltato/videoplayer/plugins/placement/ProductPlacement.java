/*
 * Full-surface product overlay with showEndAnimation enabled, shown at startSecond and again 120
 * seconds before a content video ends. scaleDrawable ignores the size and makes the view match its
 * parent.
 */
package de.seltato.videoplayer.plugins.placement;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ProductPlacement extends AbstractPlacement {

    private static final String TAG = ProductPlacement.class.getSimpleName();

    @Override
    public String getTAG() {
        return TAG;
    }

    public ProductPlacement(int drawable, int startSecond, int duration) {
        super(drawable, startSecond,duration, true);
    }
    /**
     * Lets injectImageView find the view it created earlier, so it must be distinct from the other
     * placements' ids.
     */
    public static final int IMAGE_VIEW_ID = 47111338;

    @Override
    protected void scaleDrawable(int viewWidth, int viewHeight) {
        RelativeLayout.LayoutParams rlp;

        rlp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        imageView.setLayoutParams(rlp);
    }

    @Override
    protected int getLayoutId() {
        return IMAGE_VIEW_ID;
    }
}
