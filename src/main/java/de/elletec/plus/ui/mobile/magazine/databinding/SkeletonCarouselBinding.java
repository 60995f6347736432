/*
 * Binds a skeleton carousel placeholder: one head SkeletonView, five indicator SkeletonViews and a
 * Flow helper inside a ConstraintLayout root. bind looks up each view directly by id, the Flow
 * first and then the head and indicators 1 to 5. It builds the binding only when all seven are
 * present and otherwise throws a NullPointerException naming the first id not found.
 * SkeletonDiscoverBinding binds this as a nested carousel, so a missing view here also makes that
 * outer bind fail.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.common.customview.SkeletonView;
import de.elletec.plus.ui.mobile.magazine.R;

public final class SkeletonCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SkeletonView carouselHead;

  @NonNull
  public final SkeletonView carouselIndicator1;

  @NonNull
  public final SkeletonView carouselIndicator2;

  @NonNull
  public final SkeletonView carouselIndicator3;

  @NonNull
  public final SkeletonView carouselIndicator4;

  @NonNull
  public final SkeletonView carouselIndicator5;

  @NonNull
  public final Flow flow;

  private SkeletonCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull SkeletonView carouselHead,
      @NonNull SkeletonView carouselIndicator1, @NonNull SkeletonView carouselIndicator2,
      @NonNull SkeletonView carouselIndicator3, @NonNull SkeletonView carouselIndicator4,
      @NonNull SkeletonView carouselIndicator5, @NonNull Flow flow) {
    this.rootView = rootView;
    this.root = root;
    this.carouselHead = carouselHead;
    this.carouselIndicator1 = carouselIndicator1;
    this.carouselIndicator2 = carouselIndicator2;
    this.carouselIndicator3 = carouselIndicator3;
    this.carouselIndicator4 = carouselIndicator4;
    this.carouselIndicator5 = carouselIndicator5;
    this.flow = flow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonCarouselBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      // The root cast happens first; when this binding is nested, rootView is the included view
      // that the outer binding found.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // The Flow lives under fDialogHeader and is looked up before the SkeletonViews.
      id = R.id.fDialogHeader;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.vCarouselHead;
      // findChildViewById infers its return type from the variable, so a view with this id but
      // another class fails with ClassCastException, not the missing-view error.
      SkeletonView carouselHead = ViewBindings.findChildViewById(rootView, id);
      if (carouselHead == null) {
        break missingId;
      }

      id = R.id.vCarouselIndicator1;
      SkeletonView carouselIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (carouselIndicator1 == null) {
        break missingId;
      }

      id = R.id.vCarouselIndicator2;
      SkeletonView carouselIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (carouselIndicator2 == null) {
        break missingId;
      }

      id = R.id.vCarouselIndicator3;
      SkeletonView carouselIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (carouselIndicator3 == null) {
        break missingId;
      }

      id = R.id.vCarouselIndicator4;
      SkeletonView carouselIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (carouselIndicator4 == null) {
        break missingId;
      }

      id = R.id.vCarouselIndicator5;
      SkeletonView carouselIndicator5 = ViewBindings.findChildViewById(rootView, id);
      if (carouselIndicator5 == null) {
        break missingId;
      }

      // flow is the last constructor argument even though it was found first; the indicators must
      // stay in 1 to 5 order because they share a type.
      return new SkeletonCarouselBinding((ConstraintLayout) rootView, root, carouselHead,
          carouselIndicator1, carouselIndicator2, carouselIndicator3, carouselIndicator4,
          carouselIndicator5, flow);
    }
    // Turns the id left by the break into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
