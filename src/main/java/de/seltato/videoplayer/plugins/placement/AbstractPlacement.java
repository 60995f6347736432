/*
 * Shows a drawable as a fading overlay on the video surface at chosen playback seconds. setup and
 * onSurfaceChanged place an ImageView in the surface wrapper, reusing one already there with the
 * subclass's id. tick watches the elapsed seconds of content videos. At startSecond, or 120
 * seconds before the end when showEndAnimation is set, it sizes the view through the subclass's
 * scaleDrawable and runs a fade-in, hold and fade-out animation. inProgress blocks a new start
 * while set, and tick clears it once duration seconds have passed since startSecond.
 */
package de.seltato.videoplayer.plugins.placement;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import de.seltato.videoplayer.IVideoSurface;
import de.seltato.videoplayer.R;
import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.interfaces.OnSeekbarChangedListener;
import de.seltato.videoplayer.plugins.AbstractPlugin;
import de.seltato.videoplayer.videos.ContentVideo;

public abstract class AbstractPlacement extends AbstractPlugin {

    private int startSecond=8; //defines the second where the image shall appear
    protected boolean inProgress=false; //is the animation in progress?
    private int duration=3; //seconds the image stays visible before fading out
    /**
     * When true, the image also fades in once more 120 seconds before the end of a content video.
     */
    public boolean showEndAnimation;
    /**
     * The ImageView which is added to the video surface wrapper, used to draw images
     */
    protected ImageView imageView;
    /**
     * the drawable resource id of the picture
     */
    private int drawable;

    public AbstractPlacement(int drawable, int startSecond, int duration, boolean showEndAnimation){
        this.drawable=drawable;
        this.startSecond=startSecond;
        this.duration=duration;
        this.showEndAnimation=showEndAnimation;
    }

    @Override
    public void setup(IVideoSurface surfaceView, Context context) {
        super.setup(surfaceView, context);
        // super.setup has to run first, because injectImageView reads the surfaceView and context
        // it stores.
        injectImageView();
    }

    @Override
    public void tick(VideoState videoState){
        if(videoState.getVideo() instanceof ContentVideo){
            if(!inProgress){
                int videoLength=videoState.getVideo().getDuration();
                // The test is for equality, so the overlay starts only if a tick reports exactly
                // this second; a tick sequence that skips it, such as after a seek, misses the
                // start.
                if(videoState.getElapsedSeconds()==startSecond){
                    inProgress=true;
                    scaleDrawable(
                            surfaceView.getWidth(), surfaceView.getHeight());
                    processStartAnimation();
                }else{
                    // For a content video 600 seconds long, this fires at second 480.
                    if(showEndAnimation && videoState.getElapsedSeconds() == videoLength - 120){ //2 minutes before end
                        inProgress=true;
                        scaleDrawable(
                                surfaceView.getWidth(), surfaceView.getHeight());
                        processStartAnimation();
                    }
                }
            }
        }
        // Runs for every video type. With startSecond 8 and duration 3, the flag is cleared from
        // second 11 on, except in the second where the end animation starts.
        if(videoState.getElapsedSeconds()-duration>=startSecond
                && !(showEndAnimation && videoState.getVideo() instanceof ContentVideo
                && videoState.getElapsedSeconds() == videoState.getVideo().getDuration() - 120)){
            inProgress=false;
        }
    }

    @Override
    public void finish() {

    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The view is looked up again in case the wrapper was rebuilt, then laid out for the new
        // width and height.
        injectImageView();
        scaleDrawable(width, height);
    }

    @Override
    public void onSeekBarChanged(OnSeekbarChangedListener.Direction direction, int oldPosition, int newPosition) {

    }

    protected void processStartAnimation() {
        if (imageView != null) {
            AnimationSet animationSet = new AnimationSet(true);

            AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            fadeInAnimation.setDuration(500);

            AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
            fadeOutAnimation.setDuration(500);
            // The fade-out is delayed by duration*1000 ms from the start of the set; with duration
            // 3 it runs from 3000 to 3500 ms, after the 500 ms fade-in.
            fadeOutAnimation.setStartOffset(duration * 1000);

            animationSet.addAnimation(fadeInAnimation);
            animationSet.addAnimation(fadeOutAnimation);

            imageView.clearAnimation();
            imageView.startAnimation(animationSet);
            // The view is left INVISIBLE so the image is gone once the animation ends; a ViewGroup
            // still draws a child that has a running animation.
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Adds each view's left offset while walking up the parents until the parent is the root view,
     * giving the x position within the root. For example, left 10 inside a parent at left 40 whose
     * parent is the root gives 50. Each parent below the root must be a View for the cast.
     */
    protected int getX(View view) {

        if (view.getParent() == view.getRootView()) {
            return view.getLeft();
        } else {
            return view.getLeft() + getX((View) view.getParent());
        }
    }

    /**
     * Works like getX, summing top offsets up to the root view.
     */
    protected int getY(View view) {
        if (view.getParent() == view.getRootView()) {
            return view.getTop();
        } else {
            return view.getTop() + getY((View) view.getParent());
        }

    }
    /**
     * The id used to find or create this placement's ImageView, so each subclass needs its own.
     */
    protected abstract int getLayoutId();


    /**
     * Adds the imageview to the videosurface on startup or when the surface
     * size changes
     */
    private void injectImageView() {
        if (surfaceView.getRootView() != null) {
            View view = surfaceView.getRootView()
                    .findViewById(R.id.videoSurfaceWrapper);
            // If the wrapper is missing or not a ViewGroup, imageView keeps its earlier value, and
            // processStartAnimation skips a null view.
            if (view instanceof ViewGroup) {
                ImageView child = (ImageView) ((ViewGroup) view)
                        .findViewById(getLayoutId());
                Drawable drawable = context.getResources().getDrawable(this.drawable);
                if (child == null) {
                    // A new view starts hidden. It is inserted at index 1, which needs the wrapper
                    // to already hold at least one child.
                    imageView = new ImageView(context);
                    imageView.setId(getLayoutId());
                    imageView.setImageDrawable(drawable);
                    imageView.setVisibility(View.INVISIBLE);
                    surfaceView.forceResizeLayout();
                    ((ViewGroup) view).addView(imageView, 1);
                } else {
                    // An existing view with this id is reused, so calling this again does not add
                    // a duplicate.
                    imageView = child;
                    if (!imageView.getDrawable().equals(drawable)) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }

        }
    }

    /**
     * Called by tick before each animation and by onSurfaceChanged with the new size, to set the
     * layout of imageView.
     */
    protected abstract void scaleDrawable(int viewWidth, int viewHeight);
}
