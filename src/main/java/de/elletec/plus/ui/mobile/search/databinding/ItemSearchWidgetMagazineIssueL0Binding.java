/*
 * Gives typed access to one inflated layout's root, its poster image, title and subtitle text, and
 * a nested label sub-layout wrapped in its own binding. inflate creates the view tree from its
 * layout resource and forwards the root to bind, which can also be called alone on an existing
 * root. bind resolves four children by id in a fixed order, wraps the label child in its binding,
 * and throws a NullPointerException naming the first child it cannot find.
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

import de.elletec.plus.ui.mobile.magazine.databinding.ViewLimitedTimeLabelBinding;
import de.elletec.plus.ui.mobile.search.R;

public final class ItemSearchWidgetMagazineIssueL0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself under a second name, stored after the cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView ivPoster;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * A binding for the label sub-layout; callers reach the label's views through this object, not
   * through a plain view.
   */
  @NonNull
  public final ViewLimitedTimeLabelBinding viewLimitedTimeLabel;

  private ItemSearchWidgetMagazineIssueL0Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView ivPoster,
      @NonNull MaterialTextView tvSubtitle, @NonNull MaterialTextView tvTitle,
      @NonNull ViewLimitedTimeLabelBinding viewLimitedTimeLabel) {
    this.rootView = rootView;
    this.container = container;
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
   * The root is not attached during inflation; it is added to parent afterwards only when
   * attachToParent is true.
   */
  @NonNull
  public static ItemSearchWidgetMagazineIssueL0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_widget_magazine_issue_l0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWidgetMagazineIssueL0Binding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before any child lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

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
      // Only the label child's presence is checked here. Its inner views are resolved by
      // ViewLimitedTimeLabelBinding.bind.
      ViewLimitedTimeLabelBinding binding_viewLimitedTimeLabel = ViewLimitedTimeLabelBinding.bind(viewLimitedTimeLabel);

      // Reached only when all four children were found, so every field of the new instance is
      // non-null.
      return new ItemSearchWidgetMagazineIssueL0Binding((ConstraintLayout) rootView, container,
          ivPoster, tvSubtitle, tvTitle, binding_viewLimitedTimeLabel);
    }
    // For example, if ivPoster and tvSubtitle are found but tvTitle is not, id is R.id.tvTitle
    // when the block is left, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
