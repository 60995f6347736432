/*
 * Binds a skeleton discover layout in which a Flow helper holds a carousel placeholder and two row
 * placeholders under a ConstraintLayout root. bind finds the Flow, then the three includes
 * vSkeleton00 to vSkeleton02. It wraps the first in SkeletonCarouselBinding and the other two in
 * ViewSkeletonRowBinding. A failure inside the nested carousel bind surfaces here as that
 * binding's own missing-view error, before either row is checked.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.common.databinding.ViewSkeletonRowBinding;
import de.elletec.plus.ui.mobile.magazine.R;

public final class SkeletonDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SkeletonCarouselBinding carousel;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ViewSkeletonRowBinding row1;

  @NonNull
  public final ViewSkeletonRowBinding row2;

  private SkeletonDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull SkeletonCarouselBinding carousel,
      @NonNull Flow flow, @NonNull ViewSkeletonRowBinding row1,
      @NonNull ViewSkeletonRowBinding row2) {
    this.rootView = rootView;
    this.root = root;
    this.carousel = carousel;
    this.flow = flow;
    this.row1 = row1;
    this.row2 = row2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonDiscoverBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.fSkeletonLinearFlow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.vSkeleton00;
      View vSkeleton00 = ViewBindings.findChildViewById(rootView, id);
      if (vSkeleton00 == null) {
        break missingId;
      }
      // SkeletonCarouselBinding.bind casts vSkeleton00 to ConstraintLayout, so that include's root
      // must be one.
      SkeletonCarouselBinding carousel = SkeletonCarouselBinding.bind(vSkeleton00);

      id = R.id.vSkeleton01;
      View vSkeleton01 = ViewBindings.findChildViewById(rootView, id);
      if (vSkeleton01 == null) {
        break missingId;
      }
      ViewSkeletonRowBinding row1 = ViewSkeletonRowBinding.bind(vSkeleton01);

      id = R.id.vSkeleton02;
      View vSkeleton02 = ViewBindings.findChildViewById(rootView, id);
      if (vSkeleton02 == null) {
        break missingId;
      }
      ViewSkeletonRowBinding row2 = ViewSkeletonRowBinding.bind(vSkeleton02);

      // row1 and row2 share a type and are passed in the constructor's order; swapping them would
      // still compile.
      return new SkeletonDiscoverBinding((ConstraintLayout) rootView, root, carousel, flow, row1,
          row2);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
