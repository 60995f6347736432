/*
 * Binds the mini audio player layout by looking up a fixed list of view ids under a root
 * ConstraintLayout and storing each found view in a public final field. bind stops at the first
 * required view it cannot find and throws; otherwise it passes every view to the private
 * constructor. The nested track area is bound through ViewMiniAudioPlayerTrackBinding.bind on the
 * child found under R.id.clContent, so its views are reached through trackBinding. Each required
 * child view is checked before construction, but ivSkipBackward is not checked and may be null.
 */
package de.elletec.plus.ui.mobile.miniaudioplayer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import de.elletec.plus.ui.mobile.miniaudioplayer.R;

public final class ViewMiniAudioPlayerBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout; getRoot returns this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButtons;

  /**
   * Built on the child view with id clContent, so the title, subtitle and cover views are reached
   * through this nested binding rather than through fields of this class.
   */
  @NonNull
  public final ViewMiniAudioPlayerTrackBinding trackBinding;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivPlayBackSpeed;

  @NonNull
  public final ImageView ivPlayPauseAudio;

  @NonNull
  public final ImageView ivSeekBackward;

  @NonNull
  public final ImageView ivSeekForward;

  public final ImageView ivSkipBackward;

  @NonNull
  public final ImageView ivSkipForward;

  @NonNull
  public final ImageView ivSleepTimer;

  @NonNull
  public final LinearProgressIndicator lpiMiniAudioPlayer;

  @NonNull
  public final ProgressBar pbPlayPauseAudio;

  @NonNull
  public final ViewFlipper vfPlayPauseAudio;

  /**
   * Private, so instances come only from bind, which has already done the null checks; the
   * constructor itself checks nothing.
   */
  private ViewMiniAudioPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButtons, @NonNull ViewMiniAudioPlayerTrackBinding trackBinding,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivPlayBackSpeed,
      @NonNull ImageView ivPlayPauseAudio, @NonNull ImageView ivSeekBackward,
      @NonNull ImageView ivSeekForward, ImageView ivSkipBackward,
      @NonNull ImageView ivSkipForward, @NonNull ImageView ivSleepTimer,
      @NonNull LinearProgressIndicator lpiMiniAudioPlayer, @NonNull ProgressBar pbPlayPauseAudio,
      @NonNull ViewFlipper vfPlayPauseAudio) {
    this.rootView = rootView;
    this.clButtons = clButtons;
    this.trackBinding = trackBinding;
    this.clContent = clContent;
    this.ivPlayBackSpeed = ivPlayBackSpeed;
    this.ivPlayPauseAudio = ivPlayPauseAudio;
    this.ivSeekBackward = ivSeekBackward;
    this.ivSeekForward = ivSeekForward;
    this.ivSkipBackward = ivSkipBackward;
    this.ivSkipForward = ivSkipForward;
    this.ivSleepTimer = ivSleepTimer;
    this.lpiMiniAudioPlayer = lpiMiniAudioPlayer;
    this.pbPlayPauseAudio = pbPlayPauseAudio;
    this.vfPlayPauseAudio = vfPlayPauseAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Runs the lookups in a fixed order, and the first missing required view breaks out of the
   * labelled block to the throw below. If the first two lookups succeed but the root is not a
   * ConstraintLayout, the cast after them fails with ClassCastException instead.
   */
  @NonNull
  public static ViewMiniAudioPlayerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found; for example, if ivSeekForward is absent, id still equals R.id.ivSeekForward when
    // control reaches the throw.
    int id;
    missingId: {
      id = R.id.clButtons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.clContent;
      View clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }
      // Binding the nested layout here means a missing title container, cover, title or subtitle
      // throws from the nested bind, naming that id, before any of this layout's remaining views
      // are checked.
      ViewMiniAudioPlayerTrackBinding trackBinding = ViewMiniAudioPlayerTrackBinding.bind(clContent);

      ConstraintLayout clContent1 = (ConstraintLayout) rootView;

      id = R.id.ivPlayBackSpeed;
      ImageView ivPlayBackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBackSpeed == null) {
        break missingId;
      }

      id = R.id.ivPlayPauseAudio;
      ImageView ivPlayPauseAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPauseAudio == null) {
        break missingId;
      }

      id = R.id.ivSeekBackward;
      ImageView ivSeekBackward = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekBackward == null) {
        break missingId;
      }

      id = R.id.ivSeekForward;
      ImageView ivSeekForward = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekForward == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      ImageView ivSkipBackward = ViewBindings.findChildViewById(rootView, R.id.ivSkipBackward);

      id = R.id.ivSkipForward;
      ImageView ivSkipForward = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipForward == null) {
        break missingId;
      }

      id = R.id.ivSleepTimer;
      ImageView ivSleepTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepTimer == null) {
        break missingId;
      }

      id = R.id.lpiMiniAudioPlayer;
      LinearProgressIndicator lpiMiniAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (lpiMiniAudioPlayer == null) {
        break missingId;
      }

      id = R.id.pbPlayPauseAudio;
      ProgressBar pbPlayPauseAudio = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayPauseAudio == null) {
        break missingId;
      }

      id = R.id.vfPlayPauseAudio;
      ViewFlipper vfPlayPauseAudio = ViewBindings.findChildViewById(rootView, id);
      if (vfPlayPauseAudio == null) {
        break missingId;
      }

      // Reached only when every required lookup returned a view, so only ivSkipBackward can be
      // null in the new binding.
      return new ViewMiniAudioPlayerBinding((ConstraintLayout) rootView, clButtons, trackBinding,
          clContent1, ivPlayBackSpeed, ivPlayPauseAudio, ivSeekBackward, ivSeekForward,
          ivSkipBackward, ivSkipForward, ivSleepTimer, lpiMiniAudioPlayer, pbPlayPauseAudio,
          vfPlayPauseAudio);
    }
    // Reached only through a break; getResourceName turns the recorded id into its full resource
    // name for the message, and the NullPointerException goes to the caller of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
