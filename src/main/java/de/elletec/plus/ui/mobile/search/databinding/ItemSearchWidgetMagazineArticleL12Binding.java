/*
 * Holds typed references to the root and children of one inflated layout: poster, gradient and two
 * logo images, title and subtitle text, and two nested sub-layouts wrapped in their own bindings.
 * Callers either use inflate, which builds the view tree from its layout resource and hands the
 * new root to bind, or call bind directly on a root they already hold. bind looks each required
 * child up by id in a fixed order and throws a NullPointerException naming the first one that is
 * absent. All fields are final and set once in the private constructor, so an instance keeps
 * pointing at the tree it was built from.
 */
package de.elletec.plus.ui.mobile.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ViewIconPremiumWhiteBinding;
import de.elletec.plus.ui.mobile.magazine.databinding.ViewLimitedTimeLabelBinding;
import de.elletec.plus.ui.mobile.search.R;

public final class ItemSearchWidgetMagazineArticleL12Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate child: bind casts the root to ConstraintLayout and
   * stores that reference here too.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ShapeableImageView ivGradient;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ShapeableImageView ivPoster;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * A nested binding rather than a view; the icon's own views are reached through it.
   */
  @NonNull
  public final ViewIconPremiumWhiteBinding viewIconPremium;

  /**
   * Built by ViewLimitedTimeLabelBinding.bind from the child with id viewLimitedTimeLabel.
   */
  @NonNull
  public final ViewLimitedTimeLabelBinding viewLimitedTimeLabel;

  private ItemSearchWidgetMagazineArticleL12Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivBrandLogo,
      @NonNull ShapeableImageView ivGradient, @NonNull ImageView ivLogo,
      @NonNull ShapeableImageView ivPoster, @NonNull MaterialTextView tvSubtitle,
      @NonNull MaterialTextView tvTitle, @NonNull ViewIconPremiumWhiteBinding viewIconPremium,
      @NonNull ViewLimitedTimeLabelBinding viewLimitedTimeLabel) {
    this.rootView = rootView;
    this.container = container;
    this.ivBrandLogo = ivBrandLogo;
    this.ivGradient = ivGradient;
    this.ivLogo = ivLogo;
    this.ivPoster = ivPoster;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewIconPremium = viewIconPremium;
    this.viewLimitedTimeLabel = viewLimitedTimeLabel;
  }

  /**
   * Returns the root that bind received, so a caller can place this layout in a list item or
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchWidgetMagazineArticleL12Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout params from parent without
    // being added to it. It is added below only when attachToParent is true; when it is false,
    // parent is just a source of params.
    View root = inflater.inflate(R.layout.item_search_widget_magazine_article_l12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast below throws ClassCastException before any
   * child is looked up.
   */
  @NonNull
  public static ItemSearchWidgetMagazineArticleL12Binding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in this order, so when several views are absent the exception names the
      // earliest one in the sequence.
      id = R.id.ivBrandLogo;
      ImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.ivGradient;
      ShapeableImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      ShapeableImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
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

      id = R.id.viewIconPremium;
      View viewIconPremium = ViewBindings.findChildViewById(rootView, id);
      if (viewIconPremium == null) {
        break missingId;
      }
      // Only the presence of the viewIconPremium child is checked here; its contents are left to
      // its own binding.
      ViewIconPremiumWhiteBinding binding_viewIconPremium = ViewIconPremiumWhiteBinding.bind(viewIconPremium);

      id = R.id.viewLimitedTimeLabel;
      View viewLimitedTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLimitedTimeLabel == null) {
        break missingId;
      }
      ViewLimitedTimeLabelBinding binding_viewLimitedTimeLabel = ViewLimitedTimeLabelBinding.bind(viewLimitedTimeLabel);

      // Reached only when all eight lookups found a view. rootView is cast again here, so rootView
      // and container end up as the same layout.
      return new ItemSearchWidgetMagazineArticleL12Binding((ConstraintLayout) rootView, container,
          ivBrandLogo, ivGradient, ivLogo, ivPoster, tvSubtitle, tvTitle, binding_viewIconPremium,
          binding_viewLimitedTimeLabel);
    }
    // id holds the first missing view's id. For example, if ivBrandLogo is found but ivGradient is
    // not, id is R.id.ivGradient, and getResourceName turns it into its "package:type/entry" name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
