/*
 * Binds the track area of the mini audio player (title container, cover image, title and subtitle
 * text) to public final fields. bind looks up each view under the given root in a fixed order and
 * throws on the first one that is absent, so a returned binding has all four set.
 */
package de.elletec.plus.ui.mobile.miniaudioplayer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import de.elletec.plus.ui.mobile.miniaudioplayer.R;

public final class ViewMiniAudioPlayerTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleSubtitle;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ViewMiniAudioPlayerTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleSubtitle, @NonNull ShapeableImageView ivCover,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitleSubtitle = clTitleSubtitle;
    this.ivCover = ivCover;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiniAudioPlayerTrackBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the message after a break names the absent view.
    int id;
    missingId: {
      id = R.id.clTitleSubtitle;
      ConstraintLayout clTitleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitleSubtitle == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type fails here with
      // ClassCastException, even when all four children were found.
      return new ViewMiniAudioPlayerTrackBinding((ConstraintLayout) rootView, clTitleSubtitle,
          ivCover, tvSubtitle, tvTitle);
    }
    // getResourceName expands the recorded id into its resource name, and the exception goes to
    // whoever called bind, including the outer mini player binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
