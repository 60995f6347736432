package de.seltato.videoplayer.plugins.primetime;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.adobe.ave.drm.DRMAuthenticationMethod;
import com.adobe.ave.drm.DRMMetadata;
import com.adobe.ave.drm.DRMOperationCompleteCallback;
import com.adobe.ave.drm.DRMOperationErrorCallback;
import com.adobe.ave.drm.DRMPolicy;
import com.adobe.mediacore.DRMMetadataInfo;
import com.adobe.mediacore.DRMService;
import com.adobe.mediacore.DefaultDRMService;
import com.adobe.mediacore.DefaultMediaPlayer;
import com.adobe.mediacore.MediaPlayer;
import com.adobe.mediacore.MediaPlayerNotification;
import com.adobe.mediacore.MediaPlayerView;
import com.adobe.mediacore.MediaResource;
import com.adobe.mediacore.metadata.MetadataNode;
import com.adobe.mediacore.metadata.TimedMetadata;
import com.adobe.mediacore.utils.TimeRange;

import de.seltato.utils.RTLiLog;
import de.seltato.videoplayer.IVideoSurface;
import de.seltato.videoplayer.VideoFragment;
import de.seltato.videoplayer.VideoPlayerConfig;
import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.interfaces.OnLoadListener;
import de.seltato.videoplayer.interfaces.OnProgressChangedListener;
import de.seltato.videoplayer.interfaces.OnQualityChangedListener;
import de.seltato.videoplayer.interfaces.OnSurfaceDelegateListener;
import de.seltato.videoplayer.interfaces.OnVideoPlayerErrorListener;
import de.seltato.videoplayer.plugins.primetime.interfaces.Sizable;
import de.seltato.videoplayer.plugins.primetime.reporting.PrimetimeError;
import de.seltato.videoplayer.plugins.primetime.views.PrimetimeSurface;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.Livestream;

/**
 * Adapter that puts the Primetime MediaPlayer behind IVideoSurface. A load runs as a chain of
 * callbacks: setVideo, then replaceCurrentItem, then the INITIALIZED state, then prepareToPlay,
 * then the PREPARED state, then start(). DRM metadata found in the content sets the authentication
 * token and loads the item again.
 */
@SuppressWarnings("deprecation")
public class PrimetimeAdapter implements IVideoSurface {

	private static final String TAG = "PrimetimeAdapter";

	/** The progress handler calls the mProgressRunnable (if playing) */
	private Handler mProgressHandler;

	/** Interval at which the progress handler is repeated */
	private static final long PROGRESS_TICK_MS = 1000L;

	private Runnable mProgressRunnable;

	/** Reference to the the primetime player. */
	private MediaPlayer mPrimetimePlayer;

	/** The videoplayer base configuration. */
	private VideoPlayerConfig mPlayerConfig;

	/** Callback interface when the progress changes. */
	private OnProgressChangedListener mProgressCallback;

	/** The current video object. */
	private AbstractVideo mCurrentVideo;

	/** The application context provided by the top-level activity. */
	private Context mApplicationContext;

	private ViewGroup mView;

	private ProgressDialog mProgressDialog;

	/**
	 * Set by close() and onPlayComplete and never cleared. It stops layout resizing and progress
	 * callbacks.
	 */
	private boolean mHasFinished;

	private TimeRange mSeekableRange;

	private DRMMetadata mDrmMetadata;

	private byte[] token;

	private long savedMovieWidth;

	private long savedMovieHeight;

	private boolean mForceLayoutResizing;

	private String mAuthDomain = "";

	private boolean mPlayerReleased = false;

	/** The activity in which the player has been created. */
	private Activity mActivity;

	/**
	 * Counts DRM recoveries over the adapter's lifetime. handleError allows a recovery while this
	 * is 2 or less.
	 */
	private int mRetries = 0;

	private int mAutostartSecond;

	private boolean resized = false;

	private boolean isFullScreen;

	public static byte[] drmLicense;

	private boolean hasError = false;

	public static final String VERSION = "2.2.4 (TVSDK_Android_1.4.18.1503)";

	private boolean shouldPauseAfterOrientationRestart;

	/** Major DRM error codes which trigger a reset of the local DRM cache. */
	private static long[] sRequiresRetry = new long[] {
		3300, 3303, 3305, 3308, 3312, 3321, 3325, 3327, 3328, 3332, 3304
	};

	/** Major DRM error codes which require the vouchers to be reset. */
	private static long[] sRequiresResetVouchers = new long[] {
		3322, 3323, 3326, 3346, 3329
	};

	/**
	 * An event listener which listens for drm related events (such as DRM metadata being fetched from
	 * the content).
	 */
	private MediaPlayer.EventListener mDrmEventListener = new MediaPlayer.DRMEventListener() {
		@Override
		public void onDRMMetadata(DRMMetadataInfo drmInfo) {
			mDrmMetadata = drmInfo.getDRMMetadata();
			DRMPolicy[] policies = mDrmMetadata.getPolicies();
			if (policies.length > 0) {
				DRMPolicy drmPolicy = policies[0];
				RTLiLog.d(TAG, "Authentication method: " + drmPolicy.getAuthenticationMethod().toString());
				// Only the first policy is looked at. With no policies, no license is fetched at
				// all. The anonymous path keeps whatever mAuthDomain and token were stored before.
				if (drmPolicy.getAuthenticationMethod().equals(DRMAuthenticationMethod.ANONYMOUS)) {
					fetchLicense();
				}
				else {
					mAuthDomain = drmPolicy.getAuthenticationDomain();
					// Non-anonymous content requires the current video to implement Licensable.
					// Otherwise this cast throws ClassCastException.
					Licensable currentVideo = (Licensable)mCurrentVideo;
					token = currentVideo.getToken();
					fetchLicense();
				}
			}
		}
	};

