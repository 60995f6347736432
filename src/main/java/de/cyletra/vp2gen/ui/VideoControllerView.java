/*
 * Playback-control overlay with a play/pause button, a seek bar and position and duration labels,
 * forwarding user input to a MediaPlayerControl. setAnchorView builds the layout and remembers a
 * parent, show adds this view to that parent and hide removes it again. A MessageHandler refreshes
 * the progress display about once per played second and hides the overlay after a timeout. The
 * isShowing and isDragging flags are shared by the key handling, the seek bar listener and the
 * handler. Controls only act once both setAnchorView and setMediaPlayer have been called.
 */
package de.cyletra.vp2gen.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import de.cyletra.vp2gen.R;

import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.Locale;

public class VideoControllerView extends FrameLayout {

    /**
     * Auto-hide delay in milliseconds, so five seconds after the last interaction.
     */
    private static final long DEFAULT_SHOW_DURATION = 5_000L;
    /**
     * Message what codes read by MessageHandler; the code only needs the two values to differ.
     */
    private static final int FADE_OUT = 412;
    private static final int SHOW_PROGRESS = 330;

    /**
     * The handler keeps only a weak reference to this view, so queued delayed messages do not keep
     * the view reachable.
     */
    private final Handler handler = new MessageHandler(this);

    private MediaController.MediaPlayerControl playerControl;
    private ViewGroup anchor;
    private View rootView;
    private SeekBar seekbar;
    private TextView durationTextView;
    private TextView positionTextView;
    private ImageButton playPauseButton;
    private StringBuilder formatBuilder;
    private Formatter formatter;

    /**
     * True while this view is added to anchor, so show adds it only once.
     */
    private boolean isShowing;
    /**
     * True between touch start and touch end on the seek bar; it pauses automatic progress updates
     * and defers seeking.
     */
    private boolean isDragging;

    public VideoControllerView(Context context) {
        super(context);
    }

    public VideoControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set the view that acts as the anchor for the control view.
     *
     * @param view The view to which to anchor the controller when it is visible.
     */
    public void setAnchorView(ViewGroup view) {
        // Only stores the anchor; nothing is attached to it until show runs.
        anchor = view;

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // Clears any earlier inflated layout so repeated calls do not stack controller views.
        removeAllViews();
        View v = makeControllerView();
        addView(v, frameParams);
    }

    /**
     * Set the MediaPlayerControl for the controller to send play/pause commands to.
     *
     * @param player receives play/pause commands.
     */
    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        playerControl = player;
        // Syncs the button icon, and does nothing if the layout is not built yet.
        updatePlayPause();
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(DEFAULT_SHOW_DURATION);
        // Returning false leaves the trackball event unconsumed after revealing the controls.
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Without a player, every key is swallowed and has no effect.
        if (playerControl == null) {
            return true;
        }

