/*
 * Binds a skeleton table-of-contents item: bind() looks up a barrier and four plain placeholder
 * views under a root that must be a ConstraintLayout, and keeps them as public fields. The lookups
 * run in a fixed order and stop at the first missing child. That child is reported by resource
 * name in a NullPointerException. getRoot() hands back the same root that was passed in.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.R;

public final class ViewSkeletonTocItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Barrier baSkeletonTocItemTexts;

  /**
   * Holds the same object as rootView, cast from it in bind(); it is not a separate child looked
   * up by id.
   */
  public final ConstraintLayout layout;

  public final View ivSkeletonTocItemPreview;

  public final View tvSkeletonTocItemDescription;

  public final View tvSkeletonTocItemDescription2;

  public final View tvSkeletonTocItemTitle;

  private ViewSkeletonTocItemBinding(ConstraintLayout rootView,
      Barrier baSkeletonTocItemTexts, ConstraintLayout layout,
      View ivSkeletonTocItemPreview, View tvSkeletonTocItemDescription,
      View tvSkeletonTocItemDescription2, View tvSkeletonTocItemTitle) {
    this.rootView = rootView;
    this.baSkeletonTocItemTexts = baSkeletonTocItemTexts;
    this.layout = layout;
    this.ivSkeletonTocItemPreview = ivSkeletonTocItemPreview;
    this.tvSkeletonTocItemDescription = tvSkeletonTocItemDescription;
    this.tvSkeletonTocItemDescription2 = tvSkeletonTocItemDescription2;
    this.tvSkeletonTocItemTitle = tvSkeletonTocItemTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates nothing, so the caller owns the view and its parent; the root must carry all five ids
   * looked up below.
   */
  public static ViewSkeletonTocItemBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.baSkeletonTocItemTexts;
      Barrier baSkeletonTocItemTexts = ViewBindings.findChildViewById(rootView, id);
      if (baSkeletonTocItemTexts == null) {
        break missingId;
      }

      // The cast comes after the barrier lookup, so a root lacking the barrier fails with the
      // missing-view exception before a root of another type could fail with ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.ivSkeletonTocItemPreview;
      View ivSkeletonTocItemPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivSkeletonTocItemPreview == null) {
        break missingId;
      }

      id = R.id.tvSkeletonTocItemDescription;
      View tvSkeletonTocItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSkeletonTocItemDescription == null) {
        break missingId;
      }

      id = R.id.tvSkeletonTocItemDescription2;
      View tvSkeletonTocItemDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkeletonTocItemDescription2 == null) {
        break missingId;
      }

      id = R.id.tvSkeletonTocItemTitle;
      View tvSkeletonTocItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkeletonTocItemTitle == null) {
        break missingId;
      }

      return new ViewSkeletonTocItemBinding((ConstraintLayout) rootView, baSkeletonTocItemTexts,
          layout, ivSkeletonTocItemPreview, tvSkeletonTocItemDescription,
          tvSkeletonTocItemDescription2, tvSkeletonTocItemTitle);
    }
    // Reached only through a break, with id still holding the last id tried; a root lacking only
    // tvSkeletonTocItemTitle gets a message with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
