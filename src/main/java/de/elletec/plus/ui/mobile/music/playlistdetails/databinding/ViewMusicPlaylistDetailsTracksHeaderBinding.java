/*
 * Binds the header row above the track list, made up of three text labels and three dividers, each
 * divider wrapped in its own nested binding. bind looks up all six children under the root in a
 * fixed order and throws on the first one that is missing, so a returned instance has every field
 * set. No view here is optional.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.databinding.ViewDividerBinding;
import de.elletec.plus.ui.mobile.music.playlistdetails.R;

public final class ViewMusicPlaylistDetailsTracksHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumLabel;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ViewDividerBinding albumDivider;

  @NonNull
  public final ViewDividerBinding durationDivider;

  @NonNull
  public final ViewDividerBinding titleDivider;

  /**
   * Private so that instances come only from bind, after all six lookups have succeeded.
   */
  private ViewMusicPlaylistDetailsTracksHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView albumLabel, @NonNull TextView durationLabel, @NonNull TextView titleLabel,
      @NonNull ViewDividerBinding albumDivider, @NonNull ViewDividerBinding durationDivider,
      @NonNull ViewDividerBinding titleDivider) {
    this.rootView = rootView;
    this.albumLabel = albumLabel;
    this.durationLabel = durationLabel;
    this.titleLabel = titleLabel;
    this.albumDivider = albumDivider;
    this.durationDivider = durationDivider;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicPlaylistDetailsTracksHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id first, so a break out of this block carries the missing
    // view's ID to the throw below. For example, if viewDividerDuration is absent, the three
    // labels and the album divider bind, and the error names viewDividerDuration.
    missingId: {
      id = R.id.tvAlbumLabel;
      TextView albumLabel = ViewBindings.findChildViewById(rootView, id);
      if (albumLabel == null) {
        break missingId;
      }

      id = R.id.tvDurationLabel;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.tvTitleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.viewDividerAlbum;
      View viewDividerAlbum = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerAlbum == null) {
        break missingId;
      }
      // Each divider gets its own binding, created only once its root view has been found, so none
      // is built over null.
      ViewDividerBinding albumDivider = ViewDividerBinding.bind(viewDividerAlbum);

      id = R.id.viewDividerDuration;
      View viewDividerDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerDuration == null) {
        break missingId;
      }
      ViewDividerBinding durationDivider = ViewDividerBinding.bind(viewDividerDuration);

      id = R.id.viewDividerTitle;
      View viewDividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTitle == null) {
        break missingId;
      }
      ViewDividerBinding titleDivider = ViewDividerBinding.bind(viewDividerTitle);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ViewMusicPlaylistDetailsTracksHeaderBinding((ConstraintLayout) rootView,
          albumLabel, durationLabel, titleLabel, albumDivider, durationDivider, titleDivider);
    }
    // Reached only through a break; the message gives the missing view's full resource name, not
    // its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
