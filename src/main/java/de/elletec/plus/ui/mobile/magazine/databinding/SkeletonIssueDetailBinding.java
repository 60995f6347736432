/*
 * Binds an already inflated layout whose root must be a ConstraintLayout, and which is also
 * exposed as contentLayout, to two nested bindings built from child views. One child is wrapped in
 * SkeletonViewDetailHeaderBinding as the header, the other in ViewSkeletonTocLayoutBinding. bind
 * looks the children up one at a time and builds nothing until both are found; at the first child
 * that is absent it throws a NullPointerException naming that id's resource.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.databinding.ViewSkeletonTocLayoutBinding;
import de.elletec.plus.ui.mobile.magazine.R;

public final class SkeletonIssueDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SkeletonViewDetailHeaderBinding headerBinding;

  @NonNull
  public final ViewSkeletonTocLayoutBinding tocBinding;

  private SkeletonIssueDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull SkeletonViewDetailHeaderBinding headerBinding,
      @NonNull ViewSkeletonTocLayoutBinding tocBinding) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerBinding = headerBinding;
    this.tocBinding = tocBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonIssueDetailBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any child is checked.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    // id is set just before each lookup, so after a break it still holds the id that was not
    // found, and the resource name is taken from it.
    missingId: {
      id = R.id.vSkeletonHero;
      View vSkeletonHero = ViewBindings.findChildViewById(rootView, id);
      if (vSkeletonHero == null) {
        break missingId;
      }
      // The nested bind runs at once, so if the header child lacks one of its own required views,
      // that call throws first with its own id.
      SkeletonViewDetailHeaderBinding headerBinding = SkeletonViewDetailHeaderBinding.bind(vSkeletonHero);

      id = R.id.vSkeletonRowTop;
      View vSkeletonRowTop = ViewBindings.findChildViewById(rootView, id);
      if (vSkeletonRowTop == null) {
        break missingId;
      }
      ViewSkeletonTocLayoutBinding tocBinding = ViewSkeletonTocLayoutBinding.bind(vSkeletonRowTop);

      return new SkeletonIssueDetailBinding((ConstraintLayout) rootView, contentLayout, headerBinding,
          tocBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
