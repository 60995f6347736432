/*
 * Wraps a view whose root is a ConstraintLayout and holds no child references; bind only rejects
 * null and casts, so a root of another type fails with ClassCastException.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SkeletonItemBrandTeaserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SkeletonItemBrandTeaserBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonItemBrandTeaserBinding bind(@NonNull View rootView) {
    // The explicit check is needed because the @NonNull annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SkeletonItemBrandTeaserBinding((ConstraintLayout) rootView);
  }
}
