package de.seltato.videoplayer.plugins;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import de.seltato.videoplayer.IVideoSurface;
import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.interfaces.OnSeekbarChangedListener;

/**
 * Abstract class for Video Player Plugins.
 * Put in the lifecycle methods you need in your plugin.
 *
 */
public abstract class AbstractPlugin {

    /**
     * Shared by every plugin unless a subclass overrides getTAG.
     */
    public static final String TAG = "VideoPlayerPlugin";
    /**
     * Access to surface view and media player
     */
    public IVideoSurface surfaceView;
    /**
     * Access to context
     */
    protected Context context;

    /**
     * Setup.
     * @param videoSurface video surface
     * @param context context
     */
    public void setup(IVideoSurface videoSurface, Context context) {
        // Subclass hooks read surfaceView and context, so setup must run before any other
        // lifecycle method.
        this.surfaceView = videoSurface;
        this.context = context;
    }

    /**
     * Tick lifecycle method.
     * @param state video state
     */
    public void tick(VideoState state) {
    }

    /**
     * Gets called when the user touched the screen.
     *
     * @param state video state
     * @param event motion event
     */
    public void onTouch(VideoState state, MotionEvent event) {
    }

    /**
     * @param surfaceHolder  surface holder
     * @param format         format
     * @param width          width
     * @param height         height
     */
    public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    /**
     * @param state       video state
     */
    public void onBeforeVideoChange(VideoState state) {

    }

    /**
     * @param state       video state
     */
    public void onVideoFinished(VideoState state) {

    }

    /**
     * @param state       video state
     */
    public void onVideoChanged(VideoState state) {

    }

    /**
     * @param progress  progress in seconds
     * @param duration  duration in seconds
     */
    public void onSeekBarChanged(OnSeekbarChangedListener.Direction direction, int progress, int duration) {

    }

    /**
     * Video playback is ended.
     */
    public void finish() {

    }

    /**
     * Replaces the context given in setup, so hooks after a resume use the new one.
     */
    public void onResume(Context context) {
        this.context = context;
    }

    /**
     * @param keyCode int
     * @param event   keyevent
     * @param state video state
     */
    public void onKeyDown(int keyCode, KeyEvent event, VideoState state) {

    }

    /**
     * @param surfaceHolder surface holder
     */
    public void onSurfaceCreated(SurfaceHolder surfaceHolder) {

    }

    /**
     * @param surfaceHolder surface holder
     */
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    /**
     * Static fields are not overridden, so this returns the base TAG even where a subclass
     * declares its own TAG. Override this method to report another tag.
     */
    public String getTAG() {
        return TAG;
    }
}
