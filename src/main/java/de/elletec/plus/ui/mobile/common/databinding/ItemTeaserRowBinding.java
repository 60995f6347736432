/*
 * Binds the item_teaser_row layout: a ConstraintLayout root holding a RecyclerView of teaser items
 * and a nested section title binding. inflate creates the layout and defers to bind. bind resolves
 * the list and then the title by ID, passes the title view to ViewSectionTitleBinding.bind, and
 * reports the first missing view by its resource name. The content field is not a separate child
 * but the root itself.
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

public final class ItemTeaserRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView under a public name; content == getRoot() holds for every
   * instance, since only bind calls the private constructor.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView teaserItems;

  @NonNull
  public final ViewSectionTitleBinding viewSectionTitle;

  private ItemTeaserRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull RecyclerView teaserItems,
      @NonNull ViewSectionTitleBinding viewSectionTitle) {
    this.rootView = rootView;
    this.content = content;
    this.teaserItems = teaserItems;
    this.viewSectionTitle = viewSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeaserRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teaser_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeaserRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taking the root as content needs no lookup, so it comes before any ID is set. A root that
      // is not a ConstraintLayout throws ClassCastException here rather than reaching the error
      // path.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // The ID is rvTeaserItems, although the field is named teaserItems.
      id = R.id.rvTeaserItems;
      RecyclerView teaserItems = ViewBindings.findChildViewById(rootView, id);
      if (teaserItems == null) {
        break missingId;
      }

      id = R.id.viewSectionTitle;
      View viewSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSectionTitle == null) {
        break missingId;
      }
      ViewSectionTitleBinding binding_viewSectionTitle = ViewSectionTitleBinding.bind(viewSectionTitle);

      return new ItemTeaserRowBinding((ConstraintLayout) rootView, content, teaserItems,
          binding_viewSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