        int keyCode = event.getKeyCode();
        // Only the first ACTION_DOWN counts, so holding a key or releasing it does not toggle
        // playback again.
        boolean uniqueDown = event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN;
        if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK ||
                keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ||
                keyCode == KeyEvent.KEYCODE_SPACE) {
            if (uniqueDown) {
                doPauseResume();
                show(DEFAULT_SHOW_DURATION);
                if (playPauseButton != null) {
                    playPauseButton.requestFocus();
                }
            }
            return true;

        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            if (uniqueDown && !playerControl.isPlaying()) {
                playerControl.start();
                updatePlayPause();
                show(DEFAULT_SHOW_DURATION);
            }
            return true;

        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            if (uniqueDown && playerControl.isPlaying()) {
                playerControl.pause();
                updatePlayPause();
                show(DEFAULT_SHOW_DURATION);
            }
            return true;

        }  else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
                keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
                keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            // Volume keys pass through without showing the controller.
            return super.dispatchKeyEvent(event);

        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            if (uniqueDown) {
                hide();
            }
            return true;

        }

        // Any other key reveals the controls and then takes normal dispatch.
        show(DEFAULT_SHOW_DURATION);
        return super.dispatchKeyEvent(event);
    }

    public void show() {
        show(DEFAULT_SHOW_DURATION);
    }

    /**
     * Does nothing until setAnchorView has run; pending FADE_OUT messages are left queued.
     */
    public void hide() {
        if (anchor == null) {
            return;
        }

        try {
            anchor.removeView(this);
            handler.removeMessages(SHOW_PROGRESS);
        } catch (IllegalArgumentException ex) {
            // If removal throws, it is logged and the state is still marked hidden below.
            Log.w("MediaController", "already removed");
        }
        isShowing = false;
    }

    @SuppressLint("InflateParams")
    protected View makeControllerView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; setAnchorView supplies its layout params when adding it.
        rootView = inflater.inflate(R.layout.media_controller, null);
        initControllerView();
        return rootView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Rebinds child views only if a layout was already inflated by makeControllerView.
        if (rootView != null) {
            initControllerView();
        }
    }

    protected String formatPosition(int position) {
        return formatSecondsToString(position);
    }

    /**
     * Input is in milliseconds: 3_725_000 gives sec 5, min 2, hrs 1, so "1:02:05", while 65_000
     * gives "01:05".
     */
    protected String formatSecondsToString(int position) {
        int sec = (position / 1_000) % 60;
        int min = (position / 1_000 / 60) % 60;
        int hrs = position / 1_000 / 3600;

        // The formatter appends to formatBuilder, so it is emptied first or old text would precede
        // the new value.
        formatBuilder.setLength(0);
        return hrs > 0 ?
                formatter.format("%d:%02d:%02d", hrs, min, sec).toString() :
                formatter.format("%02d:%02d", min, sec).toString();
    }

    private void updatePlayPause() {
        if (rootView == null || playerControl == null) {
            return;
        }

        if (playerControl.isPlaying()) {
            playPauseButton.setImageResource(R.drawable.ic_pause_circle_filled);
        } else {
            playPauseButton.setImageResource(R.drawable.ic_play_circle_filled);
        }
    }

    private void initControllerView() {
        playPauseButton = rootView.findViewById(R.id.play_pause_imagebutton);
        playPauseButton.setOnClickListener(playPauseListener);

        seekbar = rootView.findViewById(R.id.seekbar);
        seekbar.setOnSeekBarChangeListener(seekbarListener);
        // The seek bar works in permille of the duration, from 0 to 1000.
        seekbar.setMax(1_000);

        durationTextView = rootView.findViewById(R.id.duration_textview);
        positionTextView = rootView.findViewById(R.id.position_textview);

        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
    }

    /**
     * Attaches at most once, aligned to the bottom, but every call refreshes the icon, restarts
     * progress ticks and resets the hide timer.
     */
    private void show(long timeout) {
        if (!isShowing && anchor != null) {
            setProgress();

            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.BOTTOM
            );

            anchor.addView(this, frameParams);
            isShowing = true;
        }
        updatePlayPause();

        // Starts an immediate refresh; MessageHandler then reschedules itself while playing.
        handler.sendEmptyMessage(SHOW_PROGRESS);

        Message msg = handler.obtainMessage(FADE_OUT);
        // With timeout 0 no new fade is queued, and any earlier FADE_OUT stays pending.
        if (timeout != 0L) {
            handler.removeMessages(FADE_OUT);
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    /**
     * Returns the player position in milliseconds, or 0 with no player or while dragging, so the
     * UI is not overwritten under the finger.
     */
    private int setProgress() {
        if (playerControl == null || isDragging) {
            return 0;
        }

        int position = playerControl.getCurrentPosition();
        int duration = playerControl.getDuration();
        // For example, position 30_000 and duration 120_000 give 1000 * 30000 / 120000 = 250; with
        // a duration of 0 or less the bar keeps its value.
        if (duration > 0) {
            // use long to avoid overflow
            long pos = 1_000L * position / duration;
            seekbar.setProgress((int) pos);
        }
        int percent = playerControl.getBufferPercentage();
        // A buffer percentage of 0 to 100 is scaled by 10 onto the 0 to 1000 bar.
        seekbar.setSecondaryProgress(percent * 10);

        positionTextView.setText(formatPosition(position));
        durationTextView.setText(formatDuration(duration));

        return position;
    }

    private String formatDuration(int position) {
        return formatSecondsToString(position);
    }

    private void doPauseResume() {
        if (playerControl == null) {
            return;
        }

        if (playerControl.isPlaying()) {
            playerControl.pause();
        } else {
            playerControl.start();
        }
        updatePlayPause();
    }

    /**
     * A click toggles playback and keeps the controls visible for the default time.
     */
    private final View.OnClickListener playPauseListener = v -> {
        doPauseResume();
        show(DEFAULT_SHOW_DURATION);
    };

    private final SeekBar.OnSeekBarChangeListener seekbarListener = new SeekBar.OnSeekBarChangeListener() {

        // Latest dragged progress, applied as a seek when the touch ends; until a move happens it
        // holds the progress at touch start.
        private int lastSeeked;

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // An hour-long timeout keeps the controls up during the drag; onStopTrackingTouch
            // restores the default.
            show(3_600_000L);

            isDragging = true;
            lastSeeked = bar.getProgress();
            // Stops the periodic refresh so it cannot move the thumb while it is held.
            handler.removeMessages(SHOW_PROGRESS);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            if (playerControl == null || !fromUser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }

            int duration = playerControl.getDuration();
            // Widened to long before multiplying: a duration of 200_000 at progress 250 gives
            // 50_000 ms.
            long newPosition = (long) duration * progress / 1_000L;
            // During a drag only the target is remembered; the label still previews the position.
            if (!isDragging) {
                playerControl.seekTo((int) newPosition);
            } else {
                lastSeeked = progress;
            }
            positionTextView.setText(formatPosition((int) newPosition));
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // Cleared first so setProgress and the periodic refresh run again.
            isDragging = false;
            setProgress();
            updatePlayPause();
            show(DEFAULT_SHOW_DURATION);

            // Ensure that progress is properly updated.
            handler.sendEmptyMessage(SHOW_PROGRESS);

            int duration = playerControl.getDuration();
            // Seeks to where the finger last was, computed in the same permille scale as
            // onProgressChanged.
            long newPosition = (long) duration * lastSeeked / 1_000L;
            if (!isDragging) {
                playerControl.seekTo((int) newPosition);
            }
            positionTextView.setText(formatPosition((int) newPosition));
        }

    };

    /**
     * Drops every message once the view is collected or no player is set.
     */
    private static class MessageHandler extends Handler {

        private final WeakReference<VideoControllerView> mView;

        MessageHandler(VideoControllerView view) {
            mView = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoControllerView controllerView = mView.get();
            if (controllerView == null || controllerView.playerControl == null) {
                return;
            }

            if (msg.what == FADE_OUT) {
                controllerView.hide();

            } else if (msg.what == SHOW_PROGRESS) {
                int old_position = controllerView.setProgress();
                // Rescheduling stops when the view is hidden, dragged or paused; a later show call
                // starts it again.
                if (!controllerView.isDragging && controllerView.isShowing && controllerView.playerControl.isPlaying()) {
                    msg = obtainMessage(SHOW_PROGRESS);
                    // Delay aligns ticks to whole seconds of playback: at position 12_300 the next
                    // tick comes after 700 ms.
                    sendMessageDelayed(msg, 1_000 - (old_position % 1_000));
                }

            }
        }
    }

}
