/*
 * Holds typed references to a layout's root and its five children: poster and brand logo images,
 * an overlay image, and title and subtitle text, all obtained without repeated id lookups by
 * callers. Callers get an instance from inflate, which creates the views from the layout resource
 * and then calls bind, or from bind on an existing root. bind finds each child by id in order and
 * stops at the first one that is absent with a NullPointerException carrying that view's resource
 * name.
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

public final class ItemSearchWidgetMagazineBrandL12Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, cast once in bind, so changes made through it affect the same
   * layout returned by getRoot.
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

  private ItemSearchWidgetMagazineBrandL12Binding(@NonNull ConstraintLayout rootView,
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
   * Passing attachToParent true requires a parent to add to. With false, the root only borrows
   * parent's layout params and is left for the caller to attach, as list adapters do.
   */
  @NonNull
  public static ItemSearchWidgetMagazineBrandL12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_widget_magazine_brand_l12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWidgetMagazineBrandL12Binding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // Requires a ConstraintLayout root; any other root type throws ClassCastException here
      // rather than the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      // The last required lookup; id now holds this id, so if it is absent the message names
      // vImageOverlay.
      id = R.id.vImageOverlay;
      ShapeableImageView vImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vImageOverlay == null) {
        break missingId;
      }

      // Built only when none of the five lookups broke out, which upholds every @NonNull field.
      return new ItemSearchWidgetMagazineBrandL12Binding((ConstraintLayout) rootView, container,
          ivBrandLogo, ivPoster, tvSubtitle, tvTitle, vImageOverlay);
    }
    // getResourceName gives the full resource name of the failing id. For example, an absent
    // tvTitle after the first three were found yields a message ending in its "id/tvTitle" entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
