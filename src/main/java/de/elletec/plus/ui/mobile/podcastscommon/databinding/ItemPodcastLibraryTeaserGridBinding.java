/*
 * Binds the podcast library teaser grid layout: a RecyclerView of teaser items and a title text
 * view, found by ID under a ConstraintLayout root. inflate creates the layout and passes it to
 * bind, which checks the list before the title and reports the first one missing.
 */
package de.elletec.plus.ui.mobile.podcastscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.podcastscommon.R;

public final class ItemPodcastLibraryTeaserGridBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rvTeaserItems;

  public final MaterialTextView tvTitle;

  private ItemPodcastLibraryTeaserGridBinding(ConstraintLayout rootView,
      RecyclerView rvTeaserItems, MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.rvTeaserItems = rvTeaserItems;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPodcastLibraryTeaserGridBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when requested, so bind always receives the layout root,
    // not the parent.
    View root = inflater.inflate(R.layout.item_podcast_library_teaser_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPodcastLibraryTeaserGridBinding bind(View rootView) {
    int id;
    // On a failed lookup the break leaves id set to the missing view's ID. If no RecyclerView is
    // found, the error names rvTeaserItems even when tvTitle is also absent.
    missingId: {
      id = R.id.rvTeaserItems;
      RecyclerView rvTeaserItems = ViewBindings.findChildViewById(rootView, id);
      if (rvTeaserItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout, after
      // both children were found.
      return new ItemPodcastLibraryTeaserGridBinding((ConstraintLayout) rootView, rvTeaserItems,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
