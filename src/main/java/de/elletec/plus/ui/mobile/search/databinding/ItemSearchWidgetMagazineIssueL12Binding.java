/*
 * Gives typed access to one inflated layout's root and five children: a brand logo image, a poster
 * image, title and subtitle text, and a nested label sub-layout wrapped in its own binding.
 * inflate creates the views from the layout resource and passes the root to bind; bind can also
 * wrap a root obtained another way. bind resolves the children by id in a fixed order and throws a
 * NullPointerException naming the first one missing, so every field of an instance refers to a
 * real view or binding.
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

import de.elletec.plus.ui.mobile.magazine.databinding.ViewLimitedTimeLabelBinding;
import de.elletec.plus.ui.mobile.search.R;

public final class ItemSearchWidgetMagazineIssueL12Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout as rootView, taken from the cast in bind, not a child of it.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as a plain ImageView, so shape styling from ShapeableImageView is not available through
   * this field, unlike ivPoster.
   */
  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ShapeableImageView ivPoster;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Built by ViewLimitedTimeLabelBinding.bind from the child with id viewLimitedTimeLabel.
   */
  @NonNull
  public final ViewLimitedTimeLabelBinding viewLimitedTimeLabel;

  private ItemSearchWidgetMagazineIssueL12Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivBrandLogo,
      @NonNull ShapeableImageView ivPoster, @NonNull MaterialTextView tvSubtitle,
      @NonNull MaterialTextView tvTitle, @NonNull ViewLimitedTimeLabelBinding viewLimitedTimeLabel) {
    this.rootView = rootView;
    this.container = container;
    this.ivBrandLogo = ivBrandLogo;
    this.ivPoster = ivPoster;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewLimitedTimeLabel = viewLimitedTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout params during inflation; the root is attached to parent only
   * afterwards, when attachToParent is true.
   */
  @NonNull
  public static ItemSearchWidgetMagazineIssueL12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_widget_magazine_issue_l12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWidgetMagazineIssueL12Binding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before the missing-view check can
      // run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // First in the lookup order, so it is reported first when several children are missing.
      id = R.id.ivBrandLogo;
      ImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.viewLimitedTimeLabel;
      View viewLimitedTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLimitedTimeLabel == null) {
        break missingId;
      }
      // Only the label child itself is checked for presence; its inner views are resolved by its
      // own binding.
      ViewLimitedTimeLabelBinding binding_viewLimitedTimeLabel = ViewLimitedTimeLabelBinding.bind(viewLimitedTimeLabel);

      // Reached only after all five lookups succeeded; the root is cast again for the rootView
      // field.
      return new ItemSearchWidgetMagazineIssueL12Binding((ConstraintLayout) rootView, container,
          ivBrandLogo, ivPoster, tvSubtitle, tvTitle, binding_viewLimitedTimeLabel);
    }
    // id still holds the value of the lookup that broke out. For example, a missing
    // viewLimitedTimeLabel, the fifth lookup, yields its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
