/*
 * Hosts video playback in an Android support Fragment: it reads a Playlist and a VideoPlayerConfig
 * from its arguments, inflates a layout, wraps the surface view in an IVideoSurface (the view
 * itself or an adapter loaded by reflection) and builds a media controller around it. Callbacks
 * from the surface (progress, loading, surface, quality, errors) return to this fragment, which
 * decides what plays next. Scheduled midrolls interrupt content at given seconds, openers and
 * closers bracket an ad break, and the interrupted content resumes afterwards. Registered plugins
 * are set up after the view is built, told about each video change, touch, key, seek and surface
 * event, and ticked once a second by a Handler until finalized on destroy or at playlist end. The
 * position and the finished flag survive recreation through the instance-state bundle.
 */
package de.seltato.videoplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import de.seltato.utils.RTLiLog;
import de.seltato.videoplayer.exceptions.InvalidPlaylistException;
import de.seltato.videoplayer.exceptions.InvalidVideoPlayerConfigException;
import de.seltato.videoplayer.exceptions.VideoFragmentException;
import de.seltato.videoplayer.exceptions.VideoPlayerException;
import de.seltato.videoplayer.interfaces.OnFullscreenToggleListener;
import de.seltato.videoplayer.interfaces.OnLoadListener;
import de.seltato.videoplayer.interfaces.OnPlaylistFinishedListener;
import de.seltato.videoplayer.interfaces.OnQualityChangedListener;
import de.seltato.videoplayer.interfaces.OnSeekbarChangedListener;
import de.seltato.videoplayer.interfaces.OnShareButtonClickedListener;
import de.seltato.videoplayer.interfaces.OnSurfaceDelegateListener;
import de.seltato.videoplayer.interfaces.OnUiChangedListener;
import de.seltato.videoplayer.interfaces.OnVideoPlayerErrorListener;
import de.seltato.videoplayer.plugins.AbstractPlugin;
import de.seltato.videoplayer.plugins.reporting.VideoError;
import de.seltato.videoplayer.plugins.reporting.VideoErrorReporting;
import de.seltato.videoplayer.utils.Utils;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.AdVideo;
import de.seltato.videoplayer.videos.Closer;
import de.seltato.videoplayer.videos.ContentVideo;
import de.seltato.videoplayer.videos.LazyMidroll;
import de.seltato.videoplayer.videos.Livestream;
import de.seltato.videoplayer.videos.Midroll;
import de.seltato.videoplayer.videos.Opener;
import de.seltato.videoplayer.videos.RescheduledMidrollContainer;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the single listener for the surface and controller callbacks, so its own methods form
 * the playback state machine. The implemented progress interface is written fully qualified
 * because the nested OnProgressChangedListener declared at the bottom has the same simple name.
 */
