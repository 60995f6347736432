/*
 * Typed holder for the artist hero section's views, built only by bind from an existing view tree.
 * bind resolves the play, shuffle and save buttons, the artist image, the title and the included
 * upgrade label in that order. It throws with the resource name of the first missing required ID.
 * clMetaData alone may be absent, and in that case it is stored as null.
 */
package de.elletec.plus.ui.mobile.music.artistdetails.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ViewLabelUpgradeBinding;
import de.elletec.plus.ui.mobile.music.artistdetails.R;

public final class ViewMusicArtistDetailsHeroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPlay;

  @NonNull
  public final MaterialButton btnPlayShuffled;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Nullable because bind never requires it; callers must check for null before using it.
   */
  @Nullable
  public final ConstraintLayout clMetaData;

  @NonNull
  public final ShapeableImageView ivArtistImage;

  @NonNull
  public final MaterialTextView tvArtistTitle;

  /**
   * Wraps the included view with ID viewLabelUpgrade, so the field name differs from the ID used
   * in the lookup.
   */
  @NonNull
  public final ViewLabelUpgradeBinding labelUpgradeBinding;

  private ViewMusicArtistDetailsHeroBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPlay, @NonNull MaterialButton btnPlayShuffled,
      @NonNull MaterialButton btnSave, @Nullable ConstraintLayout clMetaData,
      @NonNull ShapeableImageView ivArtistImage, @NonNull MaterialTextView tvArtistTitle,
      @NonNull ViewLabelUpgradeBinding labelUpgradeBinding) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnPlayShuffled = btnPlayShuffled;
    this.btnSave = btnSave;
    this.clMetaData = clMetaData;
    this.ivArtistImage = ivArtistImage;
    this.tvArtistTitle = tvArtistTitle;
    this.labelUpgradeBinding = labelUpgradeBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicArtistDetailsHeroBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnPlay;
      MaterialButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPlayShuffled;
      MaterialButton btnPlayShuffled = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayShuffled == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      ConstraintLayout clMetaData = ViewBindings.findChildViewById(rootView, R.id.clMetaData);

      // The optional clMetaData lookup does not assign id, so an error from this point still names
      // the required view being checked.
      id = R.id.ivArtistImage;
      ShapeableImageView ivArtistImage = ViewBindings.findChildViewById(rootView, id);
      if (ivArtistImage == null) {
        break missingId;
      }

      id = R.id.tvArtistTitle;
      MaterialTextView tvArtistTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistTitle == null) {
        break missingId;
      }

      id = R.id.viewLabelUpgrade;
      View viewLabelUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (viewLabelUpgrade == null) {
        break missingId;
      }
      ViewLabelUpgradeBinding labelUpgradeBinding = ViewLabelUpgradeBinding.bind(viewLabelUpgrade);

      // Reached only when every required view was found; clMetaData may still be null here, and
      // the root cast assumes a ConstraintLayout.
      return new ViewMusicArtistDetailsHeroBinding((ConstraintLayout) rootView, btnPlay,
          btnPlayShuffled, btnSave, clMetaData, ivArtistImage, tvArtistTitle, labelUpgradeBinding);
    }
    // Reached only through a break, so id is always a required view's ID and never clMetaData's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
