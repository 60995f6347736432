/*
 * Binds a skeleton brand detail layout: two placeholder rows of the same ViewSkeletonRowBinding
 * type and one detail header, each found by id under the root and wrapped in its own binding.
 * Callers inflate the layout elsewhere and pass its root view to bind. A missing include aborts
 * with a NullPointerException naming it.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.common.databinding.ViewSkeletonRowBinding;
import de.elletec.plus.ui.mobile.magazine.R;

public final class SkeletonBrandDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewSkeletonRowBinding bottomRow;

  @NonNull
  public final ViewSkeletonRowBinding topRow;

  @NonNull
  public final SkeletonViewDetailHeaderBinding hero;

  private SkeletonBrandDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ViewSkeletonRowBinding bottomRow,
      @NonNull ViewSkeletonRowBinding topRow, @NonNull SkeletonViewDetailHeaderBinding hero) {
    this.rootView = rootView;
    this.root = root;
    this.bottomRow = bottomRow;
    this.topRow = topRow;
    this.hero = hero;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonBrandDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Lookups run bottom row, top row, hero; the first one absent in that order is the one named
      // in the error.
      id = R.id.vSkeletonRowBottom;
      View vSkeletonRowBottom = ViewBindings.findChildViewById(rootView, id);
      if (vSkeletonRowBottom == null) {
        break missingId;
      }
      ViewSkeletonRowBinding bottomRow = ViewSkeletonRowBinding.bind(vSkeletonRowBottom);

      id = R.id.vSkeletonRowTop;
      View vSkeletonRowTop = ViewBindings.findChildViewById(rootView, id);
      if (vSkeletonRowTop == null) {
        break missingId;
      }
      ViewSkeletonRowBinding topRow = ViewSkeletonRowBinding.bind(vSkeletonRowTop);

      id = R.id.viewHero;
      View viewHero = ViewBindings.findChildViewById(rootView, id);
      if (viewHero == null) {
        break missingId;
      }
      // Wrapping the hero can throw for a view missing inside the header include, after both rows
      // have been bound.
      SkeletonViewDetailHeaderBinding hero = SkeletonViewDetailHeaderBinding.bind(viewHero);

      return new SkeletonBrandDetailBinding((ConstraintLayout) rootView, root, bottomRow, topRow,
          hero);
    }
    // Resolves the id left by the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
