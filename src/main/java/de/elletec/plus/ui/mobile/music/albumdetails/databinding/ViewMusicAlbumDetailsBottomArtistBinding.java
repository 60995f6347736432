/*
 * Binds the bottom artist row. bind finds the arrow, thumbnail, artist name and divider inside the
 * given view and returns them together with the root in one object whose fields are final. The
 * album details binding calls bind on its groupArtist view, so these ids are looked up only within
 * that subtree.
 */
package de.elletec.plus.ui.mobile.music.albumdetails.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ViewDividerBinding;
import de.elletec.plus.ui.mobile.music.albumdetails.R;

public final class ViewMusicAlbumDetailsBottomArtistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final MaterialTextView artistName;

  /**
   * Divider held through the common divider binding rather than as a bare view.
   */
  @NonNull
  public final ViewDividerBinding divider;

  private ViewMusicAlbumDetailsBottomArtistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ShapeableImageView thumbnail,
      @NonNull MaterialTextView artistName, @NonNull ViewDividerBinding divider) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.thumbnail = thumbnail;
    this.artistName = artistName;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicAlbumDetailsBottomArtistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so the exception after the block names the first view that
      // was not found, here in the order arrow, thumbnail, name, divider.
      id = R.id.ivBottomArtistArrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.ivBottomArtistThumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvBottomArtistName;
      MaterialTextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }
      // Reached only when viewDivider exists; ViewDividerBinding.bind can still throw for its own
      // missing children.
      ViewDividerBinding divider = ViewDividerBinding.bind(viewDivider);

      // The cast requires the row's root to be a ConstraintLayout.
      return new ViewMusicAlbumDetailsBottomArtistBinding((ConstraintLayout) rootView, arrow,
          thumbnail, artistName, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
