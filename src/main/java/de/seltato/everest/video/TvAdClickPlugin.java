package de.seltato.everest.video;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.MotionEvent;

import de.seltato.everest.view.dialog.CustomDialogList;
import de.seltato.tvnow.R;
import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.plugins.AdClickPlugin;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.AdVideo;

/**
 * This class is used to handle touch events for ad-videos. If the user touches
 * the screen and the video is an ad-video the ad-video will be paused and a
 * dialog will be shown to open the ad's website, continue or stop the video.
 */
public class TvAdClickPlugin extends AdClickPlugin {
  /**
   * Used as the plugin's identifier via getTAG.
   */
  private static final String TAG = TvAdClickPlugin.class.getSimpleName();

  final FragmentActivity activity;

  private CustomDialogList dialog;
  CustomDialogList.OnButtonClickListener onOpenWebsiteListener;
  CustomDialogList.OnButtonClickListener onStopListener;

  public TvAdClickPlugin(FragmentActivity activity) {
    this.activity = activity;
  }

  /**
   * Acts only on ACTION_DOWN while an ad plays and no dialog is already showing, and not when ad
   * clicks are disabled in the session.
   */
  @Override public void onTouch(VideoState currentState, MotionEvent event) {
    AbstractVideo video = currentState.getVideo();
    // Touch events lasting exactly 111 ms are ignored
    if (event.getEventTime() - event.getDownTime() != 111) {

      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        // If it's currently an ad, pause the video and show a dialog.
        if (video instanceof AdVideo && (dialog == null || !dialog.isShowing())
            && !VideoSession.INSTANCE.isAdClickDisabled()) {
          if (surfaceView != null) {
            surfaceView.pause();
          }
          // The destination is stored in the session as well as locally.
          destination = ((AdVideo) video).getDestination();
          VideoSession.INSTANCE.setAdDestination(destination);
          showDialog();
        }
      }
    }
  }

  @Override public String getTAG() {
    return TAG;
  }

  /**
   * This method will show a dialog that offers to open the ad's website,
   * continue the video or stop it.
   */
  public void showDialog() {
    // Falls back to the session's ad destination when the ad gave none.
    if (TextUtils.isEmpty(destination)) {
      destination = VideoSession.INSTANCE.getFallbackAdDestination();
    }
    dialog = new CustomDialogList(activity, false)
        .setTitle(activity.getString(R.string.player_dialog_title))
        .setSecondButtonText(activity.getString(R.string.player_continue))
        .setThirdButtonText(activity.getString(R.string.player_stop_video))
        .setFirstButtonListener(new CustomDialogList.OnButtonClickListener() {

          // Opens the destination with ACTION_VIEW after notifying the optional listener.
          @Override public void onClick() {
            if (onOpenWebsiteListener != null) {
              onOpenWebsiteListener.onClick();
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(destination));
            activity.startActivity(intent);
            dismissDialog();

          }
        }).setSecondButtonListener(new CustomDialogList.OnButtonClickListener() {
          // Resumes the paused ad with autostart enabled.
          @Override public void onClick() {
            if (surfaceView != null) {
              surfaceView.setAutostart(true);
              surfaceView.start();
            }
            dismissDialog();
          }
        }).setThirdButtonListener(new CustomDialogList.OnButtonClickListener() {

          @Override public void onClick() {
            if (onStopListener != null) {
              onStopListener.onClick();
            }
            dismissDialog();

          }
        });

    // The open-website button only gets a label when a destination exists.
    if (!TextUtils.isEmpty(destination)) {
      dialog.setFirstButtonText(activity.getString(R.string.player_open_website));
    }

    // Showing a dialog on a finishing activity is skipped.
    if (!activity.isFinishing()) {
      dialog.show();
    }
  }

  /**
   * Requires showDialog to have created the dialog first.
   */
  final void dismissDialog() {
    dialog.dismiss();
  }

  public TvAdClickPlugin setOnOpenWebsiteListener(CustomDialogList.OnButtonClickListener onOpenWebsiteListener) {
    this.onOpenWebsiteListener = onOpenWebsiteListener;
    return this;
  }

  public TvAdClickPlugin setOnStopListener(CustomDialogList.OnButtonClickListener onStopListener) {
    this.onStopListener = onStopListener;
    return this;
  }
}