	/** A listener which resizes the player when the layout of the container view changes */
	private View.OnLayoutChangeListener layoutChangeListener;

	private boolean acquireNewLicense;

	// Listener for media player events
	private MediaPlayer.PlaybackEventListener playbackEventListener;

	private OnQualityChangedListener onQualityChangedListener;
	private VideoFragment.OnProgressChangedListener onProgressChangedListener;

	private boolean autostart = true;
	private OnLoadListener onLoadListener;
	private int lastPosition = 0;
	private OnVideoPlayerErrorListener mOnVideoPlayerErrorListener;

	/**
	 * The constructor of the primetime adapter.
	 *
	 * @param motherView The view in which the mediaplayer shall be created.
	 * @param activity The application activity.
	 */
	public PrimetimeAdapter(PrimetimeSurface motherView, Activity activity) {

		RTLiLog.addCrashMetadata("Videoplayer", "active player", getClass().getSimpleName());

		this.mView = motherView;
		this.mApplicationContext = activity.getApplicationContext();
		this.mActivity = activity;

		// This view is created to indicate to the user that the video player is about to start
		initProgressDialog();

		// This call creates the media player
		instantiatePrimetimePlayer();

		// This call creates the service, which handles DRM
		initDrmService();
	}

	@Override
	public void setVideoPlayerConfig(VideoPlayerConfig mVideoPlayerConfig) {
		this.mPlayerConfig = mVideoPlayerConfig;
	}


	/**
	 * Setup the progress callback.
	 * @param callback the callback function
	 */
	@Override
	public void setProgressChangedCallback(OnProgressChangedListener callback) {
		mProgressCallback = callback;
	}

	@Override
	public void setOnQualityChangedListener(OnQualityChangedListener onQualityChangedListener) {
		this.onQualityChangedListener = onQualityChangedListener;
	}

	@Override
	public void onPause() {
		// setVideoPlayerConfig must be called before the first onPause, since the config is used
		// without a null check.
		if (this.mPlayerConfig.pauseOnEnterBackground()) {
			if ((
				this.mPrimetimePlayer != null
				&& this.isPlaying()
			)) {
				this.pause();
			}
		} else {
			// not pausing on enterbackground does nothing ATM.
 		}
	}

	/** Called by Activity Lifecycle */
	@Override
	public void onDestroy() {

		if (this.mPrimetimePlayer != null) {

			// clean up resources
			stopProgressHandler();

			// This runs before the listeners are removed.
			if (!this.isReleased()) {
				this.mPrimetimePlayer.release();
			}

			this.mPrimetimePlayer.removeEventListener(MediaPlayer.Event.PLAYBACK, playbackEventListener);
			this.mPrimetimePlayer.removeEventListener(MediaPlayer.Event.DRM, mDrmEventListener);
		}

		if (this.mView != null) {
			if (this.layoutChangeListener != null) {
				this.mView.removeOnLayoutChangeListener(layoutChangeListener);
			}
			// getView() reads from the player, so the view must be removed before the player is
			// nulled.
			this.mView.removeView(this.getView());
			this.mView = null;
			// The player was released above; like retry() and resetPlayer(), a released player is
			// not reset.
			this.mPrimetimePlayer = null;
		}

		// After this, post(), resizePlayer and the progress dialog runnables would dereference a
		// null activity.
		this.mApplicationContext = null;
		this.mActivity = null;
	}

	@Override
	public void changeVideo(AbstractVideo video) {
		if (video != null) {
			String newSrc = video.getSource(this.getQuality());

			// Sources ending in mp4 close the adapter instead of being loaded
			if (newSrc != null && newSrc.endsWith("mp4")) {
				this.close();
				return;
			} else {
				this.mCurrentVideo = video;
				this.prepareToPlay();
			}
		}
	}

	@Override
	public void setAutostart(boolean autostart) {
		this.autostart = autostart;
	}

	@Override
	public VideoState getVideoState() {
		VideoState v = new VideoState(this.mCurrentVideo, getCurrentPosition(),
			AbstractVideo.VideoQuality.HIGH);

		v.setPlaying(isPlaying());

		return v;
	}


	/** Pause the player */
	@Override
	public void pause() {
		if (this.mPrimetimePlayer != null
			&& this.isPlaying()
			&& (this.mCurrentVideo.isPausable())
		) {
			this.mPrimetimePlayer.pause();
		}
	}


	/**
	 * Method to continue a movie is the same method as the setter.
	 *
	 * @param video movie to continue
	 * @param second the second from where the setter should continue with
	 */
	@Override
	public void continueVideo(AbstractVideo video, int second) {
		this.mAutostartSecond = second;
		this.setVideo(video);
	}

