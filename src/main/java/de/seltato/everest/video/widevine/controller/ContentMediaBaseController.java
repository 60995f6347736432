/*
 * Shared base for player controllers that keeps a seek bar and elapsed/duration labels in step
 * with a MediaPlayerControl and shows or hides the system UI. The seek bar runs 0..1000 and is
 * mapped to and from the player's millisecond position. show() starts a progress refresh loop
 * (message 2) and re-arms a 3 s timeout (message 1); hide() stops the loop. Subclasses implement
 * initPlayer, pass a view holding the expected ids to initViews, and assign mediaPlayer. Until
 * mediaPlayer is set, handler messages and progress updates do nothing.
 */
package de.seltato.everest.video.widevine.controller;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import de.seltato.everest.util.SystemUiUtils;
import de.seltato.everest.util.VideoUtils;
import de.seltato.tvnow.R;

public abstract class ContentMediaBaseController {

    protected AppCompatActivity activity;

    protected SeekBar seekBar;
    private TextView durationView;
    private TextView elapsedTimeView;

    /**
     * Created with the controller and refers back to it, so queued messages act on this instance.
     */
    protected Handler messageHandler = new MessageHandler(this);

    /**
     * showing is true from show() until hide(). seeking is true while the user drags the thumb,
     * and it suspends progress updates.
     */
    protected boolean showing, seeking;

    protected MediaController.MediaPlayerControl mediaPlayer;

    /**
     * Any other context leaves activity null, which makes show() and hide() no-ops.
     */
    public ContentMediaBaseController(Context context) {
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    public abstract void initPlayer();

    protected void initViews(View view) {
        durationView = (TextView) view.findViewById(R.id.duration);
        elapsedTimeView = (TextView) view.findViewById(R.id.elapsedTime);
        seekBar = (SeekBar) view.findViewById(R.id.seek_bar);
        // Progress is in per-mille of the duration. The secondary buffer progress uses the same
        // scale.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mediaPlayer != null) {
                    if (fromUser) {
                        final long movieLength = mediaPlayer.getDuration();
                        // Long arithmetic keeps the product from overflowing: duration 600000 ms
                        // at progress 250 gives 150000 ms.
                        final long seekPosition = (movieLength * progress) / 1000L;
                        mediaPlayer.seekTo((int) seekPosition);
                        if (elapsedTimeView != null) {
                            elapsedTimeView.setText(VideoUtils.formatDuration((int) seekPosition / 1000));
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                show();
                seeking = true;
                // Stops the refresh loop so it does not move the thumb while the user drags it.
                messageHandler.removeMessages(2);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                // seeking is cleared first, because updateProgress returns early while it is true.
                updateProgress();
                show();
                messageHandler.sendEmptyMessage(2);
            }

        });
    }

    public void show() {
        if (!isActivityUnavailable()) {
            showing = true;
            SystemUiUtils.showSystemUi(activity);
            updateProgress();
            // Triggers an immediate refresh that then repeats itself while showing.
            messageHandler.sendEmptyMessage(2);
            // obtainMessage does not enqueue anything, so removing pending message-1s only cancels
            // the old timer. The new one then fires 3 s from now.
            Message message = messageHandler.obtainMessage(1);
            messageHandler.removeMessages(1);
            messageHandler.sendMessageDelayed(message, 3000L);
        }
    }

    public void hide() {
        if (!isActivityUnavailable()) {
            showing = false;
            SystemUiUtils.hideSystemUi(activity);
            // Only the refresh loop is cancelled. A pending timeout still fires and may call
            // show() again if playback is paused.
            messageHandler.removeMessages(2);
        }
    }

    boolean isActivityUnavailable() {
        // isDestroyed exists only from API 17, so older devices check isFinishing alone.
        return activity == null || activity.isFinishing() || Build.VERSION.SDK_INT >= 17 && activity.isDestroyed();
    }

    /**
     * Returns the current position in ms, or 0 when skipped (no player, seeking, or at or past the
     * end).
     */
    private int updateProgress() {
        if (mediaPlayer == null || seeking) {
            return 0;
        }

        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        if (position >= duration) {
            return 0;
        }

        if (seekBar != null) {
            if (duration > 0) {
                // Example: position 30000 of 120000 ms gives progress 250.
                final long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }

            int percent = mediaPlayer.getBufferPercentage();
            // Buffer percent 0..100 is scaled to the 0..1000 bar, e.g. 40 becomes 400.
            seekBar.setSecondaryProgress(percent * 10);
        }

        if (durationView != null)
            durationView.setText(VideoUtils.formatDuration(duration / 1000));
        if (elapsedTimeView != null)
            elapsedTimeView.setText(VideoUtils.formatDuration(position / 1000));

        return position;
    }

    // what 1: auto-hide or re-show the controls; what 2: refresh the progress views every second
    private static class MessageHandler extends Handler {

        private final ContentMediaBaseController controller;

        private MessageHandler(ContentMediaBaseController controller) {
            this.controller = controller;
        }

        @Override
        public void handleMessage(Message msg) {
            if (controller == null || controller.mediaPlayer == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // On timeout, controls hide while playing. When paused, show() re-arms the
                    // timer, so they stay visible.
                    if (controller.mediaPlayer.isPlaying()) {
                        controller.hide();
                    } else {
                        controller.show();
                    }
                    break;

                case 2:
                    int pos = controller.updateProgress();
                    if (!controller.seeking && controller.showing) {
                        msg = obtainMessage(2);
                        // Aligns the next tick to the next whole second: position 2300 ms waits
                        // 700 ms, and position 0 waits 1000 ms.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
            }
        }
    }
}
