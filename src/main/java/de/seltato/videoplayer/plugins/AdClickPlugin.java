/*
 * Pauses playback when the user touches the screen during an ad video. If the ad has a
 * destination, it shows an OK/cancel dialog. Both dialog buttons resume playback unless the video
 * has finished, and an ad with no destination resumes at once. OK currently only shows a toast
 * naming the destination. onResume pauses again while the dialog is still showing, so playback
 * stays halted behind it after the app returns.
 */
package de.seltato.videoplayer.plugins;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.Toast;

import de.seltato.videoplayer.R;
import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.utils.Utils;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.AdVideo;

/**
 * AdClickPlugin
 * todo: open weburl
 *
 */
public class AdClickPlugin extends AbstractPlugin {

    /**
     * Last dialog shown; checked in onTouch so a touch while it is open does not open a second
     * one.
     */
    private AlertDialog adOpenDialog;

    /**
     * Destination of the ad last touched, read later by okClicked for the toast text.
     */
    public String destination;

    @Override
    public void onResume(Context context) {
        this.context = context;
        if (adOpenDialog != null && adOpenDialog.isShowing()) {
            this.surfaceView.pause();
        }
    }

    @Override
    public void onTouch(VideoState state, MotionEvent event) {
        AbstractVideo currentVideo = state.getVideo();
        // Milliseconds between the first down of this gesture and this event.
        long downTime = event.getEventTime() - event.getDownTime();

        // All four conditions must hold; the dialog check keeps repeated touches from stacking
        // dialogs or pausing again.
        if (downTime != 111l
                && event.getAction() == MotionEvent.ACTION_DOWN
                && currentVideo instanceof AdVideo
                && (adOpenDialog == null || !adOpenDialog.isShowing())) {

            surfaceView.pause();
            destination = ((AdVideo) currentVideo).getDestination();

            // A null or empty destination skips the dialog, so the pause just above is undone
            // straight away.
            if (!TextUtils.isEmpty(destination)) {
                adOpenDialog = Utils.okCancelDialog(
                        this.context, null,
                        context.getString(R.string.adclick_message),
                        context.getString(R.string.adclick_ok),
                        context.getString(R.string.adclick_cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                okClicked();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // Resume only if playback has not finished, so cancelling after
                                // the end does not restart the video.
                                if (!surfaceView.isFinished()) {
                                    surfaceView.start();
                                }
                            }
                        });
            } else {
                if (!surfaceView.isFinished()) {
                    surfaceView.start();
                }
            }
        }
    }

    /**
     * Protected so subclasses can replace the toast with real handling of destination.
     */
    protected void okClicked() {
        Toast.makeText(this.context, "We are going to open " + destination, Toast.LENGTH_LONG).show();
        if (!surfaceView.isFinished()) {
            surfaceView.start();
        }
    }
}