	/**
	 * Sets the currently active video.
	 *
	 * @param video The video to load.
	 */
	@Override
	public void setVideo(AbstractVideo video) {

		this.mCurrentVideo = video;

		if (this.mCurrentVideo instanceof Sizable) {
			this.savedMovieWidth = ((Sizable) this.mCurrentVideo).getWidth();
			this.savedMovieHeight = ((Sizable) this.mCurrentVideo).getHeight();
		}

		this.changeVideo(this.mCurrentVideo);
	}

	@Override
	public void interruptChange(boolean interruptChange) {
	}

	@Override
	public boolean isFinished() {
		return this.mHasFinished;
	}

	/** Method to set the surface delegate. */
	@Override
	public void setOnSurfaceChangedListener(OnSurfaceDelegateListener listener) {}

	@Override
	public void forceResizeLayout() {
	}

	@Override
	public AbstractVideo.VideoQuality toggleQuality() {
		return null;
	}

	@Override
	public boolean canToggleQuality() {
		return false;
	}

	@Override
	public AbstractVideo.VideoQuality getQuality() {
		return AbstractVideo.VideoQuality.HIGH;
	}

	@Override
	public void setQuality(AbstractVideo.VideoQuality mQuality) {
		RTLiLog.i(TAG, "The PrimetimeAdapter does not support this feature due to adaptive bitrates");
	}

	@Override
	public boolean canToggleFullscreen() {
		return false;
	}

	@Override
	public void setOnTouchListener(View.OnTouchListener listener) {
	}

	@Override
	public int getWidth() {
		return this.getView() != null ? this.getView().getWidth() : 0;
	}

	@Override
	public int getHeight() {
		return this.getView() != null ? this.getView().getHeight() : 0;
	}

	@Override
	public View getRootView() {
		View view = this.getView();
		return view != null ? view.getRootView() : null;
	}

	@Override
	public ViewParent getParent() {
		View view = this.getView();
		return view != null ? view.getParent() : null;
	}

	@Override
	public boolean post(Runnable runnable) {
		// Posts to the activity's decor view, so the runnable runs on the UI thread. This is only
		// valid before onDestroy clears mActivity.
		return this.mActivity.getWindow().getDecorView().post(runnable);
	}

	@Override
	public void setOnVideoPlayerErrorListener(OnVideoPlayerErrorListener mOnVideoPlayerErrorListener) {
		this.mOnVideoPlayerErrorListener = mOnVideoPlayerErrorListener;
	}

	@Override
	public void onResume() {
		if (this.mPrimetimePlayer != null) {
			if (this.isSuspended()) {
				this.start();
			} else {
				// not suspended when our app comes live does nothing
			}
		}
	}

	@Override
	public View getView() {
		return this.mPrimetimePlayer != null ? this.mPrimetimePlayer.getView() : null;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		this.resized = false;
	}

	@Override
	public int getTop() {
		View view = this.getView();
		return view != null ? view.getTop() : 0;
	}

	@Override
	public int getLeft() {
		View view = this.getView();
		return view != null ? view.getLeft() : 0;
	}

	@Override
	public boolean isValid() {
		// the adapter is valid in the moment it exists
		return true;
	}

	@Override
	public void setStartSeekTo(int second) {
		this.mAutostartSecond = second;
	}

	@Override
	public void forceError(String code) {
		// code must be numeric, or Long.parseLong throws NumberFormatException. The error goes
		// straight to the listener, so handleError's DRM recovery never runs for it.
		PrimetimeError pError = new PrimetimeError(-1337, Long.parseLong(code));
		if (mOnVideoPlayerErrorListener != null) {
			mOnVideoPlayerErrorListener.onVideoPlayerError(pError);
		}
	}


	@Override
	public void start() {
		if (mPrimetimePlayer != null && !hasError) {

			MediaPlayer.PlayerState status = mPrimetimePlayer.getStatus();

			// Setting autostart to false holds back exactly one start. That start is skipped and
			// the flag flips back to true, so the next prepare plays.
			if (this.autostart) {
				if (status == MediaPlayer.PlayerState.PREPARED ||
					status == MediaPlayer.PlayerState.PAUSED ||
					status == MediaPlayer.PlayerState.SUSPENDED) {

					RTLiLog.i(TAG, "getCurrentPosition(): mPrimetimePlayer.play()");
					mPrimetimePlayer.play();
				}
				// The seek target is cleared after this one attempt, even when seekTo could only
				// store it, so a later start does not seek again.
				if (this.mAutostartSecond > 0) {
					this.seekTo(this.mAutostartSecond);
					this.mAutostartSecond = 0;
				}
				// status was read before play(), so PREPARED here means playback was just started
				// above and must be paused again. onLoadListener must be set, because it is called
				// without a null check.
				if (shouldPauseAfterOrientationRestart) {
					shouldPauseAfterOrientationRestart = false;
					if (status == MediaPlayer.PlayerState.PREPARED ||
						status == MediaPlayer.PlayerState.PLAYING ||
						status == MediaPlayer.PlayerState.SUSPENDED) {
						mPrimetimePlayer.pause();
					}
					onLoadListener.onLoadFinished();
				}
			} else {
				this.autostart = true;
			}
		}
	}


	/** Retrieve the duration of the seekable range. */
	@Override
	public int getDuration() {
		return (int) ((this.mSeekableRange != null) ? this.mSeekableRange.getDuration() : 0L);
	}


