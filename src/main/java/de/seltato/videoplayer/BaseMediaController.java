/*
 * Inflates its own playback control layout and forwards most MediaPlayerControl calls to the
 * IVideoSurface given to the constructor. Button clicks, toggle changes and seekbar drags all
 * arrive through shared listener methods that dispatch by view id. A Handler drives two messages.
 * UPDATE_SEEKBAR refreshes the time texts, buttons and seekbar about once a second while isVisible
 * holds, and HIDE_CONTROLLER hides the controls five seconds after show() unless playback was
 * paused from the play button. setAnchorView with a RelativeLayout must run before show() for the
 * custom views to exist, and seekbar progress is kept in a 0–1000 range that is scaled by duration
 * / 1000.
 */
package de.seltato.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import de.seltato.utils.RTLiLog;
import de.seltato.videoplayer.interfaces.OnFullscreenToggleListener;
import de.seltato.videoplayer.interfaces.OnSeekbarChangedListener;
import de.seltato.videoplayer.interfaces.OnSeekbarChangedListener.Direction;
import de.seltato.videoplayer.interfaces.OnShareButtonClickedListener;
import de.seltato.videoplayer.interfaces.OnUiChangedListener;
import de.seltato.videoplayer.utils.Utils;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.AbstractVideo.VideoQuality;
import de.seltato.videoplayer.videos.Livestream;

