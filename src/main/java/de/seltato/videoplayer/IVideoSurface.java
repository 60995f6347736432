/*
 * Declares the contract for a video surface, meaning a component that plays a video and can be
 * driven by an Android MediaController through the inherited MediaPlayerControl methods. It adds
 * operations for configuration, the video and its quality, fullscreen and resizing, lifecycle
 * hooks, error and license handling, and listener registration. Callers work only against this
 * interface, so any surface can be swapped in as long as it provides every method here.
 */
package de.seltato.videoplayer;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewParent;
import android.widget.MediaController;

import de.seltato.videoplayer.interfaces.OnLoadListener;
import de.seltato.videoplayer.interfaces.OnProgressChangedListener;
import de.seltato.videoplayer.interfaces.OnQualityChangedListener;
import de.seltato.videoplayer.interfaces.OnSurfaceDelegateListener;
import de.seltato.videoplayer.interfaces.OnVideoPlayerErrorListener;
import de.seltato.videoplayer.videos.AbstractVideo;

public interface IVideoSurface extends MediaController.MediaPlayerControl {

	public void interruptChange(boolean interrupt);

	public void setIsFullScreen(boolean isFullscreen);

	public void setVideoPlayerConfig(VideoPlayerConfig videoPlayerConfig);
	public void setVideo(AbstractVideo video);

	public void setOnQualityChangedListener(OnQualityChangedListener onQualityChangedListener);
	public void setOnLoadListener(OnLoadListener onLoadListener);
	public void setOnSurfaceChangedListener(OnSurfaceDelegateListener onSurfaceDelegateListener);
	public void setOnTouchListener(final View.OnTouchListener onTouchListener);
	
	/**
	 * These accessors and setOnTouchListener use the same signatures as android.view.View's
	 * methods, so a View subclass that implements this interface already provides them through
	 * inheritance.
	 */
	public ViewParent getParent();
	public View getView();
	public int getTop();
	public int getLeft();
	public int getWidth();
	public int getHeight();
	public boolean isValid();
	public View getRootView();
	
	public void disable();
	public void changeVideo(AbstractVideo video);
	public void hideProgressDialog();
	public boolean isFinished();
	public boolean canToggleQuality();
	public boolean canToggleFullscreen();
	public void setQuality(AbstractVideo.VideoQuality quality);
	
	
	public void unblock();
	public void onConfigurationChanged(Configuration newConfig);
	public void block();
	public AbstractVideo.VideoQuality toggleQuality();
	public void setAutostart(boolean autostart);
	public void close();

	public AbstractVideo.VideoQuality getQuality();

	public void setStartSeekTo(int startSeekTo);

	public void stopProgressHandler();
	
	/**
	 * Two progress-listener setters exist with different parameter types: this one takes
	 * VideoFragment.OnProgressChangedListener, and setProgressChangedCallback takes the interfaces
	 * package's OnProgressChangedListener.
	 */
	public void setOnProgressChangedListener(VideoFragment.OnProgressChangedListener onProgressChangedListener);

	public void resizeVideo(boolean isFullscreen);

	public void setShouldPauseAfterOrientationRestart(boolean shouldPause);

	public void forceError(String msg);

	public void forceResizeLayout();

	public void acquireNewLicense();

	public void resetPlayer();

	/**
	 * Has the same signature as View.post, so an implementing View satisfies it by inheritance.
	 */
	public boolean post(Runnable onError);

	public void setOnVideoPlayerErrorListener(OnVideoPlayerErrorListener onVideoPlayerErrorListener);

	public boolean isReleased();

	public VideoState getVideoState();

	public void continueVideo(AbstractVideo currentVideo, int progress);

	public void setProgressChangedCallback(
			OnProgressChangedListener onProgressChangedListener);

	public void onPause();

	public void onResume();

	public void onDestroy();

}