	/** Retrieve the current playback position */
	@Override
	public int getCurrentPosition() {
		try {
			int current;
			// This also pushes progress to onProgressChangedListener while playing, and
			// getVideoState() calls it on every tick. A position of 0 or less is returned
			// unchanged and does not touch lastPosition. Any exception returns 0.
			if (mPrimetimePlayer != null && !mPrimetimePlayer.getStatus().equals(MediaPlayer.PlayerState.RELEASED)) {
				current = (int) mPrimetimePlayer.getCurrentTime();
				if (current > 0) {
					if (isPlaying()) {
						lastPosition = current;
						if (onProgressChangedListener != null && mCurrentVideo!=null) {
							// forward the current progress to every connected listener
							onProgressChangedListener.onChanged(lastPosition, mCurrentVideo.getDuration());
						}

						RTLiLog.i(TAG, "getCurrentPosition(): isPlaying");
					} else {
						RTLiLog.i(TAG, "getCurrentPosition(): NOT isPlaying");
					}

					RTLiLog.i(TAG, "getCurrentPosition(): lastPosition: " + lastPosition);
				}
			} else {
				current = 0;
				RTLiLog.i(TAG, "getCurrentPosition(): lastPosition: return 0");
			}

			return current;
		} catch (Exception e) {
			RTLiLog.i(TAG, "getCurrentPosition(): lastPosition: exception: return 0");
			return 0;
		}
	}


	/** Seeks right away if possible, otherwise remembers the target for the next start. */
	@Override
	public void seekTo(int pTargetDuration) {
		if (mPrimetimePlayer != null) {
			// A negative target is stored instead of seeking. start() only seeks stored targets
			// above 0, so a negative target is dropped.
			if (this.isPlayerSeekable() && pTargetDuration >= 0) {
				mPrimetimePlayer.seek(pTargetDuration);
			} else {
				this.mAutostartSecond = pTargetDuration;
			}
		}
	}

	/** Whether the player is currently playing */
	@Override
	public boolean isPlaying() {
		// mPlayerReleased is set by the RELEASED state event and never cleared. From then on, this
		// is always false.
		return mPrimetimePlayer != null && !mPlayerReleased && mPrimetimePlayer.getStatus() == MediaPlayer.PlayerState.PLAYING;
	}

	@Override
	public int getBufferPercentage() {
		return 0;
	}

	/**
	 * A missing video counts as pausable. The seek checks below return false for it.
	 */
	@Override
	public boolean canPause() {
		return this.mCurrentVideo == null || this.mCurrentVideo.isPausable();
	}

	@Override
	public boolean canSeekBackward() {
		return !(this.mCurrentVideo instanceof Livestream)
			&& this.mCurrentVideo != null;
	}

	@Override
	public boolean canSeekForward() {
		return !(this.mCurrentVideo instanceof Livestream)
			&& this.mCurrentVideo != null;
	}

	@Override
	public int getAudioSessionId() {
		return 0;
	}

	/**
	 * Stores the fullscreen flag and lets the next layout pass resize the player.
	 * @param mIsFullScreen
	 */
	@Override
	public void resizeVideo(final boolean mIsFullScreen) {
		this.isFullScreen = mIsFullScreen;
		this.resized = false;
	}

	public void onDimensionsChange(long height, long width) {
		// The parameters come as height, width, matching onSizeAvailable. An unchanged size causes
		// no resize.
		if (width != this.savedMovieWidth || height != this.savedMovieHeight) {
			this.savedMovieWidth = width;
			this.savedMovieHeight = height;
			resizePlayer(this.savedMovieWidth, this.savedMovieHeight);
		}
	}

	/** Set the progress dialog absolute visible */
	public void showProgressDialog() {

		this.post(new Runnable() {
			@Override
			public void run() {
				try {
					if (!mPlayerConfig.isShowProgressDialog()) {

					} else {
						if (mProgressDialog != null && !mActivity.isFinishing()) {
							mProgressDialog.show();
						}
					}
				} catch (Exception e) {
					RTLiLog.d(TAG, e.getMessage());
				}
			}
		});
	}

	/** Dismiss the progress dialog. */
	@Override
	public void hideProgressDialog() {
		// The load listener is notified right away. The dialog is dismissed later, on the UI
		// thread.
		this.onLoadListener.onLoadFinished();
		this.post(new Runnable() {
			@Override
			public void run() {
				try {
					if (mProgressDialog != null && !mActivity.isFinishing()) {
						mProgressDialog.dismiss();
					}
				} catch (Exception e) {
					RTLiLog.d(TAG, e.getMessage());
				}
			}
		});
	}

	@Override
	public void disable() {

	}

	@Override
	public void close() {
		mHasFinished = true;
		this.stopProgressHandler();
		if (mProgressCallback != null) {
			mProgressCallback.onAbortLoading();
		}
	}

	@Override
	public void block() {
		RTLiLog.i(TAG, "Blocking is currently not support in PrimetimeAdapter");
	}

	@Override
	public void unblock() {
		RTLiLog.i(TAG, "Blocking is currently not supported in PrimetimeAdapter");
	}

	@Override
	public void resetPlayer() {
		if (mPrimetimePlayer != null && !this.isReleased()) {
			mPrimetimePlayer.reset();
			hasError = false;
		}
	}

