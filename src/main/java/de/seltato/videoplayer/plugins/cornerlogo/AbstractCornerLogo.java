/*
 * Adds a logo image above the video surface and shows it only while a ContentVideo plays. setup
 * injects the view once the inherited surfaceView and context fields are set: it finds the
 * videoSurfaceWrapper view and either reuses a child with IMAGE_VIEW_ID or creates a hidden
 * ImageView from the subclass's drawable. After that, each tick and each surface change reapplies
 * the layout params, and each tick also shows or hides the logo by the current video's type.
 * Subclasses only choose the drawable resource id through the constructor.
 */
package de.seltato.videoplayer.plugins.cornerlogo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import de.seltato.videoplayer.IVideoSurface;
import de.seltato.videoplayer.R;
import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.plugins.AbstractPlugin;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.ContentVideo;

public abstract class AbstractCornerLogo extends AbstractPlugin {

    /**
     * A fixed id lets a later injection into the same wrapper find and reuse the view instead of
     * adding a second logo.
     */
    public static final int IMAGE_VIEW_ID = 13373;

    /**
     * Subclasses compare their aspect ratio argument to this string, and any other value,
     * including null, selects the 16:9 drawable.
     */
    public static final String ASPECT_RATIO_4x3 = "4:3";

    /**
     * Stays null when no wrapper ViewGroup is found, and tick and calculatePosition then do
     * nothing.
     */
    protected ImageView imageView;

    private int drawableResId;


    /**
     * The CornerLogo Plugin needs a Drawable to show it in an ImageView.
     *
     * @param resId Resource ID to a Drawable that contains the Logo
     */
    public AbstractCornerLogo(int resId) {
        this.drawableResId = resId;
    }


    @Override
    public void setup(IVideoSurface surfaceView, Context context) {
        super.setup(surfaceView, context);
        // Runs after super.setup because injection reads the inherited surfaceView and context
        // fields.
        injectImageView();
    }


    @Override
    public void tick(VideoState state) {
        if (imageView != null) {
            AbstractVideo currentVideo = state.getVideo();
            if (currentVideo instanceof ContentVideo) {
                // Layout params are reapplied on every content tick before the view is shown; any
                // other video type, or a null video, falls to the hide branch.
                calculatePosition();
                imageView.setVisibility(View.VISIBLE);
            }
            else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        calculatePosition();
    }


    /**
     * Sums left offsets up the parent chain until the root's direct child, e.g. a view at left 10
     * inside a parent at left 40 that sits directly under the root gives 10 + 40 = 50.
     */
    protected int getX(View view) {
        if (view.getParent() == view.getRootView()) {
            return view.getLeft();
        } else {
            return view.getLeft() + getX((View) view.getParent());
        }
    }


    /**
     * Sums top offsets up the parent chain until the child of the root view; every ancestor below
     * the root must be a View or the cast fails.
     */
    protected int getY(View view) {
        if (view.getParent() == view.getRootView()) {
            return view.getTop();
        } else {
            return view.getTop() + getY((View) view.getParent());
        }
    }


    /**
     * Does nothing, and leaves imageView null, when the surface, its root view or a ViewGroup
     * wrapper is missing.
     */
    private void injectImageView() {
        if (surfaceView != null && surfaceView.getRootView() != null) {
            View videoSurfaceWrapper = surfaceView.getRootView().findViewById(R.id.videoSurfaceWrapper);
            if (videoSurfaceWrapper instanceof ViewGroup) {
                ImageView cornerLogoImage = (ImageView) videoSurfaceWrapper.findViewById(IMAGE_VIEW_ID);
                if (cornerLogoImage == null) {
                    Drawable placeHolder = context.getResources().getDrawable(drawableResId);
                    imageView = new ImageView(context);
                    imageView.setId(IMAGE_VIEW_ID);
                    imageView.setImageDrawable(placeHolder);
                    imageView.setVisibility(View.INVISIBLE);
                    // Index 1 puts the logo after the wrapper's first child, so it is drawn over
                    // that child.
                    surfaceView.forceResizeLayout();
                    ((ViewGroup) videoSurfaceWrapper).addView(imageView, 1);
                } else {
                    // A reused view keeps its current drawable, and this instance's drawableResId
                    // is not applied to it.
                    imageView = cornerLogoImage;
                }
            }
        }
    }


    /**
     * Protected so subclasses can place the logo themselves; this version gives the view new
     * RelativeLayout params matching its parent in both dimensions on every call.
     */
    protected void calculatePosition() {
        if (imageView != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
        }
    }

}
