/*
 * Binds the item_teaser_row_skeleton layout, a row with a RecyclerView of teaser items and a
 * nested skeleton section title. It reuses the rvTeaserItems ID of ItemTeaserRowBinding but has no
 * content field, and its title goes through ViewSkeletonSectionTitleBinding. bind checks the list
 * first and the title second, so when both are missing only rvTeaserItems is named in the
 * exception.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.R;

public final class ItemTeaserRowSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView teaserItems;

  @NonNull
  public final ViewSkeletonSectionTitleBinding viewSkeletonSectionTitle;

  private ItemTeaserRowSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView teaserItems,
      @NonNull ViewSkeletonSectionTitleBinding viewSkeletonSectionTitle) {
    this.rootView = rootView;
    this.teaserItems = teaserItems;
    this.viewSkeletonSectionTitle = viewSkeletonSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeaserRowSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teaser_row_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeaserRowSkeletonBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // This is the same R.id.rvTeaserItems used by the non-skeleton row, so a lookup by this ID
      // finds the list in either layout.
      id = R.id.rvTeaserItems;
      RecyclerView teaserItems = ViewBindings.findChildViewById(rootView, id);
      if (teaserItems == null) {
        break missingId;
      }

      id = R.id.viewSkeletonSectionTitle;
      View viewSkeletonSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSkeletonSectionTitle == null) {
        break missingId;
      }
      ViewSkeletonSectionTitleBinding binding_viewSkeletonSectionTitle = ViewSkeletonSectionTitleBinding.bind(viewSkeletonSectionTitle);

      // The root is cast only here, after both children are found. A root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ItemTeaserRowSkeletonBinding((ConstraintLayout) rootView, teaserItems,
          binding_viewSkeletonSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
