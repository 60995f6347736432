package de.elletec.plus.ui.mobile.music.contextmenu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.music.contextmenu.R;

/**
 * Provides access to all views in the context menu header layout via strongly-typed view references
 * stored in public fields. This class implements ViewBinding and has a root property pointing to the
 * top-level ConstraintLayout element in the layout XML file.
 */
public final class ViewMusicCoverHeaderBinding implements ViewBinding {

  /** Top-level layout, operates as a container for the music context menu header. */
  @NonNull private final ConstraintLayout rootView;

  /** Cover image. */
  @NonNull public final ShapeableImageView ivGraphic;

  /** Subtitle text. */
  @NonNull public final MaterialTextView tvSubtitle;

  /** Title text. */
  @NonNull public final MaterialTextView tvTitle;

  /**
   * Private, and this class has no inflate, so instances come only from bind on an already
   * inflated header.
   */
  private ViewMusicCoverHeaderBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivGraphic,
      @NonNull MaterialTextView tvSubtitle,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivGraphic = ivGraphic;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks ivGraphic, tvSubtitle and tvTitle in that order. The NullPointerException names the
   * first one missing.
   */
  @NonNull
  public static ViewMusicCoverHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.ivGraphic;
      ShapeableImageView ivGraphic = ViewBindings.findChildViewById(rootView, id);
      if (ivGraphic == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      MaterialTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new ViewMusicCoverHeaderBinding((ConstraintLayout) rootView, ivGraphic, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
