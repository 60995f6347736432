/*
 * Holds typed references to the root and five children of one inflated layout: poster and brand
 * logo images, an overlay image, and title and subtitle text. inflate builds the view tree from
 * its layout resource and passes the root to bind; bind also works on a root inflated elsewhere.
 * bind checks the five children in a fixed order and throws a NullPointerException naming the
 * first absent one, so an instance exists only when all five were found.
 */
package de.elletec.plus.ui.mobile.search.databinding;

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

import de.elletec.plus.ui.mobile.search.R;

public final class ItemSearchWidgetMagazineBrandL0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: it holds the root itself, cast to ConstraintLayout in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView ivBrandLogo;

  @NonNull
  public final ShapeableImageView ivPoster;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final ShapeableImageView vImageOverlay;

  private ItemSearchWidgetMagazineBrandL0Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView ivBrandLogo,
      @NonNull ShapeableImageView ivPoster, @NonNull MaterialTextView tvSubtitle,
      @NonNull MaterialTextView tvTitle, @NonNull ShapeableImageView vImageOverlay) {
    this.rootView = rootView;
    this.container = container;
    this.ivBrandLogo = ivBrandLogo;
    this.ivPoster = ivPoster;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vImageOverlay = vImageOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated against parent so it takes layout params from it. It is attached to
   * parent only when attachToParent is true.
   */
  @NonNull
  public static ItemSearchWidgetMagazineBrandL0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_widget_magazine_brand_l0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWidgetMagazineBrandL0Binding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // The cast fails with ClassCastException if the root is not a ConstraintLayout. That happens
      // before any lookup, so a wrong root type never yields the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Checked first, so an absent ivBrandLogo is reported even if the later views are also
      // absent.
      id = R.id.ivBrandLogo;
      ShapeableImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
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

      id = R.id.vImageOverlay;
      ShapeableImageView vImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vImageOverlay == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; none of the stored views can be null.
      return new ItemSearchWidgetMagazineBrandL0Binding((ConstraintLayout) rootView, container,
          ivBrandLogo, ivPoster, tvSubtitle, tvTitle, vImageOverlay);
    }
    // Only reached through a break. id still names the view that failed, e.g. R.id.vImageOverlay
    // when the first four were found and the overlay was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
