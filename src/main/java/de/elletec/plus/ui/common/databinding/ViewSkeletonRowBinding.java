/*
 * View binding for a skeleton row placeholder: a root ConstraintLayout holding a headline and two
 * image SkeletonViews. bind() checks the three children in the order headline, left image, right
 * image and throws NullPointerException naming the first one that is absent. There is no inflate
 * method, so the root must be inflated elsewhere and passed to bind().
 */
package de.elletec.plus.ui.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.common.R;
import de.elletec.plus.ui.common.customview.SkeletonView;

public final class ViewSkeletonRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind() assigns this from the cast root view, so it and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final SkeletonView headLine;

  @NonNull
  public final SkeletonView imageLeft;

  @NonNull
  public final SkeletonView imageRight;

  private ViewSkeletonRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull SkeletonView headLine,
      @NonNull SkeletonView imageLeft, @NonNull SkeletonView imageRight) {
    this.rootView = rootView;
    this.layout = layout;
    this.headLine = headLine;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSkeletonRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all three children exist.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // id is updated before each lookup so the message after the block names the child that
      // failed. For example, if vHeadLine and vImageLeft are found but vImageRight is not, the
      // message reports vImageRight.
      id = R.id.vHeadLine;
      SkeletonView headLine = ViewBindings.findChildViewById(rootView, id);
      if (headLine == null) {
        break missingId;
      }

      id = R.id.vImageLeft;
      SkeletonView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.vImageRight;
      SkeletonView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      return new ViewSkeletonRowBinding((ConstraintLayout) rootView, layout, headLine, imageLeft,
          imageRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
