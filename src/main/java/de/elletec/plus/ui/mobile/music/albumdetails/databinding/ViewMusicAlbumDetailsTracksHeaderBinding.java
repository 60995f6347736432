/*
 * Binds the header row above the track list. bind finds three label texts and three dividers
 * inside the given view, wraps each divider in the common divider binding, and returns them in one
 * object whose fields are final. The album details binding builds it from its
 * viewMusicAlbumDetailsTracksHeader view.
 */
package de.elletec.plus.ui.mobile.music.albumdetails.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.databinding.ViewDividerBinding;
import de.elletec.plus.ui.mobile.music.albumdetails.R;

public final class ViewMusicAlbumDetailsTracksHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain TextView, so any TextView subclass at tvDurationLabel satisfies the lookup.
   */
  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView orderLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Each of the three divider fields is a separate binding over its own view id.
   */
  @NonNull
  public final ViewDividerBinding durationDivider;

  @NonNull
  public final ViewDividerBinding orderDivider;

  @NonNull
  public final ViewDividerBinding titleDivider;

  private ViewMusicAlbumDetailsTracksHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView durationLabel, @NonNull TextView orderLabel, @NonNull TextView titleLabel,
      @NonNull ViewDividerBinding durationDivider, @NonNull ViewDividerBinding orderDivider,
      @NonNull ViewDividerBinding titleDivider) {
    this.rootView = rootView;
    this.durationLabel = durationLabel;
    this.orderLabel = orderLabel;
    this.titleLabel = titleLabel;
    this.durationDivider = durationDivider;
    this.orderDivider = orderDivider;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicAlbumDetailsTracksHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Labels are checked before dividers; with tvTitleLabel and viewDividerOrder both missing,
      // the exception names tvTitleLabel.
      id = R.id.tvDurationLabel;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderLabel;
      TextView orderLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderLabel == null) {
        break missingId;
      }

      id = R.id.tvTitleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.viewDividerDuration;
      View viewDividerDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerDuration == null) {
        break missingId;
      }
      // Each divider is bound right after its view is found, so a failure inside the first divider
      // binding surfaces before the order and title dividers are looked up.
      ViewDividerBinding durationDivider = ViewDividerBinding.bind(viewDividerDuration);

      id = R.id.viewDividerOrder;
      View viewDividerOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerOrder == null) {
        break missingId;
      }
      ViewDividerBinding orderDivider = ViewDividerBinding.bind(viewDividerOrder);

      id = R.id.viewDividerTitle;
      View viewDividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTitle == null) {
        break missingId;
      }
      ViewDividerBinding titleDivider = ViewDividerBinding.bind(viewDividerTitle);

      // Reached only when all six lookups succeeded; the cast requires a ConstraintLayout root.
      return new ViewMusicAlbumDetailsTracksHeaderBinding((ConstraintLayout) rootView,
          durationLabel, orderLabel, titleLabel, durationDivider, orderDivider, titleDivider);
    }
    // getResourceName turns the id of the first missing view into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
