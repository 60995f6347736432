/*
 * Holds the views of an audio player's progress section: a slider and two text views under a
 * ConstraintLayout root. The static bind method looks up each child by ID in a fixed order. It
 * either builds the binding or throws an exception naming the first ID it could not find. The
 * constructor is private, so bind is the only way to get an instance.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import de.elletec.plus.ui.mobile.common.R;

/**
 * A view binding for the view_audio_player_section_progress
 * layout.
 */
public final class ViewAudioPlayerSectionProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Slider sliderProgress;

  @NonNull
  public final TextView tvCurrentProgress;

  @NonNull
  public final TextView tvTotalDuration;

  private ViewAudioPlayerSectionProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Slider sliderProgress, @NonNull TextView tvCurrentProgress,
      @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.sliderProgress = sliderProgress;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches the given root for the slider, then the current-progress text, then the
   * total-duration text. The variable id always holds the ID being searched, so breaking out of
   * the labelled block leaves the missing ID in id. Only the first missing child is reported. If
   * all three are absent, the message names sliderProgress.
   */
  @NonNull
  public static ViewAudioPlayerSectionProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sliderProgress;
      Slider sliderProgress = ViewBindings.findChildViewById(rootView, id);
      if (sliderProgress == null) {
        break missingId;
      }

      id = R.id.tvCurrentProgress;
      TextView tvCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of any other type raises
      // ClassCastException here, after all three children were found.
      return new ViewAudioPlayerSectionProgressBinding((ConstraintLayout) rootView, sliderProgress,
          tvCurrentProgress, tvTotalDuration);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows the ID's
    // name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
