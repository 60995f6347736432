/*
 * Binds the favorites skeleton layout, rooted at a ConstraintLayout, to two nested skeleton row
 * bindings and two plain views. bind looks up the bottom row, the top row and the left and right
 * chip views, in that order. Each row is bound through ViewSkeletonRowBinding.bind right after it
 * is found, so each row's binding is built before the next lookup runs.
 */
package de.elletec.plus.ui.mobile.favorites.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.common.databinding.ViewSkeletonRowBinding;
import de.elletec.plus.ui.mobile.favorites.R;

public final class ViewMyLibrarySkeletonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ViewSkeletonRowBinding bottomRow;

  public final View choiceChipLeft;

  public final View choiceChipRight;

  public final ViewSkeletonRowBinding topRow;

  /**
   * bottomRow and topRow share a type, and so do the two chip views, so the argument order in bind
   * must follow this list; a swap would still compile.
   */
  private ViewMyLibrarySkeletonBinding(ConstraintLayout rootView,
      ViewSkeletonRowBinding bottomRow, ViewSkeletonRowBinding topRow,
      View choiceChipLeft, View choiceChipRight) {
    this.rootView = rootView;
    this.bottomRow = bottomRow;
    this.choiceChipLeft = choiceChipLeft;
    this.choiceChipRight = choiceChipRight;
    this.topRow = topRow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewMyLibrarySkeletonBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.skeletonRowBottom;
      View bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }
      // Bound right after its lookup, before the top row is checked, so this call runs even when a
      // later lookup fails and bind throws.
      ViewSkeletonRowBinding binding_bottomRow = ViewSkeletonRowBinding.bind(bottomRow);

      id = R.id.skeletonRowTop;
      View topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }
      ViewSkeletonRowBinding binding_topRow = ViewSkeletonRowBinding.bind(topRow);

      id = R.id.vChoiceChipLeft;
      View choiceChipLeft = ViewBindings.findChildViewById(rootView, id);
      if (choiceChipLeft == null) {
        break missingId;
      }

      id = R.id.vChoiceChipRight;
      View choiceChipRight = ViewBindings.findChildViewById(rootView, id);
      if (choiceChipRight == null) {
        break missingId;
      }

      return new ViewMyLibrarySkeletonBinding((ConstraintLayout) rootView, binding_bottomRow,
          binding_topRow, choiceChipLeft, choiceChipRight);
    }
    // id names the first failed lookup; for example, a missing vChoiceChipLeft leaves both rows
    // already bound, reports vChoiceChipLeft, and vChoiceChipRight is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