	/** Used construct the instantiated primetime player in the player base. */
	private void instantiatePrimetimePlayer() {
		if (this.mView == null) {
			throw new IllegalArgumentException(
				"There was no valid view provided to the PrimetimeAdapter's constructor");
		}

		this.instantiatePlaybackEventListener();

		// Create onLayoutChangeListener
		this.layoutChangeListener = new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				// resizePlayer sets new layout params, which fires another layout change. The flag
				// makes this resize run only once per pass. onConfigurationChanged and resizeVideo
				// clear it, so the next layout after those calls resizes again.
				if (!mHasFinished && !resized) {
					// Prevent looping
					resized = true;

					resizePlayer(savedMovieWidth, savedMovieHeight);
				}
			}
		};
		this.mView.addOnLayoutChangeListener(this.layoutChangeListener);

		// Create the instantiated primetime player in the player base
		this.mPrimetimePlayer = DefaultMediaPlayer.create(this.mApplicationContext);

		// Add listener for player events
		this.mPrimetimePlayer.addEventListener(MediaPlayer.Event.PLAYBACK, this.instantiatePlaybackEventListener());

		// Add listener for DRM events
		this.mPrimetimePlayer.addEventListener(MediaPlayer.Event.DRM, this.mDrmEventListener);

		// Add player view to mView
		mView.addView(this.getView());
	}

	/** Sets up the service and listens to any errors which might occur during initialization. */
	private void initDrmService() {
		DRMService drmService = new DefaultDRMService(mApplicationContext);

		drmService.setDRMEventListener(new DRMService.DRMEventListener() {
			@Override
			public void onInitialized() {
				RTLiLog.i(TAG, "DRM services initialized.");
			}

			@Override
			public void onError(long code, long detail, Exception e) {
				PrimetimeError error = new PrimetimeError(code, detail);
				handleError(error);
			}
		});

		// Initialize Adobe DRM services
		drmService.initialize();
	}

	/** Instantiates and returns playback event listener. */
	private MediaPlayer.PlaybackEventListener instantiatePlaybackEventListener() {
		this.playbackEventListener = new MediaPlayer.PlaybackEventListener() {
			@Override
			public void onReplaceMediaPlayerItem() {}

			// Called when the player is in the Prepared state.
			@Override
			public void onPrepared() {
				if (mPrimetimePlayer != null) {
					mSeekableRange = mPrimetimePlayer.getSeekableRange();
					// Each prepare creates a new runnable and handler, and reads the seekable
					// range that getDuration() reports.
					initializeProgressHandler();
				}
			}

			@Override
			public void onUpdated() {
				RTLiLog.i(TAG, "Bitrate playing to");
			}

			@Override
			public void onTimedMetadata(TimedMetadata timedMetadata) {
				RTLiLog.i(TAG, "Bitrate playing to");
			}

			@Override
			public void onTimelineUpdated() {
				RTLiLog.i(TAG, "Bitrate playing to ");
			}

			// Called whenever playback starts or resumes from a paused state.
			@Override
			public void onPlayStart() {
				// Pending ticks are removed first, so resuming after a pause does not start a
				// second tick loop.
				if (mProgressHandler != null) {
					mProgressHandler.removeCallbacksAndMessages(null);
					mProgressHandler.postDelayed(mProgressRunnable, PROGRESS_TICK_MS);
				}
				hideProgressDialog();
			}

			// Called whenever playback reaches the end of the media.
			@Override
			public void onPlayComplete() {
				stopProgressHandler();
				if (mProgressCallback != null) {
					mProgressCallback.onVideoFinished(getVideoState());
				}
				mHasFinished = true;
			}

			// Called whenever the player changes state.
			@Override
			public void onStateChanged(MediaPlayer.PlayerState playerState, MediaPlayerNotification playerNotification) {
				RTLiLog.addCrashMetadata("Videoplayer", "state", playerState);

				if (playerState != null) {
					RTLiLog.e(TAG, "onStateChanged: playerState: " + playerState);
				}
				if (playerState == MediaPlayer.PlayerState.ERROR ) {
					hideProgressDialog();
					long code = 4001L;
					String optionalInfo = "";
					try {
						// If the notification has no numeric NATIVE_ERROR_CODE, the code stays
						// 4001 and the pending seek target is attached as detail.
						// Long.parseLong(null) also throws NumberFormatException, so a missing key
						// ends up here too.
						code = Long.parseLong(playerNotification.getMetadata().getValue("NATIVE_ERROR_CODE"));
					} catch (NumberFormatException e) {
						optionalInfo = "INVALID_SEEK_TIME (Time: " + mAutostartSecond + ")";
					}
					PrimetimeError error = new PrimetimeError(code, 0);
					error.setOptionalDetails(optionalInfo);
					handleError(error);
				} else if (playerState == MediaPlayer.PlayerState.INITIALIZED) {
					// Show loading player
					onLoadListener.onLoadStarted();
					showProgressDialog();
					// INITIALIZED follows replaceCurrentItem. The load listener must be set,
					// because it is called without a null check.
					mPrimetimePlayer.prepareToPlay();
				} else if (playerState == MediaPlayer.PlayerState.RELEASED) {
					mPlayerReleased = true;
				} else if (playerState == MediaPlayer.PlayerState.PREPARED) {
					// start() itself checks autostart, hasError and the player state.
					start();
				} else if (playerState.toString().equals("BUFFERING")) {
					RTLiLog.e(TAG, "Player is buffering!");
				}
			}

			// The size of the current media is now available.
			@Override
			public void onSizeAvailable(long height, long width) {
				RTLiLog.e(TAG, "onSizeAvailable");
				onDimensionsChange(height, width);
			}

			@Override
			public void onProfileChanged(long from, long to) {}

			// Called whenever the user or the player stack requests a rate preference
			// of the given value. READ: bitrate.
			@Override
			public void onRateSelected(float rate) {
				RTLiLog.i(TAG, "Bitrate changed to " + rate);
				RTLiLog.addCrashMetadata("Videoplayer", "selected rate", rate);
				// onQualityChangedListener must be set before playback chooses a rate.
				onQualityChangedListener.onQualityChanged(getVideoState());
			}

			// Called whenever playback switches to a new rate value, with the current
			// playback rate supplied.
			@Override
			public void onRatePlaying(float rate) {
				RTLiLog.addCrashMetadata("Videoplayer", "playing rate", rate);
				RTLiLog.i(TAG, "Bitrate playing to " + rate);
			}
		};

		return this.playbackEventListener;
	}

	/**
	 * Hands the source of the current video to the player as an HLS resource.
	 */
	private void prepareToPlay() {

		// Nothing to play without a source
		String source = this.mCurrentVideo.getSource(this.getQuality());

		if (source != null) {
			RTLiLog.i(TAG, "prepareToPlay");
			RTLiLog.addCrashMetadata("Videoplayer", "video object", this.mCurrentVideo.getClass().getName());
			RTLiLog.addCrashMetadata("Videoplayer", "video url", source);

			MediaResource mediaResource = new MediaResource(source, MediaResource.Type.HLS, new MetadataNode());

			if (mPrimetimePlayer != null) {
				mPrimetimePlayer.replaceCurrentItem(mediaResource);
			}

		}
	}

	private boolean isSuspended() {
		return mPrimetimePlayer != null && mPrimetimePlayer.getStatus().equals(MediaPlayer.PlayerState.SUSPENDED);
	}

	private boolean isPrepared() {
		return mPrimetimePlayer != null && mPrimetimePlayer.getStatus().equals(MediaPlayer.PlayerState.PREPARED);
	}

	@Override
	public boolean isReleased() {
		return mPrimetimePlayer == null || mPrimetimePlayer.getStatus() == MediaPlayer.PlayerState.RELEASED;
	}

	private boolean drmErrorNeedsRetry(long err) {
		boolean errRetry = false;
		for (int i=0;i<sRequiresRetry.length;i++) {
			if (err == sRequiresRetry[i]) {
				errRetry = true;
				break;
			}
		}
		return errRetry;
	}

	private boolean requiresResetVouchers(long err) {
		boolean errReset = false;
		for (int i=0;i<sRequiresResetVouchers.length;i++) {
			if (err == sRequiresResetVouchers[i]) {
				errReset = true;
				break;
			}
		}
		return errReset;
	}

	private void retry() {
		try {
			RTLiLog.v(TAG, "retry: " + this.mPrimetimePlayer.getStatus());
			// A released player is not retried, and a skipped attempt does not count against the
			// budget.
			if (!this.isReleased()) {
				this.mPrimetimePlayer.reset();
				hasError = false;
				this.prepareToPlay();
				this.mRetries++;
			}
		} catch (IllegalStateException e) {
			RTLiLog.w(TAG, "retry: : ", e);
		}

	}

	/** This method initializes the progress handler and sets up the runnable. */
	private void initializeProgressHandler() {

		// This runnable is responsible for notifying the application that
		// the state of the video has changed.
		this.mProgressRunnable = new Runnable() {
			@Override
			public void run() {
				if (mPrimetimePlayer != null) {
					// Take the duration from the seekable range if the video has none yet.
					if (mCurrentVideo.getDuration() <= 0) {
						// The video's duration is only filled when it has none (<= 0). The
						// seekable range is divided by 1000, so a range of 90000 becomes 90.
						mCurrentVideo.setDuration((int)mPrimetimePlayer.getSeekableRange().getDuration() / 1000);
					}
					// Communicate any changes to the media files.
					if (!isFinished() && mProgressCallback != null) {
						VideoState videoState = getVideoState();
						mProgressCallback.onProgressChanged(videoState);
					}
					// This is set by resizePlayer when the view has not reached its target size.
					// It is handled here at most once per tick.
					if (mForceLayoutResizing) {
						getView().invalidate();
						getView().requestLayout();
						mForceLayoutResizing = false;
					}
					// The runnable re-posts itself every PROGRESS_TICK_MS while the player exists.
					// It stops only when stopProgressHandler clears the handler's queue.
					mProgressHandler.postDelayed(this, PROGRESS_TICK_MS);
				}
			}
		};

		stopProgressHandler();
		this.mProgressHandler = new Handler();
	}

	@Override
	public void stopProgressHandler() {
		if (this.mProgressHandler != null) {
			this.mProgressHandler.removeCallbacksAndMessages(null);
		}
	}

	/** Fits the player view into the container while keeping the video's aspect ratio. */
	private void resizePlayer(long videoWidth, long videoHeight) {
		if (this.mPrimetimePlayer != null && this.getView() != null) {
			Display display = this.mActivity.getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			RTLiLog.i(TAG, "Screen size: " + size.x + "x" + size.y);
			RTLiLog.i(TAG, "Original video size: " + videoWidth + "x" + videoHeight);

			if (this.mView != null) {
				int finalWidth = this.mView.getWidth();
				int finalHeight = this.mView.getHeight();
				RTLiLog.i(TAG, "Layout size: " + finalWidth + "x" + finalHeight);

				MediaPlayerView ptpView = (MediaPlayerView) getView();
				RTLiLog.i(TAG, "PrimetimeView Size " + ptpView.getWidth() + "x" + ptpView.getHeight());

				// fall back to the layout size if the video size is unknown
				if (videoWidth == 0 || videoHeight == 0) {
					videoWidth = finalWidth;
					videoHeight = finalHeight;
				}

				// Example: a 1440x1080 video (1.33) in a 1920x1080 container (1.78) keeps height
				// 1080 and gets width 1080 × 1.33 = 1440. A 1920x1080 video in a 1080x1920
				// container keeps width 1080 and gets height 1080 / 1.78 ≈ 607.
				float finalRatio = (float) videoWidth / (float) videoHeight;
				float screenRatio = (float) finalWidth / (float) finalHeight;

				if (finalRatio <= screenRatio) {
					// Fill the full height and scale the width
					finalWidth = (int) (finalHeight * finalRatio);
				} else {
					// Make sure the width is not greater than the width of the screen and the height
					// is proportional to the width
					finalHeight = (int) (finalWidth * (1 / finalRatio));
				}
				RTLiLog.i(TAG, "Size before shrinking to 16:9: " + finalWidth + "x" + finalHeight);

				if (this.mCurrentVideo != null) {
					AbstractVideo.VideoRatio videoRatio = this.mCurrentVideo.getRatio();
					float ratio = (float) finalWidth / (float) finalHeight;
					if (this.isFullScreen) {
						switch (videoRatio) {
							case _4_3:
								if (ratio < 1.3) {
									// This applies only to sizes narrower than 4:3. The integer
									// division truncates first: a width of 1442 gives 360 × 3 =
									// 1080.
									finalHeight = (finalWidth / 4) * 3;
								}
								ptpView.setLayoutParams(new FrameLayout.LayoutParams(finalWidth, finalHeight, Gravity.CENTER));
								break;
							default:
								// Only ratios between 1.4 and 1.7 are snapped to 16:9. For
								// example, 1600x1000 (1.6) becomes 1600x900.
								if (ratio < 1.7 && ratio > 1.4) {
									finalHeight = (finalWidth / 16) * 9;
								}
								ptpView.setLayoutParams(new FrameLayout.LayoutParams(finalWidth, finalHeight, Gravity.CENTER));
								RTLiLog.w(TAG, "resizePlayer: Switch ran into default case");
								break;
						}
					} else {
						switch (videoRatio) {
							case _4_3:
								if (ratio < 1.3) {
									finalHeight = (finalWidth / 4) * 3;
								}
								ptpView.setLayoutParams(new FrameLayout.LayoutParams(finalWidth, finalHeight, Gravity.CENTER));
								break;
							default:
								// Outside fullscreen, non-4:3 videos ignore the computed size and
								// fill the container.
								ptpView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
								RTLiLog.w(TAG, "resizePlayer: Switch ran into default case");
								break;
						}
					}
				} else {
					ptpView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
				}

				RTLiLog.i(TAG, "Setting player ptpView size to: " + finalWidth + "x" + finalHeight);
				RTLiLog.i(TAG, "NEW! PrimetimeView Size " + ptpView.getWidth() + "x" + ptpView.getHeight());

				// If the view doesn't match the target size yet, the progress runnable
				// forces another layout pass
				if (ptpView.getWidth() != finalWidth || ptpView.getHeight() != finalHeight) {
					this.mForceLayoutResizing = true;
				}
			}
		} else {
			RTLiLog.e(TAG, "Either the mPrimetimePlayer is null of the ptpView of the primetimePlayer is null");
		}
	}

	/** Initialize progress dialog. */
	private void initProgressDialog() {
		// The dialog takes the view's context, which belongs to the activity, because the
		// application context has no window to show a dialog in. Strings still come from the
		// application context.
		this.mProgressDialog = new ProgressDialog(this.mView.getContext());
		this.mProgressDialog.setMessage(this.mApplicationContext.getResources().getString(R.string.progress_dialog));
		this.mProgressDialog.setCanceledOnTouchOutside(false);
		// Back cancels the dialog but a touch outside does not. Cancelling closes the adapter.
		this.mProgressDialog.setCancelable(true);
		this.mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				close();
				dialog.dismiss();
			}
		});
	}

	private boolean isPlayerSeekable() {
		boolean isSeekable = false;
		if (this.mPrimetimePlayer != null) {
			MediaPlayer.PlayerState currState = this.mPrimetimePlayer.getStatus();
			// Seeking is only attempted in PLAYING, READY and PAUSED. In any other state, the
			// target waits for start().
			if (currState.equals(MediaPlayer.PlayerState.PLAYING) ||
				currState.equals(MediaPlayer.PlayerState.READY) ||
				currState.equals(MediaPlayer.PlayerState.PAUSED)) {
				isSeekable = true;
			}
		}
		return isSeekable;
	}

	/**
	 * Method to acquire a new license with DRM.
	 */
	@Override
	public void acquireNewLicense() {
		this.acquireNewLicense = true;
	}

	/**
	 * Method fetches the license from the player.
	 */
	private void fetchLicense() {
		RTLiLog.i(TAG, "fetchLicense (start): forceServer");

		// No license is requested once the activity is finishing or the player is gone.
		if (this.mPrimetimePlayer == null || (this.mActivity != null &&this.mActivity.isFinishing())) {
			return;
		}

		if (this.acquireNewLicense) {
			RTLiLog.e(TAG, "fetchLicense: Acquire new license!");
		} else {
			RTLiLog.e(TAG, "fetchLicense: No need to acquire new license!");
		}

		this.mPrimetimePlayer.getDRMManager().setAuthenticationToken(
			this.mDrmMetadata,
			this.mAuthDomain,
			this.token,
			new DRMOperationErrorCallback() {
				@Override
				public void OperationError(long error, long subError, Exception e) {
					if (e != null) {
						RTLiLog.e(TAG, e.getMessage());
					}
					handleError(new PrimetimeError(error, subError));
				}
			}, new DRMOperationCompleteCallback() {
				@Override
				public void OperationComplete() {
					RTLiLog.e(TAG, "fetchLicense: setAuthenticationToken: OK!");
					// Once the token is set, the current item is loaded again unless it is already
					// playing. That runs the INITIALIZED to PREPARED chain once more.
					if (!isPlaying()) {
						prepareToPlay();
					}
				}
			}
		);
	}

	/**
	 * Reset local DRM cache
	 */
	private void resetLocalDRMCache() {
		if (this.mPrimetimePlayer != null) {
			this.mPrimetimePlayer.getDRMManager().resetDRM(
				new DRMOperationErrorCallback() {
					@Override
					public void OperationError(final long major, final long minor, Exception e) {
						RTLiLog.e(TAG, "fetchLicense: OperationError!");
						handleError(new PrimetimeError(major, minor));
					}
				}, new DRMOperationCompleteCallback() {
					@Override
					public void OperationComplete() {
						RTLiLog.e(TAG, "fetchLicense: resetDRM: OK!");
						// The token has to be set again after the cache reset, before playback is
						// retried.
						forceAcquireLicense();
					}
				}
			);
		}
	}

	/** Resets the DRM cache for known DRM errors while retries are left, otherwise reports the error. */
	private void handleError(PrimetimeError pError) {
		// While hasError is set, start() does nothing. Only resetPlayer() and retry() clear it.
		hasError = true;

		long minor = pError.getMinorCode();
		long major = pError.getMajorCode();

		RTLiLog.w(TAG, "handleError: Major: " + major + " Minor: " +  minor);

		// Both code lists lead to the same reset chain: resetLocalDRMCache, then
		// forceAcquireLicense, then retry. A failure at any step comes back here. mRetries only
		// grows in retry() and is never reset, so the adapter gets at most three recoveries (at
		// counts 0, 1 and 2) over its whole lifetime. After that, every error goes to the
		// listener.
		if (this.drmErrorNeedsRetry(major) && this.mRetries <= 2) {
			this.resetLocalDRMCache();
		} else if (this.requiresResetVouchers(major) && this.mRetries <= 2) {
			this.resetLocalDRMCache();
		} else {
			this.reportError(pError);
		}

	}

	/** Sets the authentication token again and retries playback afterwards. */
	private void forceAcquireLicense() {
		if (mDrmMetadata != null && this.mPrimetimePlayer != null) {
			this.mPrimetimePlayer.getDRMManager().setAuthenticationToken(
				this.mDrmMetadata,
				this.mAuthDomain,
				token,
				new DRMOperationErrorCallback() {
					@Override
					public void OperationError(long major, long minor, Exception e) {
						if (e != null) {
							RTLiLog.e(TAG, e.getMessage());
						}
						handleError(new PrimetimeError(major, minor));
					}
				}, new DRMOperationCompleteCallback() {
					@Override
					public void OperationComplete() {
						RTLiLog.e(TAG, "fetchLicense: setAuthenticationToken: OK!");
						retry();
					}
				}
			);
		} else if (this.mPrimetimePlayer != null) {
			retry();
		}
	}

	/** Checks to see if the PrimetimeError code is in the range of DRM errors */
	private boolean isDrmError(long majorCode) {
		return majorCode >= 3300 && majorCode <= 3400;
	}

	/** Propagate PrimetimeError to owner of player  */
	private void reportError(PrimetimeError error) {
		if (mOnVideoPlayerErrorListener != null) {
			mOnVideoPlayerErrorListener.onVideoPlayerError(error);
		}
	}

	@Override
	public void setIsFullScreen(boolean isFullScreen) {
		this.isFullScreen = isFullScreen;
	}

	@Override
	public void setShouldPauseAfterOrientationRestart(boolean shouldPause) {
		this.shouldPauseAfterOrientationRestart = shouldPause;
	}

	@Override
	public void setOnProgressChangedListener(VideoFragment.OnProgressChangedListener onProgressChangedListener) {
		this.onProgressChangedListener = onProgressChangedListener;
	}

	@Override
	public void setOnLoadListener(OnLoadListener onLoadListener) {
		this.onLoadListener = onLoadListener;
	}
}
