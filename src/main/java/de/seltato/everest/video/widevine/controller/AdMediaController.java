/*
 * Player plugin that, when the current cutlist entry is an ad video with a click URL, pauses
 * playback and shows a dialog offering to open that URL, continue, or stop the player.
 * onStateChanged detects the ad and calls showDialog, which builds the dialog and wires its three
 * buttons back to the player control and the activity. The last ad video a dialog was opened for
 * is remembered, so later state changes during the same ad do not open it again. Instances come
 * only from the nested Builder, which supplies the activity.
 */
package de.seltato.everest.video.widevine.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import de.cyletra.vp2gen.core.CutlistController;
import de.cyletra.vp2gen.core.exo2.ExoPlayer;
import de.cyletra.vp2gen.core.VideoPlayerControl;
import de.cyletra.vp2gen.model.AbstractVideo;
import de.cyletra.vp2gen.model.AdVideo;
import de.cyletra.vp2gen.model.meta.State;
import de.cyletra.vp2gen.plugin.AbstractPlugin;
import de.greenrobot.event.EventBus;
import de.seltato.everest.event.AppEvents;
import de.seltato.everest.util.SystemUiUtils;
import de.seltato.everest.view.dialog.CustomDialogList;
import de.seltato.tvnow.R;

public class AdMediaController extends AbstractPlugin {
    final Activity activity;
    CustomDialogList dialog;
    String url;
    /**
     * Ad video the dialog was last opened for. It is never reset, so the same video object
     * reaching the player again gets no new dialog.
     */
    private AbstractVideo dialogVideo;

    @Override
    public void onStateChanged(ExoPlayer player, CutlistController controller, State state) {
        // Without a player control there is nothing to pause, so no dialog is attempted.
        if (player != null && player.getPlayerControl() != null) {
            AbstractVideo video = state.getCutlist().getCurrentEntry().getVideo();
            if (video instanceof AdVideo && ((AdVideo) video).getClickUrl() != null) {
                url = ((AdVideo) video).getClickUrl().toString();
                // The check compares object identity, not equals, so a different object describing
                // the same ad still opens a new dialog.
                if (!TextUtils.isEmpty(url) && video != dialogVideo) {
                    dialogVideo = video;
                    showDialog(player.getPlayerControl());
                }
            }
        }
    }

    private void showDialog(final VideoPlayerControl control) {
        // System UI is shown while the dialog is up. Only the continue button hides it again.
        SystemUiUtils.showSystemUi(activity);
        control.pause();
        dialog = new CustomDialogList(activity, false)
                .setTitleText(activity.getString(R.string.player_dialog_title))
                .setFirstButtonText(activity.getString(R.string.player_open_website))
                .setThirdButtonText(activity.getString(R.string.player_continue))
                .setFourthButtonText(activity.getString(R.string.player_stop_video))
                .setFirstListener(new CustomDialogList.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        // Reads the url field when clicked, not when the dialog was built. The
                        // dialog stays open after the browser is started.
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                    }
                })
                .setThirdListener(new CustomDialogList.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        control.start();
                        dialog.dismiss();
                        SystemUiUtils.hideSystemUi(activity);
                    }
                })
                .setFourthListener(new CustomDialogList.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        // Stopping posts an event for other code to handle and dismisses the
                        // dialog. Playback stays paused and the system UI stays shown.
                        EventBus.getDefault().post(new AppEvents().new StopPlayerWithoutMovieStatisticEvent());
                        dialog.dismiss();
                    }
                });
        // Playback is already paused and the video already marked when this check fails, so a
        // finishing activity gets no dialog.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }


    /**
     * Collects the activity for the private constructor. If setActivity is never called, the
     * controller's activity is null.
     */
    public static class Builder {
        private Activity activity;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public AdMediaController build() {
            return new AdMediaController(this);
        }

    }

    private AdMediaController(Builder builder) {
        activity = builder.activity;
    }

}
