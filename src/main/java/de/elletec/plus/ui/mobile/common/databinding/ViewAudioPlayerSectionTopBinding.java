/*
 * Holds the views of an audio player's top section under a ConstraintLayout root: the cover image,
 * a favorite icon, offline and playback-error containers, title and subtitle text, and a
 * ViewFlipper around the cover. The static bind method looks up all seven children by ID and
 * either builds the binding or throws for the first one missing. Callers reach the views through
 * the public final fields and the root through getRoot.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.R;

/**
 * A view binding for the view_audio_player_section_top layout.
 */
public final class ViewAudioPlayerSectionTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAudioCover;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final LinearLayout llOffline;

  @NonNull
  public final LinearLayout llPlaybackError;

  @NonNull
  public final MaterialTextView tvAudioSubTitle;

  @NonNull
  public final MaterialTextView tvAudioTitle;

  @NonNull
  public final ViewFlipper vfCoverSection;

  private ViewAudioPlayerSectionTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAudioCover, @NonNull ImageView ivFavorite,
      @NonNull LinearLayout llOffline, @NonNull LinearLayout llPlaybackError,
      @NonNull MaterialTextView tvAudioSubTitle, @NonNull MaterialTextView tvAudioTitle,
      @NonNull ViewFlipper vfCoverSection) {
    this.rootView = rootView;
    this.ivAudioCover = ivAudioCover;
    this.ivFavorite = ivFavorite;
    this.llOffline = llOffline;
    this.llPlaybackError = llPlaybackError;
    this.tvAudioSubTitle = tvAudioSubTitle;
    this.tvAudioTitle = tvAudioTitle;
    this.vfCoverSection = vfCoverSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in a fixed order: ivAudioCover, ivFavorite, llOffline, llPlaybackError,
   * tvAudioSubTitle, tvAudioTitle, vfCoverSection. Each lookup first stores its ID in id, and a
   * null result breaks out of the labelled block. That way id names the failed child when the
   * exception is built. For example, if both llOffline and tvAudioTitle are missing, the message
   * names llOffline, because it is checked earlier. Reordering these steps changes which ID gets
   * reported.
   */
  @NonNull
  public static ViewAudioPlayerSectionTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAudioCover;
      ShapeableImageView ivAudioCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCover == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.llOffline;
      LinearLayout llOffline = ViewBindings.findChildViewById(rootView, id);
      if (llOffline == null) {
        break missingId;
      }

      id = R.id.llPlaybackError;
      LinearLayout llPlaybackError = ViewBindings.findChildViewById(rootView, id);
      if (llPlaybackError == null) {
        break missingId;
      }

      id = R.id.tvAudioSubTitle;
      MaterialTextView tvAudioSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSubTitle == null) {
        break missingId;
      }

      id = R.id.tvAudioTitle;
      MaterialTextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.vfCoverSection;
      ViewFlipper vfCoverSection = ViewBindings.findChildViewById(rootView, id);
      if (vfCoverSection == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned non-null. The root is cast to
      // ConstraintLayout here, so a root of another type fails with ClassCastException, not with
      // the missing-view exception.
      return new ViewAudioPlayerSectionTopBinding((ConstraintLayout) rootView, ivAudioCover, ivFavorite, llOffline, llPlaybackError, tvAudioSubTitle, tvAudioTitle, vfCoverSection);
    }
    // This is reached only through a break. id still holds the ID whose lookup returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