public class BaseMediaController extends MediaController implements View.OnClickListener,
																								View.OnTouchListener,
																								CompoundButton.OnCheckedChangeListener,
																								MediaController.MediaPlayerControl,
																								SeekBar.OnSeekBarChangeListener {

	/**
	 * Callback type of the static play and pause listeners, fired by togglePlayButton after it has
	 * started or paused playback.
	 */
	public static interface OnButtonClickedListener {
		/**
		 * Called when the corresponding button was clicked
		 */
		void onButtonClicked();
	}

	/**
	 * Message codes for visibilityHandler.
	 */
	protected static final int HIDE_CONTROLLER = 2;
	/**
	 * The two message codes differ so that removeMessages can cancel the refresh loop and the
	 * auto-hide timer independently.
	 */
	protected static final int UPDATE_SEEKBAR = 1;
	private static final String TAG = "BaseMediaController";
	/**
	 * Bundle key under which getOutState stores the fullscreen toggle's checked state and setState
	 * reads it back, defaulting to false.
	 */
	private static final String BP_FULLSCREEN_TOGGLE_STATE = "BP_FULLSCREEN_TOGGLE_STATE";

	/** default skip offset which will get skipped when the user hits fast-forward / fast-rewind */
	protected int defaultSkipOffset = 10000;

	/** id of the play/pause button */
	protected int playButtonId = R.id.btn_play;

	/** id of the fast-forward button */
	protected int forwardButtonId = R.id.btn_fwd;

	/** id of the rewind button */
	protected int rewindButtonId = R.id.btn_rwd;

	/** id of the button that will toggle between higher and lower quality (only shown if the <code>video implementation</code> supports this) */
	protected int toggleQualityButtonId = R.id.btn_quality;

	/** id of the text that holds the video duration */
	protected int durationTextId = R.id.duration;

	/** id of the text that holds the current elapsed time of the video */
	protected int elapsedTimeId = R.id.elapsedTime;

	/** id of the seekbar */
	protected int seekbarId = R.id.seek_bar;

	/** id of the button that will toggle the fullscreen mode */
	protected int toggleFullscreenButtonId = R.id.btn_toggleFullscreen;
	
	/** id of the button that will share the current video */
	protected int shareButtonId = R.id.btn_share;

	/**
	 * The RelativeLayout given to setAnchorView; the inflated controllerView is added into it.
	 */
	protected RelativeLayout mediaControlView;
	protected View controllerView;

	protected ImageView playButton;
	protected ImageView forwardButton;
	protected ImageView rewindButton;
	protected ToggleButton qualityButton;
	protected ToggleButton fullscreenToggleButton;
	protected ImageButton shareButton;

	protected TextView durationText;
	protected TextView elapsedTimeText;

	protected SeekBar seekbar;

	/** thumb of the seekbar as inflated, restored when a seekable video is shown */
	private Drawable originalSeekbarThumb;

	protected ViewGroup mediaControlWrapper;

	/**
	 * Set true by show() and false by HIDE_CONTROLLER or the hide runnable; UPDATE_SEEKBAR
	 * reschedules itself only while this is true.
	 */
	protected boolean isVisible;
	protected final IVideoSurface surfaceView;

	/**
	 * Set only by togglePlayButton; while true, show() cancels the auto-hide so the controls stay
	 * on screen during a pause.
	 */
	protected boolean isPaused;
	protected Handler visibilityHandler;
	
	protected OnFullscreenToggleListener onFullscreenToggleListener;
	protected OnSeekbarChangedListener onSeekbarChangedListener;
	protected OnUiChangedListener onUiChangedListener;
	protected OnShareButtonClickedListener onShareButtonClickedListener;
	
	/**
	 * Captured from the inflated layout in generateControllerView; setVideoSeekable changes
	 * skip-button visibility only when both started as VISIBLE, so a layout that hides them keeps
	 * them hidden.
	 */
	protected int originalForwardButtonVisibility = View.VISIBLE;
	protected int originalRewindButtonVisibility = View.VISIBLE;
	
	/**
	 * Static, so one listener is shared by every controller instance and stays set until replaced.
	 */
	private static OnButtonClickedListener onPlayListener;
	private static OnButtonClickedListener onPauseListener;

	/**
	 * The Handler is created here without a Looper argument, so it binds to the constructing
	 * thread's Looper and all its messages run on that thread.
	 */
	public BaseMediaController(Context context, final IVideoSurface videoView) {
		super(context);

		super.setMediaPlayer(videoView);
		this.surfaceView = videoView;

		generateVisibilityHandler();
	}

	@Override
	public void setAnchorView(View view) {
		// removeAllViews clears this controller's own children, and the previous controllerView is
		// detached from its old parent so that re-anchoring leaves no stale controls behind before
		// a fresh layout is generated.
		if (view instanceof RelativeLayout) {
			mediaControlView = (RelativeLayout) view;
						
			removeAllViews();
			if (controllerView != null && controllerView.getParent() instanceof ViewGroup) {
				((ViewGroup) controllerView.getParent()).removeView(controllerView);
			}
			controllerView = generateControllerView();
			mediaControlView.addView(controllerView);

			// the controller stays hidden until show() is called
			controllerView.setVisibility(View.INVISIBLE);
		}else {
			// For other anchor types the platform controller behaviour applies and no custom
			// layout is inflated here.
			super.setAnchorView(view);
		}
	}

	@Override
	public void start() {

		surfaceView.start();
		setPauseButtonDrawable();
	}

	@Override
	public void pause() {
		
		if (surfaceView != null) {
			surfaceView.pause();
			setPlayButtonDrawable();
	
			if (visibilityHandler != null) {
				// Only the periodic refresh is stopped; a queued HIDE_CONTROLLER still fires.
				visibilityHandler.removeMessages(UPDATE_SEEKBAR);
			}
		}
	}

	@Override
	public int getDuration() {

		return surfaceView.getDuration();
	}

	@Override
	public int getCurrentPosition() {

		return surfaceView == null ? 0 : surfaceView.getCurrentPosition();
	}

	@Override
	public void seekTo(int pos) {

		if (surfaceView != null) {
			surfaceView.seekTo(pos);
		}
	}

	@Override
	public boolean isPlaying() {

		return surfaceView.isPlaying();
	}

	@Override
	public int getBufferPercentage() {

		return surfaceView.getBufferPercentage();
	}

	@Override
	public boolean canPause() {

		return surfaceView.canPause();
	}

	@Override
	public boolean canSeekBackward() {

		return surfaceView.canSeekBackward();
	}

	@Override
	public boolean canSeekForward() {

		return surfaceView.canSeekForward();
	}

	/**
	 * Always 0; no audio session id is taken from the surface.
	 */
	@Override
	public int getAudioSessionId() {
		// no audio session is exposed
		return 0;
	}
	
	public boolean canToggleQuality() {

		return surfaceView.canToggleQuality();
	}
	
	/**
	 * GONE rather than INVISIBLE, so the quality button takes no layout space when the surface
	 * cannot switch quality.
	 */
	public void toggleQualityButtonVisibility() {

		if (qualityButton != null) {
			if (canToggleQuality()) {
				qualityButton.setVisibility(View.VISIBLE);
			} else {
				qualityButton.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		// Play, forward and rewind call show() afterwards to restart the hide timer and refresh
		// the UI; the share button does not.
		if (id == playButtonId) {
			togglePlayButton();
			show();
		} else if (id == forwardButtonId) {
			forwardButtonPressed();
			show();
		} else if (id == rewindButtonId) {
			rewindButtonPressed();
			show();
		} else if (id == shareButtonId) {
			if (onShareButtonClickedListener != null) {
				onShareButtonClickedListener.onShareButtonClicked();
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		int id = buttonView.getId();
		if (id == toggleQualityButtonId) {
			// The drawable is set from the quality as read before toggleQuality runs; the next
			// refreshUI or show() sets it again from the surface's current quality.
			setPropperQualityDrawable();
			surfaceView.toggleQuality();
		} else if (id == toggleFullscreenButtonId) {
			if (onFullscreenToggleListener != null) {
				// Checked means fullscreen is on, and the button then shows the return icon; the
				// background changes only when a fullscreen listener is set.
				if (!fullscreenToggleButton.isChecked()) {
					onFullscreenToggleListener.onFullscreenDisabled();
					fullscreenToggleButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.mediacontrol_fullscreen));
				} else {
					onFullscreenToggleListener.onFullscreenEnabled();
					fullscreenToggleButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.mediacontrol_return_fullscreen));
				}
			}
		}
	}
	
	/**
	 * Holds only the fullscreen toggle state; the Bundle is empty if the layout has no such
	 * button.
	 */
	public Bundle getOutState() {

		Bundle state = new Bundle();
		if (fullscreenToggleButton != null) {
			state.putBoolean(BP_FULLSCREEN_TOGGLE_STATE, fullscreenToggleButton.isChecked());
		}

		return state;
	}

	@Override
	public void show() {
		// Both messages are removed first so repeated calls never stack several refresh loops or
		// hide timers. The refresh then starts at once and the hide is queued for 5000 ms.
		isVisible = true;

		setPropperPlayButtonDrawable();
		setPropperQualityDrawable();

		if (controllerView != null) {
			controllerView.setVisibility(View.VISIBLE);
			controllerView.setOnTouchListener(this);
		}

		// restart the UI update and auto-hide timers
		visibilityHandler.removeMessages(HIDE_CONTROLLER);
		visibilityHandler.removeMessages(UPDATE_SEEKBAR);

		visibilityHandler.sendEmptyMessage(UPDATE_SEEKBAR);
		visibilityHandler.sendEmptyMessageDelayed(HIDE_CONTROLLER, 5 * 1000);
		if (isPaused) {
			visibilityHandler.removeMessages(HIDE_CONTROLLER);
		}
	}

	@Override
	public void hide() {

		// The view work is posted through runOnUiThread. If the context is not an Activity, only
		// the platform hide runs and controllerView keeps its visibility.
		super.hide();

		if (getContext() instanceof Activity) {
			((Activity) getContext()).runOnUiThread(new Runnable() {

				@Override
				public void run() {
					
					if (visibilityHandler != null) {
						// HIDE_CONTROLLER messages are left queued.
						visibilityHandler.removeMessages(UPDATE_SEEKBAR);
					}
					if (controllerView != null) {
						controllerView.setVisibility(View.GONE);
						isVisible = false;
						// A UI listener takes over hide handling; without one, system icons are
						// hidden, only on API levels above ICE_CREAM_SANDWICH_MR1.
						if(onUiChangedListener != null) {
							onUiChangedListener.onHide();
						}else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
							Utils.hideSystemIcons(getContext());
						}
					}
				}
			});
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		boolean ret = true;

		// A touch on the wrapper hides the controls and returns false so the event keeps
		// propagating; isVisible is left unchanged, so the refresh loop continues. Touches on any
		// other view are consumed.
		if (v.getId() == R.id.mediacontrol_wrapper) {
			if (isVisible && controllerView != null) {
				controllerView.setVisibility(View.GONE);
			}
			ret = false;
		}
		
		return ret;
	}

	public void setPropperPlayButtonDrawable() {

		if (isPlaying()) {
			setPauseButtonDrawable();
		} else {
			setPlayButtonDrawable();
		}
	}

	public void setSeekbar(long progress) {

		if (seekbar != null) {
			// Callers pass per-mille values, as refreshUI does, so the int cast stays within the
			// seekbar's 0–1000 range.
			seekbar.setProgress((int) progress);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {

		if (fromUser && elapsedTimeText != null) {
			// Milliseconds per seekbar step times progress: a 120000 ms video at progress 250
			// gives 120 * 250 = 30000 ms, shown as 30 seconds. Durations under 1000 ms yield 0
			// because the division runs first.
			final int currentPosition = getDuration() / 1000 * progress;
			elapsedTimeText.setText(Utils.convertSecondsToTimeStringAlwaysShowHours(currentPosition / 1000));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

		// Stops the auto-hide and the refresh while the user drags, so the refresh cannot move the
		// thumb under the finger; onStopTrackingTouch restarts both through show().
		if (visibilityHandler != null) {
			visibilityHandler.removeMessages(HIDE_CONTROLLER);
			visibilityHandler.removeMessages(UPDATE_SEEKBAR);
			if (controllerView != null) {
				controllerView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

		if (visibilityHandler != null) {
			// Read before seekTo so the direction can be judged; equal old and new positions are
			// reported as FORWARD.
			final int currentPosition = getCurrentPosition();
			final int percentage = seekBar.getProgress();
			final int newPosition = getDuration() / 1000 * percentage;
			seekTo(newPosition);
			setElapsedTime(Utils.convertSecondsToTimeStringAlwaysShowHours(newPosition / 1000));
			
			if(onSeekbarChangedListener != null) {
				// Only drags on this controller's own seekbar are reported to the listener.
				if(seekBar.equals(this.seekbar)) {
					final Direction direction = currentPosition > newPosition ? Direction.BACKWARDS : Direction.FORWARD;
					onSeekbarChangedListener.onSeekbarChangedManually(direction, currentPosition, newPosition);
				}
			}
			
			show();
		}
	}
	
	public void setOnSeekbarChangedListener(final OnSeekbarChangedListener onSeekbarChangedListener) {
		this.onSeekbarChangedListener = onSeekbarChangedListener;
	}
	
	public void setOnShareButtonClickedListener(final OnShareButtonClickedListener onShareButtonClickedListener) {
		this.onShareButtonClickedListener = onShareButtonClickedListener;
	}
	
	public void setOnUiChangedListener(final OnUiChangedListener onUiChangedListener) {
		this.onUiChangedListener = onUiChangedListener;
	}

	public void setState(final Bundle state) {

		if (state != null) {
			boolean checked = state.getBoolean(BP_FULLSCREEN_TOGGLE_STATE, false);
			if (fullscreenToggleButton != null) {
				fullscreenToggleButton.setChecked(checked);
			}
		}
	}

	/**
	 * Leaves any queued HIDE_CONTROLLER in place; only the refresh loop stops.
	 */
	public void stopVisibilityHandler() {

		RTLiLog.i(TAG, "stopVisibilityHandler:");
		if (visibilityHandler != null) {
			visibilityHandler.removeMessages(UPDATE_SEEKBAR);
		}
	}

	/**
	 * Subclasses may return another layout, whose view ids must match the id fields for the views
	 * to be found.
	 */
	protected int getLayoutResource() {

		return R.layout.mediacontrol;
	}

	protected View generateControllerView() {

		View ret = null;
		// Any lookup below may return null when the layout lacks that view; the later uses of
		// these fields are mostly guarded by null checks.
		controllerView = LayoutInflater.from(getContext()).inflate(getLayoutResource(), null);

		if (controllerView != null) {

			// play button
			playButton = (ImageView) controllerView.findViewById(playButtonId);
			if (playButton != null) {
				playButton.setOnClickListener(this);
			}

			// seek forward
			forwardButton = (ImageView) controllerView.findViewById(forwardButtonId);
			if (forwardButton != null) {
				forwardButton.setOnClickListener(this);
				originalForwardButtonVisibility = forwardButton.getVisibility();
			}

			// seek backward
			rewindButton = (ImageView) controllerView.findViewById(rewindButtonId);
			if (rewindButton != null) {
				rewindButton.setOnClickListener(this);
				originalRewindButtonVisibility = rewindButton.getVisibility();
			}

			// seekbar
			seekbar = (SeekBar) controllerView.findViewById(seekbarId);
			if (seekbar != null) {
				// A max of 1000 makes progress a per-mille of the duration, matching the / 1000
				// scaling in onProgressChanged, onStopTrackingTouch and refreshUI.
				seekbar.setMax(1000);
				seekbar.setOnSeekBarChangeListener(this);
				// Kept so setVideoSeekable can put it back after replacing it with a transparent
				// drawable.
				originalSeekbarThumb = seekbar.getThumb();
			}

			durationText = (TextView) controllerView.findViewById(durationTextId);
			elapsedTimeText = (TextView) controllerView.findViewById(elapsedTimeId);

			mediaControlWrapper = (ViewGroup) controllerView.findViewById(R.id.mediacontrol_wrapper);
			qualityButton = (ToggleButton) controllerView.findViewById(toggleQualityButtonId);
			if (qualityButton != null) {
				qualityButton.setOnCheckedChangeListener(this);
			}

			fullscreenToggleButton = (ToggleButton) controllerView.findViewById(toggleFullscreenButtonId);
			if (fullscreenToggleButton != null) {
				fullscreenToggleButton.setOnCheckedChangeListener(this);
			}
			
			shareButton = (ImageButton) controllerView.findViewById(shareButtonId);
			if (shareButton != null) {
				shareButton.setOnClickListener(this);
			}

			ret = controllerView;
		}

		return ret;
	}

	protected void refreshUI() {

		if (getContext() instanceof Activity) {
			((Activity) getContext()).runOnUiThread(new Runnable() {

				@Override
				public void run() {

					final int currentPosition = getCurrentPosition();
					final int duration = getDuration();
					setElapsedTime(Utils.convertSecondsToTimeStringAlwaysShowHours(currentPosition / 1000));
					setDurationTime(Utils.convertSecondsToTimeStringAlwaysShowHours(duration / 1000));

					toggleQualityButtonVisibility();
					setPropperPlayButtonDrawable();
					setPropperQualityDrawable();
					setVideoSeekable();

					// Skipping a zero duration avoids dividing by zero before the video length is
					// known.
					if (duration > 0) {
						// The long multiply keeps large positions from overflowing int: at 45000
						// ms of 90000 ms, 45000 * 1000 / 90000 = 500.
						setSeekbar((currentPosition * 1000L) / duration);
					}
				}
			});
		}
	}

	protected boolean canToggleFullscreen() {

		return surfaceView.canToggleFullscreen();
	}

	protected void setElapsedTime(String elapsedTime) {

		if (elapsedTimeText != null) {
			elapsedTimeText.setText(elapsedTime);
		}
	}

	protected void setDurationTime(String durationTime) {

		if (durationText != null) {
			durationText.setText(durationTime);
		}
	}

	protected void togglePlayButton() {

		if (playButton != null) {
			if (isPlaying()) {
				pause();
				// Recorded after pausing so the next show() keeps the controls visible instead of
				// auto-hiding them.
				isPaused = true;
				if(onPauseListener != null){
					onPauseListener.onButtonClicked();
				}
			} else {
				start();
				isPaused = false;
				if(onPlayListener != null){
					onPlayListener.onButtonClicked();
				}
			}
			
			// Reads isPlaying again after start or pause to pick the icon.
			setPropperPlayButtonDrawable();
		}
	}

	protected void setPlayButtonDrawable() {

		if (playButton != null && getResources() != null) {
			playButton.setImageDrawable(getResources().getDrawable(R.drawable.mediacontrol_play));
		}
	}

	protected void setPauseButtonDrawable() {

		if (playButton != null && getResources() != null) {
			playButton.setImageDrawable(getResources().getDrawable(R.drawable.mediacontrol_pause));
		}
	}

	protected void forwardButtonPressed() {

		if (forwardButton != null) {
			final int currentPosition = getCurrentPosition();
			// The target is passed to seekTo as computed; with the default 10000 ms offset, a skip
			// from 4000 ms asks for 14000 ms, and a rewind asks for -6000 ms.
			seekTo(currentPosition + defaultSkipOffset);
			if(onSeekbarChangedListener != null) {
				onSeekbarChangedListener.onSeekbarChangedManually(Direction.FORWARD, currentPosition, currentPosition + defaultSkipOffset);
			}
		}
	}

	protected void rewindButtonPressed() {

		if (rewindButton != null) {
			final int currentPosition = getCurrentPosition();
			seekTo(currentPosition - defaultSkipOffset);
			if(onSeekbarChangedListener != null) {
				onSeekbarChangedListener.onSeekbarChangedManually(Direction.BACKWARDS, currentPosition, currentPosition - defaultSkipOffset);
			}
		}
	}

	protected void setOnFullscreenToggleListener(OnFullscreenToggleListener onToggleFullscreenListener) {

		this.onFullscreenToggleListener = onToggleFullscreenListener;
	}

	private void generateVisibilityHandler() {

		// A message runs on the Looper of the thread that built this controller.
		visibilityHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {
					case UPDATE_SEEKBAR:
						refreshUI();

						// if controller layout is still visible, send this message again to update UI
						// (it will get removed if the controller visibility gets toggled invisible again)
						if (isVisible) {
							// Rescheduling itself every 1000 ms gives a once-per-second UI refresh
							// that ends when isVisible turns false.
							visibilityHandler.sendEmptyMessageDelayed(UPDATE_SEEKBAR, 1000);
						}
						break;

					case HIDE_CONTROLLER:
						// Cleared before hide() so a pending UPDATE_SEEKBAR does not queue itself
						// again.
						isVisible = false;
						hide();
						break;

					default:
						RTLiLog.i(TAG, "no case hit in default");
						break;
				}
			}
		};
	}

	private void setPropperQualityDrawable() {

		if (qualityButton != null) {
			VideoQuality quality = surfaceView.getQuality();
			// The icon shows the quality the toggle would switch to: HIGH shows the lq icon and
			// LOW the hq icon, and any other value leaves the background unchanged.
			if (quality.equals(VideoQuality.HIGH)) {
				qualityButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.mediacontrol_quality_lq));
			} else if (quality.equals(VideoQuality.LOW)) {
				qualityButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.mediacontrol_quality_hq));
			}
		}
	}

	private void setVideoSeekable() {

		AbstractVideo video = surfaceView.getVideoState().getVideo();
		// Livestreams are skipped, leaving the seekbar and skip buttons as they are.
		if (video != null && !(video instanceof Livestream)) {
			boolean seekable = video.isSeekable();
			if (seekbar != null) {
				seekbar.setEnabled(seekable);
				if (!seekable) {
					// A non-seekable video gets a disabled seekbar with an invisible thumb; the
					// original thumb is restored once the video is seekable.
					final int color = getResources().getColor(android.R.color.transparent);
					seekbar.setThumb(new ColorDrawable(color));
				} else if (originalSeekbarThumb != null && seekbar.getThumb() != originalSeekbarThumb) {
					seekbar.setThumb(originalSeekbarThumb);
				}
			}
			
			// When both skip buttons were originally visible, they follow seekability together.
			if(originalRewindButtonVisibility == View.VISIBLE && originalForwardButtonVisibility == View.VISIBLE) {
				final int buttonVisibility = seekable ? View.VISIBLE : View.GONE;
				if (rewindButton != null) {
					rewindButton.setVisibility(buttonVisibility);
				}
				if (forwardButton != null) {
					forwardButton.setVisibility(buttonVisibility);
				}
			}
		}
	}
	
	/**
	 * Static, so the listener applies to every controller instance.
	 */
	public static void setOnPlayListener(OnButtonClickedListener onPlayListener) {
		BaseMediaController.onPlayListener = onPlayListener;
	}
	
	public static void setOnPauseListener(OnButtonClickedListener onPauseListener) {
		BaseMediaController.onPauseListener = onPauseListener;
	}

}
