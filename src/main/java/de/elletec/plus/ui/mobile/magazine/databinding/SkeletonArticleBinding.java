/*
 * Binds a skeleton article layout whose ConstraintLayout root holds two included placeholders, a
 * detail header and a table-of-contents row, each wrapped in its own binding. There is no inflate
 * method, so callers inflate the layout themselves and pass its root to bind. bind throws a
 * NullPointerException naming the first include it cannot find.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.databinding.ViewSkeletonTocLayoutBinding;
import de.elletec.plus.ui.mobile.magazine.R;

public final class SkeletonArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SkeletonViewDetailHeaderBinding heroHeader;

  @NonNull
  public final ViewSkeletonTocLayoutBinding rowTop;

  private SkeletonArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull SkeletonViewDetailHeaderBinding heroHeader,
      @NonNull ViewSkeletonTocLayoutBinding rowTop) {
    this.rootView = rootView;
    this.root = root;
    this.heroHeader = heroHeader;
    this.rowTop = rowTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonArticleBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      // root and rootView end up as the same cast object; a root that is not a ConstraintLayout
      // throws ClassCastException before any lookup.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.vSkeletonHero;
      View vSkeletonHero = ViewBindings.findChildViewById(rootView, id);
      if (vSkeletonHero == null) {
        break missingId;
      }
      // A view missing inside the header include is reported here, before vSkeletonRowTop is
      // checked.
      SkeletonViewDetailHeaderBinding heroHeader = SkeletonViewDetailHeaderBinding.bind(vSkeletonHero);

      id = R.id.vSkeletonRowTop;
      View vSkeletonRowTop = ViewBindings.findChildViewById(rootView, id);
      if (vSkeletonRowTop == null) {
        break missingId;
      }
      ViewSkeletonTocLayoutBinding rowTop = ViewSkeletonTocLayoutBinding.bind(vSkeletonRowTop);

      return new SkeletonArticleBinding((ConstraintLayout) rootView, root, heroHeader, rowTop);
    }
    // id still holds the last id assigned before the break, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
