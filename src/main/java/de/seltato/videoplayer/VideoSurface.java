/*
 * Plays an AbstractVideo through an Android MediaPlayer drawn on this surface view, and reports
 * progress, completion and errors to registered listeners. A video is loaded either by changeVideo
 * (also reached through continueVideo, unblock and toggleQuality) or by surfaceCreated. Each
 * builds a fresh player, then either sets the source and prepares it asynchronously or, when
 * Utils.hasInventoryFakeUrl reports true, goes through fakeCompletion; onPreparedAction then
 * starts playback or completes. The isPrepared flag is cleared before each prepare and set again
 * by onPreparedAction, onCompletion or onError, and changeVideo refuses to switch videos while it
 * is false. During playback a self-reposting runnable on mProgressHandler forwards a VideoState
 * every PROGRESS_TICK_MS.
 */
package de.seltato.videoplayer;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.View;

import de.seltato.utils.RTLiLog;
import de.seltato.videoplayer.interfaces.OnLoadListener;
import de.seltato.videoplayer.interfaces.OnProgressChangedListener;
import de.seltato.videoplayer.interfaces.OnQualityChangedListener;
import de.seltato.videoplayer.interfaces.OnSurfaceDelegateListener;
import de.seltato.videoplayer.interfaces.OnVideoPlayerErrorListener;
import de.seltato.videoplayer.plugins.reporting.VideoError;
import de.seltato.videoplayer.utils.Utils;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.AbstractVideo.VideoQuality;
import de.seltato.videoplayer.videos.Livestream;

import java.io.IOException;

/**
 * Acts as its own listener for the MediaPlayer callbacks and for its SurfaceHolder, so
 * initializeMediaPlayer wires each new player back to this instance and the surface lifecycle
 * drives player creation and release.
 */
