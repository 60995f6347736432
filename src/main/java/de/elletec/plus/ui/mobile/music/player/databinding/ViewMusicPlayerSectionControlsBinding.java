/*
 * Binds the playback controls section of the player screen. FragmentMusicPlayerBinding.bind calls
 * bind on its included child. bind resolves the play/pause image and its ViewFlipper, repeat,
 * shuffle and both skip buttons, plus an included progress section, and all of these are required.
 * The lyrics and sleep-timer images are optional. Their IDs are also searched by the bottom
 * section, and each search covers only its own subtree.
 */
package de.elletec.plus.ui.mobile.music.player.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.databinding.ViewAudioPlayerSectionProgressBinding;
import de.elletec.plus.ui.mobile.music.player.R;

public final class ViewMusicPlayerSectionControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind casts the root once and passes it into both slots.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Null when ivLyrics is not inside this section. The bottom section runs the same optional
   * lookup.
   */
  @Nullable
  public final ImageView lyricsButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ViewFlipper playPauseFlipper;

  @NonNull
  public final ViewAudioPlayerSectionProgressBinding progressBinding;

  @NonNull
  public final ImageView repeatButton;

  @NonNull
  public final ImageView shuffleButton;

  @NonNull
  public final ImageView skipBackwardButton;

  @NonNull
  public final ImageView skipForwardButton;

  /**
   * Null when ivSleepTimer is not inside this section. The bottom section runs the same optional
   * lookup.
   */
  @Nullable
  public final ImageView sleepTimerButton;

  /**
   * Parameter order differs from field order, so playPauseFlipper and progressBinding come last.
   * bind matches this order.
   */
  private ViewMusicPlayerSectionControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @Nullable ImageView lyricsButton,
      @NonNull ImageView playPauseButton, @NonNull ImageView repeatButton,
      @NonNull ImageView shuffleButton, @NonNull ImageView skipBackwardButton,
      @NonNull ImageView skipForwardButton, @Nullable ImageView sleepTimerButton,
      @NonNull ViewFlipper playPauseFlipper,
      @NonNull ViewAudioPlayerSectionProgressBinding progressBinding) {
    this.rootView = rootView;
    this.layout = layout;
    this.lyricsButton = lyricsButton;
    this.playPauseButton = playPauseButton;
    this.repeatButton = repeatButton;
    this.shuffleButton = shuffleButton;
    this.skipBackwardButton = skipBackwardButton;
    this.skipForwardButton = skipForwardButton;
    this.sleepTimerButton = sleepTimerButton;
    this.playPauseFlipper = playPauseFlipper;
    this.progressBinding = progressBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicPlayerSectionControlsBinding bind(@NonNull View rootView) {
    // The cast is done up front, so a root of the wrong type throws ClassCastException before any
    // missing-ID error.
    ConstraintLayout root = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // Optional in some layout variants
      ImageView lyricsButton = ViewBindings.findChildViewById(rootView, R.id.ivLyrics);

      // From here, id names each required view before its search. The first null breaks out. For
      // example, if ivShuffle and vfPlayPause are both absent, only ivShuffle is reported.
      id = R.id.ivPlayPause;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.ivRepeat;
      ImageView repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.ivShuffle;
      ImageView shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.ivSkipBackward;
      ImageView skipBackwardButton = ViewBindings.findChildViewById(rootView, id);
      if (skipBackwardButton == null) {
        break missingId;
      }

      id = R.id.ivSkipForward;
      ImageView skipForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (skipForwardButton == null) {
        break missingId;
      }

      // Optional in some layout variants
      ImageView sleepTimerButton = ViewBindings.findChildViewById(rootView, R.id.ivSleepTimer);

      id = R.id.vfPlayPause;
      ViewFlipper playPauseFlipper = ViewBindings.findChildViewById(rootView, id);
      if (playPauseFlipper == null) {
        break missingId;
      }

      id = R.id.viewAudioPlayerSectionProgress;
      View viewAudioPlayerSectionProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioPlayerSectionProgress == null) {
        break missingId;
      }
      // The progress section is an include, so its binding is built from that child and its
      // lookups stay within it.
      ViewAudioPlayerSectionProgressBinding progressBinding = ViewAudioPlayerSectionProgressBinding.bind(viewAudioPlayerSectionProgress);

      return new ViewMusicPlayerSectionControlsBinding((ConstraintLayout) rootView, root,
          lyricsButton, playPauseButton, repeatButton, shuffleButton, skipBackwardButton,
          skipForwardButton, sleepTimerButton, playPauseFlipper, progressBinding);
    }
    // Reached only through a break, with id holding the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
