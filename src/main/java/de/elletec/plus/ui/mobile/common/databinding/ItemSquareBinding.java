/*
 * Binds a ConstraintLayout media tile holding a poster, a download-state animation, four Material
 * text views and two included icon layouts, each exposed as a final field. inflate creates the
 * hierarchy and hands it to bind. bind casts the root, looks up the eight children in a fixed
 * order and wraps each included icon view in its own binding as soon as it is found. Only when
 * every lookup succeeds is the private constructor called, with the root passed twice so layout
 * and getRoot share one object.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.R;
import de.elletec.plus.ui.mobile.common.customview.DownloadAnimation;

public final class ItemSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Binding object for the included play icon, built from the ivPlay view, not the view itself.
   */
  @NonNull
  public final ViewIconPlayFilledBinding playIcon;

  /**
   * Taken from the lavOfflineState ID and cast to DownloadAnimation.
   */
  @NonNull
  public final DownloadAnimation offlineAnimation;

  @NonNull
  public final ShapeableImageView poster;

  @NonNull
  public final MaterialTextView credit;

  @NonNull
  public final MaterialTextView showMore;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ViewIconPremiumWhiteBinding premiumIcon;

  /**
   * Parameter order differs from the field declaration order: play icon, poster, animation, then
   * the text views. bind passes its arguments in exactly this order.
   */
  private ItemSquareBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull ViewIconPlayFilledBinding playIcon, @NonNull ShapeableImageView poster,
      @NonNull DownloadAnimation offlineAnimation, @NonNull MaterialTextView credit,
      @NonNull MaterialTextView showMore, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title, @NonNull ViewIconPremiumWhiteBinding premiumIcon) {
    this.rootView = rootView;
    this.layout = layout;
    this.playIcon = playIcon;
    this.poster = poster;
    this.offlineAnimation = offlineAnimation;
    this.credit = credit;
    this.showMore = showMore;
    this.subtitle = subtitle;
    this.title = title;
    this.premiumIcon = premiumIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareBinding bind(@NonNull View rootView) {
    // Each required child is looked up by ID; the first missing one is reported.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.ivPlay;
      View ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }
      // The play icon is wrapped at once. An exception from its bind stops the method before the
      // poster and later children are looked up.
      ViewIconPlayFilledBinding binding_ivPlay = ViewIconPlayFilledBinding.bind(ivPlay);

      id = R.id.ivPoster;
      ShapeableImageView ivPoster = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.lavOfflineState;
      // A view under this ID whose class is not DownloadAnimation throws ClassCastException, not
      // the missing-view error.
      DownloadAnimation lavOfflineState = (DownloadAnimation) ViewBindings.findChildViewById(rootView, id);
      if (lavOfflineState == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      MaterialTextView tvCredit = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      MaterialTextView tvShowMore = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      MaterialTextView tvSubtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewIconPremium;
      View viewIconPremium = ViewBindings.findChildViewById(rootView, id);
      if (viewIconPremium == null) {
        break missingId;
      }
      ViewIconPremiumWhiteBinding binding_viewIconPremium = ViewIconPremiumWhiteBinding.bind(viewIconPremium);

      // The four MaterialTextView arguments share one type, so swapping credit, show-more,
      // subtitle or title here would compile and bind the wrong views.
      return new ItemSquareBinding(layout, layout,
          binding_ivPlay, ivPoster, lavOfflineState, tvCredit, tvShowMore, tvSubtitle, tvTitle,
          binding_viewIconPremium);
    }
    // id holds the first ID whose lookup returned null. With the poster missing, for instance, the
    // play icon has already been bound and the message ends in id/ivPoster.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