public class VideoSurface extends AbstractSurfaceView implements MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
		SurfaceHolder.Callback {

	/**
	 * Interval between progress callbacks, and also the delay before the first tick after start.
	 */
	public static final long PROGRESS_TICK_MS = 1000L;
	public static final String TAG = "VideoSurface";
	private VideoPlayerConfig videoPlayerConfig;
	private float currentMeasuredVideoRatio;
	private ProgressDialog progressDialog;
	private OnProgressChangedListener mProgressCallback;
	private OnSurfaceDelegateListener onSurfaceChangedListener;
	private SurfaceHolder surfaceHolder;
	private OnVideoPlayerErrorListener onVideoPlayerErrorListener;
	/**
	 * Offset in milliseconds to seek to at the next start; it is kept while a seek cannot reach
	 * the player and cleared to 0 once one does.
	 */
	private int startSeekTo;
	private boolean isFullScreen;
	/**
	 * True when the last seekTo call reached the player, false when it only stored the target in
	 * startSeekTo.
	 */
	private boolean hasSeekedTo;
	private AbstractVideo video;
	private OnLoadListener onLoadListener;
	private VideoFragment.OnProgressChangedListener onProgressChangedListener;
	private OnQualityChangedListener onQualityChangedListener;
	/**
	 * Starts true and is set again by surfaceChanged, so the next progress tick requests one
	 * relayout.
	 */
	private boolean hasOrientationChanged;
	private boolean isBlocked;
	private AbstractVideo blockedVideo;
	private Handler mProgressHandler;
	private Runnable progressRunnable;
	private boolean isReleased;
	private VideoQuality currentQuality;

	private int currentBufferPercentage;
	private MediaPlayer mediaPlayer;
	/**
	 * When false, the next start skips mediaPlayer.start once and resets this to true.
	 */
	private boolean autostart;
	/**
	 * While true, neither changeVideo nor surfaceCreated loads a source.
	 */
	private boolean interruptChange;
	private boolean isFinished;
	/**
	 * Starts true so the first changeVideo can proceed.
	 */
	private boolean isPrepared;
	/**
	 * Marks a load that took the Utils.hasInventoryFakeUrl path, so onPreparedAction and onError
	 * route to onCompletion instead of playing or reporting.
	 */
	private boolean isFakeState;
	private boolean isDisabled;
	/**
	 * Ratio used for the last layout; start forces a resize only when the video's ratio differs
	 * from it.
	 */
	private AbstractVideo.VideoRatio lastRatio;
	private int lastPosition;

	/**
	 * Each constructor sets the same defaults and then calls initSurface, which registers this
	 * view as holder callback so that surfaceCreated can load the video later.
	 */
	public VideoSurface(final Context context) {
		super(context);
		this.startSeekTo = 0;
		this.hasOrientationChanged = true;
		this.currentQuality = VideoQuality.HIGH;
		this.autostart = true;
		this.currentBufferPercentage = 0;
		this.interruptChange = false;
		this.isPrepared = true;
		this.isDisabled = false;
		this.isFinished = false;
		this.lastRatio = null;
		this.lastPosition = 0;
		this.initSurface();
	}

	public VideoSurface(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
		this.startSeekTo = 0;
		this.hasOrientationChanged = true;
		this.currentQuality = VideoQuality.HIGH;
		this.autostart = true;
		this.currentBufferPercentage = 0;
		this.interruptChange = false;
		this.isPrepared = true;
		this.isDisabled = false;
		this.isFinished = false;
		this.lastRatio = null;
		this.lastPosition = 0;
		this.initSurface();
	}

	public VideoSurface(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.startSeekTo = 0;
		this.hasOrientationChanged = true;
		this.currentQuality = VideoQuality.HIGH;
		this.autostart = true;
		this.currentBufferPercentage = 0;
		this.interruptChange = false;
		this.isPrepared = true;
		this.isDisabled = false;
		this.isFinished = false;
		this.lastRatio = null;
		this.lastPosition = 0;
		this.initSurface();
	}

	@Override
	public void setProgressChangedCallback(final OnProgressChangedListener callback) {
		mProgressCallback = callback;
	}

	@Override
	public void setOnSurfaceChangedListener(final OnSurfaceDelegateListener delegate) {
		onSurfaceChangedListener = delegate;
	}

	@Override
	public void setVideoPlayerConfig(final VideoPlayerConfig config) {
		videoPlayerConfig = config;
	}

	@Override
	public void setVideo(final AbstractVideo video) {
		// The spinner is posted before the field changes, and setVideoDependentSecureMode receives
		// the same video.
		showProgressDialog();
		this.video = video;
		setVideoDependentSecureMode(video);
	}

	@Override
	public void changeVideo(final AbstractVideo video) {
		// A blocked call only shows the spinner; the requested video is not remembered here, and
		// unblock replays blockedVideo instead.
		if (isBlocked) {
			showProgressDialog();
			RTLiLog.d(TAG, "The surface is currently blocked");
		}
		if (!isDisabled) {
			if (!isBlocked) {
				String videoSource = video.getSource(currentQuality);
				RTLiLog.addCrashMetadata("Videoplayer", "video object", video.getClass().getName());
				RTLiLog.addCrashMetadata("Videoplayer", "video url", videoSource);
				if (videoSource == null) {
					RTLiLog.d(TAG, "VideoSource is null");
				} else {
					RTLiLog.d(TAG, "Going to play: " + video);
					if (!interruptChange) {
						// isPrepared is false while an earlier prepareAsync is pending, so a
						// second call in that window is dropped rather than releasing a player
						// that is still preparing.
						if (isPrepared) {
							RTLiLog.d(TAG, "changeVideo called");
							// The current player is stopped and released before setVideo and
							// initializeMediaPlayer replace it; stopMediaPlayer also removes the
							// progress ticks.
							pause();
							stopMediaPlayer();
							releaseMediaPlayer();
							this.setVideo(video);
							initializeMediaPlayer();
							RTLiLog.e(TAG, "Feeding player!");
							try {
								mediaPlayer.setDisplay(surfaceHolder);
								mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
								isPrepared = false;
								// The check is made on a state at position 0 and HIGH quality,
								// regardless of currentQuality. When it reports true no data
								// source is set, and fakeCompletion leads into onCompletion about
								// 100 ms later.
								if (!Utils.hasInventoryFakeUrl(new VideoState(video, 0, VideoQuality.HIGH))) {
									Uri uri = Uri.parse(videoSource);
									mediaPlayer.setDataSource(getContext(), uri);
									mediaPlayer.prepareAsync();
								} else {
									isFakeState = true;
									fakeCompletion();
								}
							} catch (Exception e) {
								RTLiLog.w(TAG, e.getMessage());
								// Any failure while feeding the player is handed to onError once this
								// call has returned, as a real player error would be; onError reopens
								// the prepare guard and informs the error listener.
								new Handler(getContext().getMainLooper()).post(new Runnable() {
									@Override
									public void run() {
										onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
									}
								});
							}
						} else {
							RTLiLog.d(TAG, "The surface is not fully prepared, can NOT change the Video");
						}
					} else {
						RTLiLog.d(TAG, "But was interrupted :-(");
					}
				}
			}
		}
	}

	@Override
	public void continueVideo(final AbstractVideo video, final int startSeekTo) {
		// The offset must be stored before changeVideo because start reads it once preparation
		// finishes; continueVideo(v, 30000) loads v and seeks to 30000 ms when playback begins.
		this.startSeekTo = startSeekTo;
		RTLiLog.addCrashMetadata("Videoplayer", "start seek", this.startSeekTo);
		changeVideo(video);
	}

	@Override
	public void setStartSeekTo(final int startSeekTo) {
		this.startSeekTo = startSeekTo;
	}

	@Override
	public void forceError(final String errorCode) {
		// Integer.parseInt throws NumberFormatException for a non-numeric code; the fixed extra
		// value becomes the VideoError details.
		onError(mediaPlayer, Integer.parseInt(errorCode), -1337);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private void initSurface() {
		RTLiLog.addCrashMetadata("Videoplayer", "active player", getClass().getSimpleName());
		// Cancelling the dialog dismisses it and calls close, which also tells mProgressCallback
		// that loading was aborted.
		progressDialog = new ProgressDialog(getContext());
		progressDialog.setMessage(getResources().getString(
				R.string.progress_dialog));
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(true);
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(final DialogInterface dialog) {
				dialog.dismiss();
				VideoSurface.this.close();
			}
		});

		surfaceHolder = getHolder();
		if (surfaceHolder != null) {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		// Reposts itself every PROGRESS_TICK_MS even while isFinished suppresses the callback;
		// only removeCallbacksAndMessages on mProgressHandler ends the chain.
		progressRunnable = new Runnable() {
			@Override
			public void run() {
				if (hasOrientationChanged) {
					hasOrientationChanged = false;
					forceResizeLayout();
				}
				if (!(VideoSurface.this.isFinished())) {
					if (mProgressCallback != null) {
						VideoState videoState = getVideoState();
							mProgressCallback.onProgressChanged(videoState);
					}
				}
				mProgressHandler.postDelayed(this, PROGRESS_TICK_MS);
			}
		};

		// Created without a looper argument, so it binds to the looper of the thread that runs the
		// constructor.
		mProgressHandler = new Handler();
	}

	@Override
	public void setIsFullScreen(final boolean isFullScreen) {
		this.isFullScreen = isFullScreen;
	}

	/**
	 * Stops the MediaPlayer if it is currently playing.
	 */
	public void stopMediaPlayer() {
		// stop is called only while playing, but the ticks are removed whenever a player exists,
		// so a paused player stops reporting too.
		if (mediaPlayer != null) {
			if (isPlaying()) {
				hideProgressDialog();
				RTLiLog.e(TAG, "Stopping video!");
				mediaPlayer.stop();
			}
			mProgressHandler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		// Loads the current video again each time a surface appears, replacing any existing
		// player; unlike changeVideo it does not check isPrepared or isBlocked, and on IOException
		// it restores isPrepared itself.
		isReleased = false;
		if (onSurfaceChangedListener != null) {
			onSurfaceChangedListener.onSurfaceCreated(holder);
		}
		if (!isDisabled) {
			if (!isFinished()) {
				RTLiLog.d(TAG, "Surface created!");
				this.surfaceHolder = holder;
				if (this.surfaceHolder != null) {
					this.surfaceHolder
							.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
				}
				if (!interruptChange) {
					final String videoSource = video.getSource(currentQuality);
					if (videoSource == null) {
						RTLiLog.d(TAG, "VideoSource is null");
					} else {
						RTLiLog.addCrashMetadata("Videoplayer", "video object", video.getClass().getName());
						RTLiLog.addCrashMetadata("Videoplayer", "video url", videoSource);
						if (mediaPlayer != null) {
							mediaPlayer.release();
						}
						initializeMediaPlayer();
						try {
							mediaPlayer.setDisplay(holder);
							mediaPlayer
									.setAudioStreamType(AudioManager.STREAM_MUSIC);
							// As in changeVideo, the check uses a state at position 0 and HIGH
							// quality.
							VideoState state = new VideoState(video, 0, VideoQuality.HIGH);
							isPrepared = false;
							if (!Utils.hasInventoryFakeUrl(state)) {
								Uri uri = Uri.parse(videoSource);
								mediaPlayer.setDataSource(getContext(), uri);
								mediaPlayer.prepareAsync();
							} else {
								isFakeState = true;
								fakeCompletion();
							}
						} catch (IOException e) {
							e.printStackTrace();
							isPrepared = true;
						}
					}
				} else {
					RTLiLog.d(TAG, "Method surfaceCreated was interrupted by some plugin");
				}
			}
		}
	}

	@Override
	public void surfaceChanged(final SurfaceHolder holder, final int format,
			final int width, final int height) {
		// Rebinding the display lets a running player draw on the changed surface, and setting
		// hasOrientationChanged makes the next progress tick relayout the view.
		this.surfaceHolder = holder;
		if (mediaPlayer != null) {
			try {
				mediaPlayer.setDisplay(holder);
			} catch (IllegalStateException | IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		if (onSurfaceChangedListener != null) {
			onSurfaceChangedListener.onSurfaceChanged(holder, format, width, height);
		}
		hasOrientationChanged = true;
	}

	@Override
	public void surfaceDestroyed(final SurfaceHolder holder) {
		if (onSurfaceChangedListener != null) {
			onSurfaceChangedListener.onSurfaceDestroyed(holder);
		}
		// The player is stopped and released here, so playback resumes only when surfaceCreated
		// builds a new one.
		this.surfaceHolder = holder;
		if (mediaPlayer != null) {
			stopMediaPlayer();
			releaseMediaPlayer();

		}
	}

	@Override
	public void onPrepared(final MediaPlayer mp) {
		// Keeps the player that reported preparation as the current one before continuing.
		mediaPlayer = mp;
		onPreparedAction();
	}

	/**
	 * Action that has to be performed after the mediaplayer has prepared. It
	 * re-sets the layout and starts the video, or completes it for fake
	 * states.
	 */
	private void onPreparedAction() {
		// Ratio, layout and invalidate come before playback so onMeasure sizes the view for the
		// video; isFinished is cleared so start does not treat the new video as completed.
		setMeasuredVideoRatio();
		forceLayout();
		invalidate();
		RTLiLog.d(TAG, "Surface is now prepared");
		isFinished = false;
		isPrepared = true;
		if (isFakeState) {
			isFakeState = false;
			onCompletion(mediaPlayer);
		} else {
			start();
		}
	}

	/**
	 * Implementation of this method is not supposed to work properly as it only
	 * gives 'fake' values.
	 */
	private void setMeasuredVideoRatio() {
		currentMeasuredVideoRatio = 1.7777778f;
	}

	@Override
	public void onResume() {
		// start does nothing unless the surface is enabled, prepared and not finished, and has a
		// video.
		start();
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		// Without a video the view takes no space. Otherwise wanted is the height the ratio gives
		// for the full width; integer division truncates first, so a 1080 px width at 16:9 gives
		// (1080/16)*9 = 67*9 = 603.
		if (video == null) {
			setMeasuredDimension(0, 0);
		} else {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int height = MeasureSpec.getSize(heightMeasureSpec);

			setMeasuredVideoRatio();

			int wanted = 0;
			switch (video.getRatio()) {
			case AUTO_DETECT:
				// AUTO_DETECT divides by the fixed ratio: a 1000 px width gives 1000 / 1.7777778 =
				// 562.5, cast down to 562.
				wanted = (int) (width / currentMeasuredVideoRatio);
				break;
			case _16_9:
				wanted = (width / 16) * 9;
				break;
			case _4_3:
				wanted = (width / 4) * 3;
				break;
			default:
				RTLiLog.w(TAG, "The hight of the surface was set to the same of the width because it could not be determined!");
				wanted = width;
				break;
			}
			int h = 0;
			// When the available height is too small, the width is derived from the height
			// instead: 900 px at 16:9 gives 900*16/9 = 1600, measuring 1600 x 900. Otherwise the
			// view takes the full width and the wanted height, such as 1080 x 603.
			if (height < wanted) {
				switch (video.getRatio()) {
				case AUTO_DETECT:
					h = (int) (height * currentMeasuredVideoRatio);
					break;
				case _16_9:
					h = (height * 16) / 9;
					break;
				case _4_3:
					h = (height * 4) / 3;
					break;
				default:
					RTLiLog.w(TAG, "The width of the surface was set to the same of the hieght because it could not be determined!");
					h = height;
					break;
				}
			} else {
				h = width;
				height = wanted;
			}

			setMeasuredDimension(h, height);
		}
	}
	@Override
	public boolean onError(final MediaPlayer mp, final int what,
			final int extra) {
		// For errors raised by MediaPlayer, returning true marks the error as handled; returning
		// false, which happens only when no error listener is set, makes MediaPlayer also call
		// onCompletion.
		boolean oneShotPreparedInvoked = false;
		// An error during a load that took the Utils.hasInventoryFakeUrl path is treated as a
		// completion rather than reported.
		if (isFakeState) {
			isFakeState = false;
			onCompletion(mediaPlayer);
			oneShotPreparedInvoked = true;
		} else {
			if (!Utils.hasInventoryFakeUrl(getVideoState())) {
				RTLiLog.e(TAG, "onError called? " + what + " / " + extra);
			}
			RTLiLog.addCrashMetadata("Videoplayer", "last error", what);
			RTLiLog.addCrashMetadata("Videoplayer", "last error (extra)", extra);
			// Reopens the prepare guard so a following changeVideo is not refused after the failed
			// load.
			isPrepared = true;
			if (onVideoPlayerErrorListener != null) {
				VideoError videoError = new VideoError();
				videoError.setVideoState(getVideoState());
				videoError.setErrorCode(what);
				videoError.setErrorDetails(extra);
				onVideoPlayerErrorListener.onVideoPlayerError(videoError);
				// Progress listeners hear onVideoFinished here only when an error listener is also
				// set.
				if (mProgressCallback != null) {
					mProgressCallback.onVideoFinished(getVideoState());
				}
				oneShotPreparedInvoked = true;
			} else {
				oneShotPreparedInvoked = false;
			}
		}
		return oneShotPreparedInvoked;
	}

	@Override
	public boolean onInfo(final MediaPlayer mp, final int what, final int extra) {
		// Info events are only logged; returning false reports them as not handled.
		RTLiLog.i("VideoSurface MediaPlayerInfo: ", what + " / " + extra);
		return false;
	}

	@Override
	public void onCompletion(final MediaPlayer mp) {
		RTLiLog.e(TAG, "VideoSurface::onCompletion");
		// isPrepared lets changeVideo proceed again, and isFinished makes start and
		// getCurrentPosition ignore the finished player until the next onPreparedAction.
		isPrepared = true;
		isFinished = true;
		if (mProgressHandler != null) {
			mProgressHandler.removeCallbacksAndMessages(null);
		}
		if (mProgressCallback != null) {
			mProgressCallback.onVideoFinished(getVideoState());
		}
	}

	@Override
	public void onBufferingUpdate(final MediaPlayer mp, final int percent) {
		// Only stored; getBufferPercentage returns the last reported value, 0 until the first
		// update.
		currentBufferPercentage = percent;
	}

	@Override
	public void start() {
		isReleased = true;
		if (!isDisabled) {
			if (isPrepared) {
				if (!isFinished()) {
					if (video != null) {
						RTLiLog.d(TAG, "Starting MP");
						if (!isPlaying()) {
							// A pending offset is applied first; if seekTo cannot reach the
							// player, the offset stays stored for a later start.
							if (startSeekTo > 0) {
								if (mediaPlayer != null) {
									seekTo(startSeekTo);
									if (hasSeekedTo) {
										startSeekTo = 0;
									}
								}
							}
							// autostart false suppresses this one start and is then reset, so the
							// following start plays.
							if (autostart) {
								if (mediaPlayer != null) {
									hideProgressDialog();
									mediaPlayer.start();
								}
							} else {
								autostart = true;
							}
							// Relayout happens only when the ratio changes between videos, not on
							// every resume.
							if (lastRatio == null
									|| !lastRatio.equals(video.getRatio())) {
								forceResizeLayout();
								lastRatio = video.getRatio();
							}
							if (mediaPlayer != null) {
								// MediaPlayer reports milliseconds and the video stores whole
								// seconds, so 125400 ms becomes 125 and getDuration later returns
								// 125000; non-positive durations are not stored.
								int durationSec = mediaPlayer.getDuration() / 1000;
								if (durationSec > 0) {
									RTLiLog.d(TAG,
											"Settings duration to: "
													+ durationSec);
									video.setDuration(durationSec);
								}
							}
							// Removing first keeps a single tick chain even when start runs
							// repeatedly.
							mProgressHandler.removeCallbacksAndMessages(null);
							mProgressHandler.postDelayed(progressRunnable, PROGRESS_TICK_MS);
						}

					}
				}
			}
		}
	}

	@Override
	public void pause() {
		// isPlaying returns false for a missing or unprepared player, so pause only reaches an
		// existing player.
		if (isPlaying()) {
			mediaPlayer.pause();
		}
	}

	@Override
	public int getDuration() {
		// Converts the video's duration in seconds to milliseconds; with no video it is 0.
		return video == null ? 0 : video.getDuration() * 1000;
	}

	@Override
	public int getCurrentPosition() {
		int position = 0;
		try {
			// Reads the player only when it is prepared and not finished, otherwise returns 0. A
			// positive position is also pushed to onProgressChangedListener, so every
			// getVideoState call notifies it.
			if (mediaPlayer != null && isPrepared && !isFinished) {
				position = mediaPlayer.getCurrentPosition();
				if (position > 0) {
					if (onProgressChangedListener != null) {
						onProgressChangedListener.onChanged(position, getDuration());
					}
				}
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		return position;
	}

	@Override
	public void seekTo(final int seekTo) {
		// Livestreams ignore seeks. Without a prepared player, or for a negative target, the value
		// is stored for start, which applies only values above 0.
		if (!(video instanceof Livestream)) {
			if (mediaPlayer == null || !isPrepared || seekTo < 0) {
				startSeekTo = seekTo;
				hasSeekedTo = false;
			} else {
				try {
					RTLiLog.d(TAG, "MediaPlayer seeks to: " + seekTo);
					mediaPlayer.seekTo(seekTo);
					hasSeekedTo = true;
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public boolean isPlaying() {
		// Reports false without a prepared player, and also when the player throws
		// IllegalStateException, which is printed rather than propagated.
		boolean isPlaying = false;
		try {
			if (mediaPlayer != null) {
				if (isPrepared) {
					isPlaying = mediaPlayer.isPlaying();
				}
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		return isPlaying;
	}

	@Override
	public int getBufferPercentage() {
		return currentBufferPercentage;
	}

	@Override
	public boolean canPause() {
		// Without a video, pausing is allowed.
		return video == null || video.isPausable();
	}

	@Override
	public boolean canSeekBackward() {
		return false;
	}

	@Override
	public boolean canSeekForward() {
		return false;
	}

	@Override
	public int getAudioSessionId() {
		return 0;
	}

	@Override
	public void forceResizeLayout() {
		// Posting defers invalidate and requestLayout to the view's message queue instead of
		// running them inside the caller.
		post(new Runnable() {
			@Override
			public void run() {
				invalidate();
				requestLayout();
			}
		});
	}

	@Override
	public VideoQuality getQuality() {
		return currentQuality;
	}

	@Override
	public void setQuality(final VideoQuality quality) {
		// Only records the quality; the new source is used at the next changeVideo or
		// surfaceCreated.
		this.currentQuality = quality;
	}

	@Override
	public boolean canToggleFullscreen() {
		// Without a config, fullscreen cannot be toggled.
		return videoPlayerConfig == null ? false : videoPlayerConfig.isFullscreenToggleable();
	}

	@Override
	public void setOnVideoPlayerErrorListener(final OnVideoPlayerErrorListener onVideoPlayerErrorListener) {
		this.onVideoPlayerErrorListener = onVideoPlayerErrorListener;
	}

	@Override
	public void onPause() {
		// Reads videoPlayerConfig without a null check, so setVideoPlayerConfig must have been
		// called first.
		if (videoPlayerConfig.pauseOnEnterBackground()) {
			pause();
			hideProgressDialog();
		}
	}

	@Override
	public VideoState getVideoState() {
		VideoState state = new VideoState(video, getCurrentPosition(),
				getQuality());
		state.setPlaying(isPlaying());
		return state;
	}

	@Override
	public VideoQuality toggleQuality() {
		// Flips between HIGH and LOW, captures the position after pausing and reloads through
		// continueVideo, so a toggle at 42000 ms resumes at 42000 ms in the new quality. If a
		// prepare is pending, changeVideo drops the reload but the quality stays switched.
		if (currentQuality.equals(VideoQuality.HIGH)) {
			setQuality(VideoQuality.LOW);
		} else {
			setQuality(VideoQuality.HIGH);
		}
		pause();
		VideoState videoState = getVideoState();
		if (onQualityChangedListener != null) {
			onQualityChangedListener.onQualityChanged(videoState);
		}
		continueVideo(video, videoState.getCurrentPositon());
		return currentQuality;
	}

	@Override
	public boolean canToggleQuality() {
		// True with no video, or when the HIGH and LOW sources differ; identical sources would
		// reload the same stream.
		return video == null || !video.getSource(VideoQuality.HIGH)
				.equals(video.getSource(VideoQuality.LOW));
	}

	@Override
	public void setAutostart(final boolean autostart) {
		this.autostart = autostart;
	}

	@Override
	public void setOnQualityChangedListener(final OnQualityChangedListener onQualityChangedListener) {
		this.onQualityChangedListener = onQualityChangedListener;
	}

	@Override
	public void setOnLoadListener(final OnLoadListener onLoadListener) {
		this.onLoadListener = onLoadListener;
	}

	@Override
	public void onDestroy() {
		// stopMediaPlayer clears the ticks only when a player exists, so the handler is cleared
		// again here for the case without one.
		hideProgressDialog();
		stopMediaPlayer();
		releaseMediaPlayer();
		if (mProgressHandler != null) {
			mProgressHandler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * Shows up the loading spinner before video is playing.
	 */
	public void showProgressDialog() {
		// The dialog is shown from the view's queue and only when the config enables it; any
		// exception, including one from a null config, is logged and ignored.
		post(new Runnable() {
			@Override
			public void run() {
				try {
					if (videoPlayerConfig.isShowProgressDialog() && progressDialog != null) {
						progressDialog.show();
					}
				} catch (Exception e) {
					RTLiLog.d(TAG, e.getMessage());
				}
			}
		});
	}

	/**
	 * Hides the progress dialog
	 */
	@Override
	public void hideProgressDialog() {
		// Posted like showProgressDialog, so a hide issued after a show runs after it in the same
		// queue.
		post(new Runnable() {
			@Override
			public void run() {
				try {
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
				} catch (Exception e) {
					RTLiLog.d(TAG, e.getMessage());
				}
			}
		});
	}

	@Override
	public void interruptChange(final boolean interruptChange) {
		this.interruptChange = interruptChange;
	}

	@Override
	public void disable() {
		hideProgressDialog();
		// Nothing in this class clears the flag again, so start, changeVideo and surfaceCreated
		// stay inert for this view.
		isDisabled = true;
	}

	@Override
	public boolean isFinished() {
		return isFinished;
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		// not yet implemented
	}

	@Override
	public boolean isValid() {
		// On API level 14 or lower the surface is always reported valid; above it, the holder's
		// current surface decides.
		return Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH
				|| (surfaceHolder != null && surfaceHolder.getSurface()
						.isValid());
	}

	/**
	 * Initializes the mediaPlayer with sensible default values
	 */
	private void initializeMediaPlayer() {
		// Registers this view for all five player listeners and keeps the screen on during
		// playback; callers set the display and source afterwards.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setScreenOnWhilePlaying(true);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnErrorListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnInfoListener(this);
		mediaPlayer.setOnBufferingUpdateListener(this);
	}

	/**
	 * Releases the player and sets it to null
	 */
	private void releaseMediaPlayer() {
		// A second call finds the field null and only sets isReleased.
		isReleased = true;
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	public void close() {
		// Also reached from the dialog's cancel listener; after it, a new changeVideo or
		// surfaceCreated is needed to play again.
		stopMediaPlayer();
		releaseMediaPlayer();
		if (mProgressCallback != null) {
			mProgressCallback.onAbortLoading();
		}
	}

	@Override
	public void block() {
		// Records the current video for unblock; changeVideo calls made while blocked are not
		// queued.
		isBlocked = true;
		blockedVideo = video;
	}

	@Override
	public void unblock() {
		// Does nothing if block was called with no video loaded; otherwise the flag is cleared
		// before changeVideo so the call is not rejected as blocked.
		if (isBlocked && blockedVideo != null) {
			isBlocked = false;
			changeVideo(blockedVideo);
		}
	}

	@Override
	public void resetPlayer() {
		// not yet implemented
	}

	@Override
	public void setShouldPauseAfterOrientationRestart(final boolean shouldPause) {
		// not yet implemented
	}

	@Override
	public void resizeVideo(final boolean resize) {
		// not yet implemented
	}

	@Override
	public void setOnProgressChangedListener(final VideoFragment.OnProgressChangedListener onProgressChanged) {
		this.onProgressChangedListener = onProgressChanged;
	}

	@Override
	public boolean isReleased() {
		return isReleased;
	}

	@Override
	public void acquireNewLicense() {
		// not yet implemented
	}

	@Override
	public void stopProgressHandler() {
		// not yet implemented
	}

	private void fakeCompletion() {
		// Defers onPreparedAction by 100 ms on the main looper so it runs after the caller has
		// returned, as an asynchronous prepare would; with isFakeState set it ends in
		// onCompletion.
		Handler handler = new Handler(getContext().getMainLooper());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onPreparedAction();
			}
		}, 100);
	}
}
