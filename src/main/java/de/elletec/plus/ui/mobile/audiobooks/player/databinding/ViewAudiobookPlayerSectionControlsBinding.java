/*
 * Connects the player's control section to typed fields: seek, skip and play/pause buttons, a
 * progress bar and a view flipper for the play/pause area, two optional buttons, and a nested
 * progress-section binding. bind() looks up every child in a fixed order and, like the other
 * bindings, throws on the first required view that is missing. The optional playback-speed and
 * sleep-timer buttons share their IDs with the bottom section's optional buttons. Whether each one
 * is present therefore depends on which layout holds it, and each field may be null.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.audiobooks.player.R;
import de.elletec.plus.ui.mobile.common.databinding.ViewAudioPlayerSectionProgressBinding;

public final class ViewAudiobookPlayerSectionControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView backwardButton;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final ImageView nextButton;

  /**
   * Null when the bound layout has no ivPlayBackSpeed view. Callers must check before setting
   * listeners.
   */
  @Nullable
  public final ImageView playBackSpeedButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView previousButton;

  /**
   * Null when the bound layout has no ivSleepTimer view. Like playBackSpeedButton, it must be
   * checked before use.
   */
  @Nullable
  public final ImageView sleepTimerButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The flipper is looked up separately from playPauseButton and progressBar. bind() requires all
   * three, and it does not check whether the button and progress bar sit inside the flipper.
   */
  @NonNull
  public final ViewFlipper playPauseFlipper;

  @NonNull
  public final ViewAudioPlayerSectionProgressBinding progressSection;

  private ViewAudiobookPlayerSectionControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView backwardButton,
      @NonNull ImageView forwardButton, @NonNull ImageView nextButton,
      @Nullable ImageView playBackSpeedButton, @NonNull ImageView playPauseButton,
      @NonNull ImageView previousButton, @Nullable ImageView sleepTimerButton,
      @NonNull ProgressBar progressBar, @NonNull ViewFlipper playPauseFlipper,
      @NonNull ViewAudioPlayerSectionProgressBinding progressSection) {
    this.rootView = rootView;
    this.layout = layout;
    this.backwardButton = backwardButton;
    this.forwardButton = forwardButton;
    this.nextButton = nextButton;
    this.playBackSpeedButton = playBackSpeedButton;
    this.playPauseButton = playPauseButton;
    this.previousButton = previousButton;
    this.sleepTimerButton = sleepTimerButton;
    this.progressBar = progressBar;
    this.playPauseFlipper = playPauseFlipper;
    this.progressSection = progressSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudiobookPlayerSectionControlsBinding bind(@NonNull View rootView) {
    // id is assigned only before required lookups, so when the error path runs, it always names a
    // view that bind() needed.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, or this cast throws a ClassCastException before any
      // missing-ID check. The same object is stored as both rootView and layout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Required lookups run in ID order: ivBackward, ivForward, ivNext, ivPlayPause, ivPrevious,
      // pbPlayPauseAudio, vfPlayPauseAudio, viewAudioPlayerSectionProgress. For example, if ivNext
      // and ivPrevious are both missing, the message names only ivNext.
      id = R.id.ivBackward;
      ImageView backwardButton = ViewBindings.findChildViewById(rootView, id);
      if (backwardButton == null) {
        break missingId;
      }

      id = R.id.ivForward;
      ImageView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Optional view: may be absent from the layout, so null is allowed.
      ImageView playBackSpeedButton = ViewBindings.findChildViewById(rootView, R.id.ivPlayBackSpeed);

      // Lookups resume after the optional button with id reassigned, so a failure here reports
      // ivPlayPause and not the optional ID before it.
      id = R.id.ivPlayPause;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      // Optional view: may be absent from the layout, so null is allowed.
      ImageView sleepTimerButton = ViewBindings.findChildViewById(rootView, R.id.ivSleepTimer);

      id = R.id.pbPlayPauseAudio;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vfPlayPauseAudio;
      ViewFlipper playPauseFlipper = ViewBindings.findChildViewById(rootView, id);
      if (playPauseFlipper == null) {
        break missingId;
      }

      id = R.id.viewAudioPlayerSectionProgress;
      View viewAudioPlayerSectionProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioPlayerSectionProgress == null) {
        break missingId;
      }
      // The nested progress binding is built last and can throw its own error for a missing child
      // inside that section.
      ViewAudioPlayerSectionProgressBinding progressSection = ViewAudioPlayerSectionProgressBinding.bind(viewAudioPlayerSectionProgress);

      // Argument order must match the constructor's parameter order. Both optional buttons are
      // passed through even when null.
      return new ViewAudiobookPlayerSectionControlsBinding((ConstraintLayout) rootView, layout,
          backwardButton, forwardButton, nextButton, playBackSpeedButton, playPauseButton,
          previousButton, sleepTimerButton, progressBar, playPauseFlipper, progressSection);
    }
    // Reached only when a required lookup broke out of the block, so the message names the first
    // missing required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
