/*
 * Full-surface placement overlay that passes false for showEndAnimation, so it appears only at
 * startSecond. scaleDrawable ignores the passed size and stretches the image view to match its
 * parent.
 */
package de.seltato.videoplayer.plugins.placement;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class DontCallBadge extends AbstractPlacement {


    private static final String TAG = DontCallBadge.class.getSimpleName();

    @Override
    public String getTAG() {
        return TAG;
    }

    public DontCallBadge(int drawable, int startSecond, int duration) {
        super(drawable, startSecond,duration, false);
    }

    /**
     * injectImageView finds an existing view by this id, so it must differ from the ids of the
     * other placements.
     */
    public static final int IMAGE_VIEW_ID = 47111337;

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