public class VideoFragment extends Fragment
		implements View.OnTouchListener, OnFullscreenToggleListener, OnLoadListener,
		de.seltato.videoplayer.interfaces.OnProgressChangedListener, OnQualityChangedListener, OnSeekbarChangedListener,
		OnShareButtonClickedListener, OnSurfaceDelegateListener, OnVideoPlayerErrorListener {

	// Constants
	public static final String FRAGMENT_TAG = "VideoFragmentRTLiMediaPlayer";
	/**
	 * Keys in the saved instance state; onSaveInstanceState writes them and unwrapLastVideoState
	 * reads them back.
	 */
	public static final String OUTSTATE_LAST_VIDEOPOSITION = "OS_LAST_VIDEOPOSITION";
	public static final String OUTSTATE_PLAYLIST_FINISHED = "OS_PLAYLIST_FINISHED";
	/**
	 * Keys for getArguments(); if either value is missing, onCreateView returns a null view.
	 */
	public static final String PLAYLIST_ARGUMENT_NAME = "PLAYLIST_ARGUMENT";
	public static final String CONFIG_ARGUMENT_NAME = "CONFIG_ARGUMENT";
	// private
	private static final String OUTSTATE_MEDIACONTROLLER = "MEDIACONTROLLER_OUTSTATE";
	/**
	 * Seconds subtracted from the interrupted position when content resumes after a midroll;
	 * continueInterruptedVideo skips this step-back on the first resume unless
	 * enableMidrollCatchupOnce(true) was called.
	 */
	private static final int STEPBACK_SECONDS_MIDROLL = 3;
	/**
	 * Delay in milliseconds before the first plugin tick and between later ticks.
	 */
	private static final long PLUGIN_TICK_TIMEOUT = 1000;

	// Data
	private VideoPlayerConfig videoPlayerConfig;
	private String TAG = "VideoFragment";
	/**
	 * Position to restore, 0 meaning none; onPause fills it from the controller, and it is passed
	 * unchanged to seekTo and setStartSeekTo, so it is in milliseconds.
	 */
	private int lastVideoPosition = 0;
	private Playlist playlist;
	/**
	 * Optional controller type, checked by setMediaController and instantiated by reflection in
	 * onCreateView.
	 */
	private Class mediaControllerClass;

	/**
	 * Registered plugins, kept unique by getTAG() in registerPlugin.
	 */
	private List<AbstractPlugin> plugins = new ArrayList<AbstractPlugin>();

	// Views
	private View videoViewParent;
	/**
	 * Stays null when the layout's surface neither is an IVideoSurface nor matches a known
	 * adapter; most methods check it before use.
	 */
	private IVideoSurface iVideoSurface;
	private BaseMediaController mediaController;

	// Member Vars
	private AbstractVideo interruptedVideo;
	private int interruptedMillisecond;
	/**
	 * When false, the next resume of interrupted content starts at the exact interruption point
	 * and then flips this to true.
	 */
	private boolean enableCatchup;
	/**
	 * Midroll whose opener or closer is playing; onVideoFinished uses it to find the next ad once
	 * a closer ends.
	 */
	private AbstractVideo tempVideo;
	/**
	 * Set when the playlist runs out; it is saved across recreation and then disables autostart on
	 * the surface.
	 */
	private boolean isFinished = false;
	private int layoutResource = R.layout.video_fragment;
	/**
	 * onCreateView sets this one hour ahead, so a controller that became visible without a tap
	 * can't be hidden by a tap until a tap has shown it and reset this timestamp.
	 */
	private long controllerShownAt = 0;

	// Listener
	private OnPlaylistFinishedListener onPlaylistFinishedListener;
	private OnUiChangedListener onUiChangedListener;
	private OnFullscreenToggleListener onFullscreenToggleListener;
	private OnShareButtonClickedListener onShareButtonClickedListener;
	private LoadStartedListener onLoadStartedListener;
	private LoadFinishedListener onLoadFinishedListener;
	private OnVideoPlayerErrorListener onVideoPlayerErrorListener;
	private IncompatibleListener onIncompatibleListener;
	private OnProgressChangedListener onProgressChangedListener;

	/**
	 * Created lazily in onVideoPlayerError unless setErrorReportingInstance supplied one.
	 */
	private VideoErrorReporting mVideoErrorReportingInstance;
	private boolean isCustomProgressBar;
	/**
	 * When false, the next onResume skips notifyResume and sets this back to true, so it
	 * suppresses only one resume.
	 */
	private boolean autostart = true;
	/**
	 * One-shot request, applied and cleared in the next onCreateView that reaches the surface
	 * setup.
	 */
	private boolean acquireNewLicense;
	private boolean isFullScreen;
	/**
	 * One-shot flag passed to the surface in onCreateView and then cleared.
	 */
	private boolean isPausedAfterRestart;
	/**
	 * Uptime in milliseconds of the last configuration change.
	 */
	private long rotationTime;
	/**
	 * One-shot request set by showControls and consumed in onCreateView.
	 */
	private boolean showMediaControls;

	/**
	 * Becomes true once onCreateView has run.
	 */
	private boolean isVideoFragmentAttached;

	private Runnable tickTask;

	/**
	 * Non-null exactly while plugin ticking is scheduled; finalizePlugins clears both this field
	 * and tickTask.
	 */
	private Handler mPluginHandler;

	/**
	 * Returns the value as of the last onPause, restore or setContinueSecond call, not the live
	 * position.
	 */
	public int getLastVideoPosition() {
		return lastVideoPosition;
	}

	@Override
	@SuppressWarnings({ "UnusedDeclaration" })
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// One hour in milliseconds ahead of now; see controllerShownAt.
		this.controllerShownAt = System.currentTimeMillis() + 60 * 60 * 1000;
		// Utils keeps the application context; onVideoPlayerError later reads it to get the
		// package info.
		Utils.setApplicationContext(getActivity().getApplicationContext());
		isVideoFragmentAttached = true;
		RTLiLog.d(TAG, "CALL: onCreateView (VideoFragment)");
		this.videoViewParent = inflater.inflate(this.layoutResource, null);

		if (this.videoViewParent == null) {
			try {
				throw new VideoFragmentException("Parent view that wraps the surface element could not be found");
			} catch (VideoFragmentException e) {
				e.printStackTrace();
			}
		}
		videoPlayerConfig = null;
		try {
			// A missing bundle or entry throws a VideoPlayerException subtype, so the fragment
			// then shows no view.
			playlist = unwrapPlaylist();
			videoPlayerConfig = unwrapVideoPlayerConfig();
		} catch (VideoPlayerException ex) {
			RTLiLog.w(TAG, ex.getMessage());
			return null;
		}

		View surface = videoViewParent.findViewById(R.id.videoSurface);
		if (!(surface instanceof SurfaceView) && surface == null) {
			surface = null;
		}

		// The adapter is chosen by the exact runtime class name of the surface view, so subclasses
		// of those views don't match; any other view leaves the name null.
		String surfaceAdapterClassName = null;
		if (surface != null) {
			String videoViewClassName = surface.getClass().getName();
			if (videoViewClassName.equals("io.vov.vitamio.widget.VideoView")) {
				surfaceAdapterClassName = "de.seltato.videoplayer.plugins.vitamio.VitamioSurfaceAdapter";
			} else if (videoViewClassName.equals("de.seltato.videoplayer.plugins.primetime.views.PrimetimeSurface")) {
				surfaceAdapterClassName = "de.seltato.videoplayer.plugins.primetime.PrimetimeAdapter";
			}
		}

		if (surfaceAdapterClassName != null) {
			// Loading by name means the adapter classes only have to be present when their view is
			// used; the constructor must take the exact surface class and an Activity, and any
			// reflective failure is logged and leaves iVideoSurface null.
			try {
				@SuppressWarnings("rawtypes")
				Class klass = Class.forName(surfaceAdapterClassName);
				if (klass != null) {
					@SuppressWarnings("unchecked")
					Constructor constructor = klass.getConstructor(surface.getClass(), Activity.class);
					if (constructor != null) {
						iVideoSurface = (IVideoSurface) constructor.newInstance(surface, getActivity());
					}
				}
			} catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException
					| java.lang.InstantiationException | IllegalAccessException e) {
				RTLiLog.e(TAG, e.getMessage());
				e.printStackTrace();
			}
		}

		// A view that implements IVideoSurface itself is used directly and replaces any adapter
		// created above.
		if (surface instanceof IVideoSurface) {
			iVideoSurface = (IVideoSurface) surface;
		}

		// A custom controller needs a public (Context, IVideoSurface) constructor; if construction
		// fails, the defaults below are used.
		if (this.mediaControllerClass != null) {
			try {
				@SuppressWarnings("unchecked")
				Constructor mediaControllerConstructor = this.mediaControllerClass
						.getConstructor(new Class[] { Context.class, IVideoSurface.class });
				if (mediaControllerConstructor != null) {
					this.mediaController = (BaseMediaController) mediaControllerConstructor
							.newInstance(new Object[] { getActivity(), iVideoSurface });
				}
			} catch (NoSuchMethodException | InvocationTargetException | java.lang.InstantiationException
					| IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		// The default controller type depends on whether the playlist starts with a Livestream.
		if (mediaController == null) {
			if (playlist.getCurrentVideo() instanceof Livestream) {
				mediaController = new LivestreamMediaController(getActivity(), iVideoSurface);
			} else {
				mediaController = new BaseMediaController(getActivity(), iVideoSurface);
			}
		}

		mediaController.setAnchorView(videoViewParent);
		mediaController.setOnSeekbarChangedListener(this);
		mediaController.setOnFullscreenToggleListener(this);
		mediaController.setOnShareButtonClickedListener(this);
		mediaController.setOnUiChangedListener(onUiChangedListener);

		// Runs after the controller exists so its saved state reaches it; a position set through
		// setContinueSecond takes precedence over the saved one.
		unwrapLastVideoState(savedInstanceState);

		// Set Playlist and Video Attribute
		if (playlist == null) {
			return null;
		} else {
			debugPlaylist();
			// Without a surface or config, the incompatible listener is told and the bare view is
			// returned, with no surface wiring and no plugins.
			if (iVideoSurface == null || videoPlayerConfig == null) {
				if (this.onIncompatibleListener != null) {
					this.onIncompatibleListener.onIssue();
				}
				return videoViewParent;
			}
			iVideoSurface.setVideoPlayerConfig(videoPlayerConfig);
			iVideoSurface.setIsFullScreen(isFullScreen);

			if (acquireNewLicense) {
				acquireNewLicense = false;
				iVideoSurface.acquireNewLicense();
			}

			if (isPausedAfterRestart) {
				isPausedAfterRestart = false;
				iVideoSurface.setShouldPauseAfterOrientationRestart(true);
			}

			if (showMediaControls) {
				showMediaControls = false;
				mediaController.show();
			}

			// After a finished playlist, a recreated fragment must not start playback again.
			if (isFinished) {
				iVideoSurface.setAutostart(false);
			}

			AbstractVideo currentVideo = playlist.getCurrentVideo();
			// A midroll with an opener plays the opener first; tempVideo keeps the midroll, and
			// when the opener ends onVideoFinished plays playlist.getCurrentVideo(), which is
			// still the midroll.
			if (currentVideo instanceof Midroll) {
				this.tempVideo = currentVideo;
				if (((Midroll) tempVideo).hasOpener()) {
					currentVideo = ((Midroll) tempVideo).getOpener();
				}
			}
			iVideoSurface.setVideo(currentVideo);
			iVideoSurface.setOnLoadListener(this);
			iVideoSurface.setProgressChangedCallback(this);
			iVideoSurface.setOnSurfaceChangedListener(this);
			iVideoSurface.setOnQualityChangedListener(this);
			iVideoSurface.setOnVideoPlayerErrorListener(this);

			if (this.onProgressChangedListener != null) {
				iVideoSurface.setOnProgressChangedListener(this.onProgressChangedListener);
			}

			// Restores the position saved in onPause or in the instance state.
			if (lastVideoPosition > 0) {
				mediaController.seekTo(lastVideoPosition);
			}

			videoViewParent.setOnTouchListener(this);
			// The listener is registered only on API 16 and above.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
				videoViewParent.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

					@Override
					public void onSystemUiVisibilityChange(int visibility) {
						handleSystemUiVisibilityChange(visibility);
					}
				});
			}

			// Runs last so the plugins are set up against a fully wired surface.
			initializePlugins();

			return videoViewParent;
		}
	}

	public void start() {
		if (iVideoSurface != null) {
			iVideoSurface.start();
		}
	}

	public void pause() {
		if (iVideoSurface != null) {
			iVideoSurface.pause();
		}
	}

	public void skip() {
		// Running out here only calls the listener; unlike the end in onVideoFinished, plugins
		// keep ticking and isFinished is left unchanged.
		AbstractVideo nextVideo = playlist.getNextVideo();
		if (nextVideo != null) {
			changeVideo(nextVideo);
			playlist.setCurrentVideo(nextVideo);
		} else if (this.onPlaylistFinishedListener != null) {
			this.onPlaylistFinishedListener.onPlaylistFinished();
		}

	}

	/**
	 * Replaces the whole playlist with one video and switches to it at once.
	 */
	public void changePlayList(AbstractVideo video) {
		playlist.clear();
		playlist.add(video);
		changeVideo(video);
		playlist.setCurrentVideo(video);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Captures the position here so that onResume and onSaveInstanceState can use it.
		if (mediaController != null)
			lastVideoPosition = mediaController.getCurrentPosition();
		if (iVideoSurface != null) {
			iVideoSurface.onPause();
		}
	}

	public void seekTo(int second) {
		// Converts seconds to milliseconds, for example 90 becomes 90000.
		int ms = second * 1000;
		if (mediaController != null) {
			mediaController.seekTo(ms);
		}
	}

	@Override
	@SuppressWarnings({ "UnusedDeclaration" })
	public void onDestroy() {
		super.onDestroy();
		// Stops the tick handler and finishes the plugins before the surface is destroyed.
		finalizePlugins();
		if (iVideoSurface != null) {
			iVideoSurface.onDestroy();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Tells the surface where to start once it resumes.
		if (iVideoSurface != null && lastVideoPosition > 0) {
            iVideoSurface.interruptChange(false);
			iVideoSurface.setStartSeekTo(lastVideoPosition);
		}
		// When the config asks for a pause in the background, the controller pauses and seeks 500
		// ms before the saved spot; for example, 60000 becomes 59500.
		if ((mediaController != null) && videoPlayerConfig.pauseOnEnterBackground()) {
			mediaController.pause();
			if (lastVideoPosition > 0) {
				mediaController.seekTo(lastVideoPosition - 500);
			}
		}
		if (autostart) {
			if (iVideoSurface != null) {
				this.notifyResume();
			}
		} else {
			autostart = true;
		}
	}

	public void setLayoutResource(int layoutRes) {
		this.layoutResource = layoutRes;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (iVideoSurface != null) {
			iVideoSurface.onConfigurationChanged(newConfig);
		}
		// The controller is hidden and re-anchored so that it lays out against the view after
		// rotation.
		this.mediaController.hide();
		this.mediaController.setAnchorView(this.videoViewParent);
		rotationTime = SystemClock.uptimeMillis();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Pauses first; the saved position is the one captured in onPause, not the live position.
		if (iVideoSurface != null) {
			iVideoSurface.pause();
		}
		outState.putInt(OUTSTATE_LAST_VIDEOPOSITION, lastVideoPosition);
		outState.putBoolean(OUTSTATE_PLAYLIST_FINISHED, isFinished);
		if (mediaController != null) {
			outState.putBundle(OUTSTATE_MEDIACONTROLLER, mediaController.getOutState());
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onProgressChanged(VideoState videoState) {
		// Converts milliseconds to whole seconds, for example 125700 becomes 125, which is the key
		// used to look up scheduled videos.
		int second = (int) (Math.floor(videoState.getCurrentPositon() / 1000));
		RTLiLog.addCrashMetadata("Videoplayer", "video progress", videoState.getCurrentPositon());
		// Only content progress triggers scheduled videos, so ads playing never chain into further
		// ads.
		if (videoState.getVideo() instanceof ContentVideo) {
			if (playlist.hasVideo(second)) {
				AbstractVideo currentVideo = playlist.getCurrentVideo();
				AbstractVideo nextVideo = playlist.getVideo(second);
				// Finished midrolls and lazy midrolls that aren't prepared yet are skipped.
				if (nextVideo instanceof Midroll) {
					if (((Midroll) nextVideo).isFinished()) {
						nextVideo = null;
					}
				}
				if (nextVideo instanceof LazyMidroll) {
					if (!((LazyMidroll) nextVideo).isPrepared()) {
						nextVideo = null;
					}
				}
				// The equality check stops the same scheduled video from restarting on every
				// progress callback within the same second.
				if (nextVideo != null && !nextVideo.equals(currentVideo)) {
					this.interruptedVideo = currentVideo;
					this.interruptedMillisecond = videoState.getCurrentPositon();
					RTLiLog.d(TAG, "Current Video was interrupted at: " + this.interruptedMillisecond);
					RTLiLog.d(TAG, "Trying to start next video @" + second);
					mediaController.hide();

					// The opener, if any, is what actually plays, but the playlist's current video
					// is the midroll itself.
					tempVideo = nextVideo;
					if (tempVideo instanceof Midroll && ((Midroll) tempVideo).hasOpener()) {
						tempVideo = ((Midroll) tempVideo).getOpener();
					}
					changeVideo(tempVideo);
					playlist.setCurrentVideo(nextVideo);
				}
			}
		}
	}

	@Override
	@SuppressWarnings({ "UnusedDeclaration" })
	public void onVideoFinished(VideoState videoState) {
		// Plugins hear about every finished video before any branching.
		notifyPluginsVideoFinished(videoState);
		if (this.videoViewParent != null) {
			// Touches stay off until changeVideo or continueInterruptedVideo installs the listener
			// again.
			videoViewParent.setOnTouchListener(null);
		}
		if (videoState.getVideo() instanceof Opener) {
			changeVideo(playlist.getCurrentVideo());
			return;
		} else if (videoState.getVideo() instanceof Closer && (this.tempVideo instanceof Midroll)) {
			AdVideo nextAdVideo = ((Midroll) this.tempVideo).getNextAdVideo();
			if (nextAdVideo != null) {
				changeVideo(nextAdVideo);
				return;
			}
		}

		if (videoState.getVideo() instanceof Midroll) {
			Midroll midroll = (Midroll) videoState.getVideo();
			// Marking the midroll finished keeps onProgressChanged from scheduling it again when
			// content passes its second.
			midroll.setFinished(true);
			if (midroll.hasNextAdVideo()) {
				changeVideo(midroll.getNextAdVideo());
				return;
			} else {
				Midroll firstMidroll = midroll;
				// Walks back through the chain to its first midroll, because only that one may be
				// a RescheduledMidrollContainer.
				while (firstMidroll.hasPreviousMidroll()) {
					firstMidroll = (Midroll) firstMidroll.getPreviousAdVideo();
				}
				if (prepareNextMidrollContainer(firstMidroll)) {
					return;
				}
				if (midroll.hasCloser()) {
					this.tempVideo = midroll;
					changeVideo(midroll.getCloser());
					return;
				} else {
					this.tempVideo = null;
				}
			}
		}

		// Resumes interrupted content if there is any, otherwise advances the playlist, otherwise
		// ends playback.
		if (hasInterruptedVideo()) {
			continueInterruptedVideo();
		} else {
			AbstractVideo nextVideo = playlist.getNextVideo();
			if (nextVideo != null) {
				changeVideo(nextVideo);
				playlist.setCurrentVideo(nextVideo);
				mediaController.hide();

			} else {
				// At the end of the playlist, plugins are finalized and the surface is destroyed
				// before the listener hears about it.
				this.finalizePlugins();
				iVideoSurface.onDestroy();
				isFinished = true;
				if (this.onPlaylistFinishedListener != null) {
					this.onPlaylistFinishedListener.onPlaylistFinished();
				}
			}
		}
	}

	@Override
	public void onAbortLoading() {
		if (this.onPlaylistFinishedListener != null) {
			this.onPlaylistFinishedListener.onPlaylistAborted();
		}
	}

	@Override
	@SuppressWarnings({ "UnusedDeclaration" })
	public void onSeekbarChangedManually(OnSeekbarChangedListener.Direction direction, int from, int to) {
		for (AbstractPlugin plugin : plugins) {
			plugin.onSeekBarChanged(direction, from, to);
		}
	}

	@Override
	@SuppressWarnings({ "UnusedDeclaration" })
	public boolean onTouch(View v, MotionEvent event) {
		// Without a video state the touch isn't consumed. Plugins see every event, but only
		// ACTION_DOWN toggles the controller and returns true, which keeps the rest of the gesture
		// coming here.
		VideoState videoState = getVideoState();
		if (videoState == null || videoState.getVideo() == null) {
			return false;
		}
		for (AbstractPlugin plugin : plugins) {
			plugin.onTouch(videoState, event);
		}
		boolean consumed = false;
		if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
			toggleMediaController(videoState);
			consumed = true;
		}
		return consumed;
	}

	public void setOnPlaylistFinishListener(OnPlaylistFinishedListener listener) {
		this.onPlaylistFinishedListener = listener;
	}

	/**
	 * Plugins are unique by TAG, and two null TAGs count as equal. A plugin added after
	 * onCreateView is only set up when initializePlugins runs again.
	 */
	public void registerPlugin(AbstractPlugin plugin) {
		boolean hasPlugin = false;
		for (AbstractPlugin existingPlugin : this.plugins) {
			if (TextUtils.equals(existingPlugin.getTAG(), plugin.getTAG())) {
				hasPlugin = true;
			}
		}
		if (!hasPlugin) {
			this.plugins.add(plugin);
		}
	}

	public void setMediaController(Class mediaControllerClass) {
		// Only the direct superclass is checked, so the class must extend one of these two
		// exactly; deeper subclasses are rejected.
		if (!mediaControllerClass.getSuperclass().equals(BaseMediaController.class)
				&& !mediaControllerClass.getSuperclass().equals(LivestreamMediaController.class)) {
			throw new IllegalArgumentException("The mediacontroller must be instance of baseMediaController");
		}
		this.mediaControllerClass = mediaControllerClass;
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Reinstalls touch handling after the surface changes.
		if (videoViewParent != null) {
			videoViewParent.setOnTouchListener(this);
		}
		for (AbstractPlugin plugin : plugins) {
			plugin.onSurfaceChanged(holder, format, width, height);
		}
	}

	@Override
	public void onSurfaceCreated(SurfaceHolder holder) {
		for (AbstractPlugin plugin : plugins) {
			plugin.onSurfaceCreated(holder);
		}
	}

	@Override
	public void onSurfaceDestroyed(SurfaceHolder holder) {
		for (AbstractPlugin plugin : plugins) {
			plugin.onSurfaceDestroyed(holder);
		}
	}

	public VideoState getVideoState() {
		if (this.iVideoSurface != null) {
			return this.iVideoSurface.getVideoState();
		}
		return null;
	}

	@Override
	public void onQualityChanged(VideoState videoState) {
		for (AbstractPlugin plugin : plugins) {
			plugin.onBeforeVideoChange(videoState);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onFullscreenEnabled() {
		RTLiLog.addCrashMetadata("Videoplayer", "fullscreen", true);
		// A registered listener replaces the default handling, which toggles the window fullscreen
		// flags on API 11 and above.
		if (this.onFullscreenToggleListener != null) {
			onFullscreenToggleListener.onFullscreenEnabled();
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			}
		}
	}

	@Override
	public void onFullscreenDisabled() {
		RTLiLog.addCrashMetadata("Videoplayer", "fullscreen", false);
		if (this.onFullscreenToggleListener != null) {
			onFullscreenToggleListener.onFullscreenDisabled();
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			}
		}
	}

	@Override
	public void onVideoPlayerError(VideoError error) {
		RTLiLog.e(TAG, "VideoFragment::onVideoPlayerError");
		VideoState videoState = getVideoState();

		// Errors from videos that Utils.hasInventoryFakeUrl matches are dropped without reporting
		// or reset.
		if (Utils.hasInventoryFakeUrl(videoState)) {
			return;
		}
		error.setAppName(this.videoPlayerConfig.getAppName());
		error.setOffer(this.videoPlayerConfig.getAppName());
		try {
			// A NullPointerException here, for example when no application context was stored,
			// records the version as "n/a".
			Context context = Utils.getApplicationContext();
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			error.setAppVersion(pInfo.versionName + " (" + pInfo.versionCode + ")");

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NullPointerException npe) {
			error.setAppVersion("n/a");
		}

		error.setSessionId(this.videoPlayerConfig.getVideoSessionId());
		error.setModel(Build.MODEL);
		error.setDevice(Build.MODEL);
		error.setVideoState(videoState);
		error.setOsVersion(Build.VERSION.RELEASE);
		error.setUserId(this.videoPlayerConfig.getUserId());
		error.setUserAgent(this.videoPlayerConfig.getUserAgent());
		// Any connection that Utils doesn't count as high speed is reported as MOBILE.
		if (Utils.isHighSpeedConnection(getActivity())) {
			error.setConnectionType(VideoError.ConnectionType.WLAN);
		} else {
			error.setConnectionType(VideoError.ConnectionType.MOBILE);
		}
		if (mVideoErrorReportingInstance == null) {
			mVideoErrorReportingInstance = new VideoErrorReporting();
		}
		// The error is reported first, then the listener is called, then the player is reset.
		mVideoErrorReportingInstance.reportError(getActivity(), error, videoPlayerConfig);
		if (this.onVideoPlayerErrorListener != null) {
			this.onVideoPlayerErrorListener.onVideoPlayerError(error);
		}
		if (this.iVideoSurface != null) {
			this.iVideoSurface.resetPlayer();
		}
	}

	public void setOnVideoPlayerErrorListener(OnVideoPlayerErrorListener l) {
		this.onVideoPlayerErrorListener = l;
	}

	@Override
	public void onShareButtonClicked() {
		if (this.onShareButtonClickedListener != null) {
			this.onShareButtonClickedListener.onShareButtonClicked();
		}
	}

	public void setErrorReportingInstance(VideoErrorReporting reporting) {
		this.mVideoErrorReportingInstance = reporting;
	}

	public void setOnUiChangedListener(OnUiChangedListener onUiChangedListener) {
		this.onUiChangedListener = onUiChangedListener;
	}

	public void setOnShareButtonClickedListener(OnShareButtonClickedListener onShareButtonClickedListener) {
		this.onShareButtonClickedListener = onShareButtonClickedListener;
	}

	public void setOnFullscreenToggleListener(OnFullscreenToggleListener onFullscreenToggleListener) {
		this.onFullscreenToggleListener = onFullscreenToggleListener;
	}

	public void setInterruptChange(boolean value) {
		if (this.iVideoSurface != null) {
			this.iVideoSurface.interruptChange(value);
		}
	}

	@SuppressWarnings("UnusedDeclaration")
	public void onKeyDown(int keyCode, KeyEvent event) {
		RTLiLog.i(TAG, "onKeyDown");
		RTLiLog.addCrashMetadata("Videoplayer", "last onKeyDown (keyCode)", keyCode);
		if (mediaController != null)
			mediaController.onKeyDown(keyCode, event);
		notifyPluginsForKeyDown(keyCode, event);
	}

	/* Setter & Interfaces */

	@Override
	public void onLoadStarted() {
		RTLiLog.addCrashMetadata("Videoplayer", "loading state", "started");
		if (this.onLoadStartedListener != null) {
			this.onLoadStartedListener.onStart();
		}
	}

	@Override
	public void onLoadFinished() {
		RTLiLog.addCrashMetadata("Videoplayer", "loading state", "finished");
		if (this.onLoadFinishedListener != null) {
			this.onLoadFinishedListener.onFinish();
		}
	}

	/**
	 * The value is stored directly as the restore position, so it has the same unit seekTo and
	 * setStartSeekTo receive, and it takes precedence over saved state.
	 */
	public void setContinueSecond(int continueSecond) {
		this.lastVideoPosition = continueSecond;
	}

	/**
	 * Setting true makes even the first resume after a midroll step back STEPBACK_SECONDS_MIDROLL
	 * seconds.
	 */
	public void enableMidrollCatchupOnce(boolean enabled) {
		this.enableCatchup = enabled;
	}

	/* Helper */

	private void notifyPluginsVideoFinished(VideoState videoState) {
		for (AbstractPlugin plugin : this.plugins) {
			plugin.onVideoFinished(videoState);
		}
	}

	/**
	 * Logs the sequence and the scheduled videos; any exception is only printed, so logging never
	 * breaks view creation.
	 */
	private void debugPlaylist() {
		try {
			RTLiLog.d(TAG, "Initializing Fragment with Playlist: ");
			RTLiLog.d(TAG, "----------------------------------------");
			int i = 1;
			if (playlist != null) {
				for (AbstractVideo vid : playlist.getVideoSequenceList()) {
					if (vid != null) {
						RTLiLog.d(TAG, i++ + ". " + vid.getClass() + "     (" + vid + ")");
					}
				}
				Map<Integer, AbstractVideo> scheduledVideos = playlist.getScheduledVideos();
				if (scheduledVideos != null) {
					for (int schedule : scheduledVideos.keySet()) {
						RTLiLog.d(TAG,
								"Scheduled: @" + schedule + " -->" + scheduledVideos.get(schedule).getClass());
					}
				}
				RTLiLog.d(TAG, "----------------------------------------");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides the media controls when the system bars are hidden, shows them
	 * otherwise (content and livestreams only).
	 */
	private void handleSystemUiVisibilityChange(int visibility) {
		RTLiLog.i(TAG, "handleSystemUiVisibilityChange called with " + visibility);
		// A fullscreen flag hides the controls, except for the exact immersive layout combination,
		// which falls to the show branch; only content and livestreams are affected.
		if (((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0)
				&& visibility != (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN)) {
			if ((playlist.getCurrentVideo() instanceof ContentVideo)
					|| (playlist.getCurrentVideo() instanceof Livestream)) {
				mediaController.hide();
			}
		} else {
			if ((playlist.getCurrentVideo() instanceof ContentVideo)
					|| (playlist.getCurrentVideo() instanceof Livestream)) {
				mediaController.show();
			} else if (playlist.getCurrentVideo() instanceof AdVideo) {
			}
		}
	}

	/**
	 * Builds a DOWN event at (0, 0); the argument only moves eventTime that many milliseconds past
	 * downTime, and the action is always ACTION_DOWN.
	 */
	private MotionEvent getSimulatedMotionEvent(int action) {
		long downTime = SystemClock.uptimeMillis();
		long eventTime = downTime + action;
		int metaState = 0;
		float x = 0;
		float y = 0;
		return MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN, x, y, metaState);
	}

	/**
	 * Resumes the surface first, then gives each plugin the activity.
	 */
	private void notifyResume() {
		this.iVideoSurface.onResume();
		for (AbstractPlugin plugin : this.plugins) {
			plugin.onResume(getActivity());
		}
	}

	/**
	 * Returns true only when it has switched to the container's next container, which must already
	 * be prepared; the caller then stops handling the finished video.
	 */
	private boolean prepareNextMidrollContainer(Midroll nextVideo) {
		if (nextVideo instanceof RescheduledMidrollContainer) {
			RescheduledMidrollContainer container = ((RescheduledMidrollContainer) nextVideo);
			if (container.getNextRescheduledMidrollContainer() != null
					&& container.getNextRescheduledMidrollContainer().isPrepared()) {
				changeVideo(container.getNextRescheduledMidrollContainer());
				return true;
			}
		}
		return false;
	}

	/**
	 * Without a surface nothing happens and plugins aren't told. Otherwise plugins get the new
	 * video at position 0 before and after the switch, each time with the surface's current
	 * quality, and touch handling is reinstalled.
	 */
	public void changeVideo(AbstractVideo videoSequence) {
		if (iVideoSurface != null) {
			notifyBeforeVideoChanged(new VideoState(videoSequence, 0, iVideoSurface.getQuality()));

			if (videoSequence != null) {
				RTLiLog.d(TAG, "Changing Video to: " + videoSequence.getClass().getSimpleName());
			}

			iVideoSurface.changeVideo(videoSequence);
			notifyPluginsForVideoChanged(new VideoState(videoSequence, 0, iVideoSurface.getQuality()));

			if (videoViewParent != null) {
				videoViewParent.setOnTouchListener(this);
			}
		}
	}

	private void toggleMediaController(VideoState videoState) {
		// Show/hide player
		if (videoState.getVideo().isControllable()) {
			RTLiLog.d(TAG, "Showing MediaControls");
			if (mediaController.isVisible) {
				// Hides the controller only 800 ms or more after it was shown: shown at 10000, a
				// tap at 10500 keeps it and a tap at 10800 hides it.
				if (this.controllerShownAt + 800 <= System.currentTimeMillis()) {
					mediaController.hide();
				}
			} else {
				mediaController.show();
				this.controllerShownAt = System.currentTimeMillis();
			}
		} else {
			RTLiLog.d(TAG, "Can not show MediaControls! The AbstractVideo dosn't support that!");
		}
	}

	private void continueInterruptedVideo() {
		if (interruptedVideo != null) {
			int shiftedSecond = STEPBACK_SECONDS_MIDROLL;
			if (!enableCatchup) {
				enableCatchup = true;
				shiftedSecond = 0;
			}
			// For example, an interruption at 125000 ms with catch-up enabled resumes at 122000;
			// an interruption under 3000 ms gives a negative value, which is passed on as is.
			int continueSecond = this.interruptedMillisecond - (shiftedSecond * 1000);
			notifyBeforeVideoChanged(new VideoState(interruptedVideo, continueSecond, iVideoSurface.getQuality()));

			iVideoSurface.continueVideo(interruptedVideo, continueSecond);
			playlist.setCurrentVideo(interruptedVideo);
			if (videoViewParent != null) {
				videoViewParent.setOnTouchListener(this);
			}
		}
		// The interruption is cleared even when no video was stored.
		interruptedVideo = null;
		interruptedMillisecond = 0;
	}

	private void notifyBeforeVideoChanged(VideoState videoState) {
		for (AbstractPlugin plugin : this.plugins) {
			plugin.onBeforeVideoChange(videoState);
		}
	}

	private boolean hasInterruptedVideo() {
		return this.interruptedVideo != null;
	}

	/* Unwrapping Methods */

	private void unwrapLastVideoState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// A position already set through setContinueSecond isn't overwritten by the saved one.
			int savedLastVideoPosition = savedInstanceState.getInt(OUTSTATE_LAST_VIDEOPOSITION, 0);
			if (lastVideoPosition == 0) {
				lastVideoPosition = savedLastVideoPosition;
			}
			isFinished = savedInstanceState.getBoolean(OUTSTATE_PLAYLIST_FINISHED, false);
			if (mediaController != null)
				mediaController.setState(savedInstanceState.getBundle(OUTSTATE_MEDIACONTROLLER));
		}
	}

	private Playlist unwrapPlaylist() throws InvalidPlaylistException {
		if (getArguments() == null) {
			throw new InvalidPlaylistException(getString(R.string.err_videofragment_no_arguments));
		}
		// A value of another type under this key throws ClassCastException rather than
		// InvalidPlaylistException.
		Playlist foundPlaylist = (Playlist) getArguments().get(PLAYLIST_ARGUMENT_NAME);

		if (foundPlaylist == null) {
			throw new InvalidPlaylistException(getString(R.string.err_videofragment_no_playlist));
		}
		return foundPlaylist;
	}

	private VideoPlayerConfig unwrapVideoPlayerConfig() throws InvalidVideoPlayerConfigException {
		if (getArguments() == null) {
			throw new InvalidVideoPlayerConfigException(getString(R.string.err_videofragment_no_arguments));
		}
		VideoPlayerConfig foundConfig = (VideoPlayerConfig) getArguments().get(CONFIG_ARGUMENT_NAME);

		if (foundConfig == null) {
			throw new InvalidVideoPlayerConfigException(getString(R.string.err_videofragment_no_videoplayerconfig));
		}
		return foundConfig;
	}

	/**
	 * Calls the setup method of all plugins registered through
	 * {@link #registerPlugin}
	 */
	public void initializePlugins() {
		if (iVideoSurface != null) {
			if (mPluginHandler != null) {
				finalizePlugins();
			}
			for (AbstractPlugin plugin : plugins) {
				plugin.setup(iVideoSurface, getActivity());
			}
			for (AbstractPlugin plugin : plugins) {
				plugin.onBeforeVideoChange(
						new VideoState(playlist.getCurrentVideo(), 0, iVideoSurface.getQuality()));
			}
			mPluginHandler = new Handler();
			this.tickTask = new Runnable() {

				@Override
				public void run() {
					VideoState videoState = getVideoState();
					for (AbstractPlugin plugin : plugins) {
						plugin.tick(videoState);
					}
					if (mPluginHandler != null) {
						mPluginHandler.postDelayed(this, PLUGIN_TICK_TIMEOUT);
					}
				}
			};
			mPluginHandler.postDelayed(tickTask, PLUGIN_TICK_TIMEOUT);
		}
	}

	/**
	 * Removes every pending callback and message on the handler; finish() runs on each plugin even
	 * if it was never set up.
	 */
	private void finalizePlugins() {
		if (mPluginHandler != null) {
			mPluginHandler.removeCallbacksAndMessages(null);
			mPluginHandler = null;
			this.tickTask = null;
		}
		for (AbstractPlugin plugin : plugins) {
			plugin.finish();
		}
	}

	private void notifyPluginsForVideoChanged(VideoState videoState) {
		for (AbstractPlugin plugin : plugins) {
			plugin.onVideoChanged(videoState);
		}
	}

	private void notifyPluginsForKeyDown(int keyCode, KeyEvent event) {
		for (AbstractPlugin plugin : plugins) {
			plugin.onKeyDown(keyCode, event, getVideoState());
		}
	}

	public boolean isVideoFragmentAttached() {
		return isVideoFragmentAttached;
	}

	public BaseMediaController getMediaController() {
		return mediaController;
	}

	public void resizeVideo(boolean resize) {
		if (iVideoSurface != null) {
			iVideoSurface.resizeVideo(resize);
		}
	}

	/**
	 * Requests a license on the next onCreateView, not now.
	 */
	public void acquireNewLicense() {
		acquireNewLicense = true;
	}

	public void setAutostart(boolean autostart) {
		// Also stored so the next onResume knows whether to skip notifyResume.
		this.autostart = autostart;
		if (iVideoSurface != null) {
			iVideoSurface.setAutostart(autostart);
		}
	}

	public void setOnLoadStartedListener(LoadStartedListener listener) {
		this.onLoadStartedListener = listener;
	}

	public void setOnLoadFinishedListener(LoadFinishedListener listener) {
		this.onLoadFinishedListener = listener;
	}

	/**
	 * Kept in a field so a later onCreateView can pass it on to a new surface.
	 */
	public void setIsFullScreen(boolean isFullScreen) {
		this.isFullScreen = isFullScreen;
		if (iVideoSurface != null) {
			iVideoSurface.setIsFullScreen(isFullScreen);
		}
	}

	public void setIsPausedAfterRestart(boolean isPausedAfterRestart) {
		this.isPausedAfterRestart = isPausedAfterRestart;
	}

	/**
	 * Drops the outer listeners and the surface callbacks that point back here.
	 */
	public void cleanUp() {
		onFullscreenToggleListener = null;
		onPlaylistFinishedListener = null;
		onUiChangedListener = null;
		onLoadStartedListener = null;
		onLoadFinishedListener = null;
		onVideoPlayerErrorListener = null;
		onIncompatibleListener = null;
		onProgressChangedListener = null;

		if (this.iVideoSurface != null) {
			iVideoSurface.setOnLoadListener(null);
			iVideoSurface.setOnQualityChangedListener(null);
			iVideoSurface.setOnSurfaceChangedListener(null);
			iVideoSurface.setOnTouchListener(null);
			iVideoSurface.setOnVideoPlayerErrorListener(null);
			iVideoSurface.setProgressChangedCallback(null);
		}
	}

	public interface LoadStartedListener {
		public void onStart();
	}

	public interface LoadFinishedListener {
		public void onFinish();
	}

	public interface IncompatibleListener {
		public void onIssue();
	}

	public void setOnIncompatibleListener(IncompatibleListener onIncompatibleListener) {
		this.onIncompatibleListener = onIncompatibleListener;
	}

	/**
	 * The controller is shown in the next onCreateView, not immediately.
	 */
	public void showControls() {
		this.showMediaControls = true;
	}

	/**
	 * Receives current and total values; this listener is handed straight to the surface and isn't
	 * called by the fragment.
	 */
	public interface OnProgressChangedListener {
		public void onChanged(int current, int total);
	}

	public void setOnProgressChangedListener(OnProgressChangedListener onProgressChangedListener) {
		this.onProgressChangedListener = onProgressChangedListener;
		if (this.iVideoSurface != null) {
			iVideoSurface.setOnProgressChangedListener(onProgressChangedListener);
		}
	}
}
