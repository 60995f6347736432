/*
 * Binds a skeleton table-of-contents list whose LinearLayout root holds three item placeholders,
 * one row placeholder, a divider and a label. bind() finds each child by id in order and hands
 * each of the four item views to its nested binding's own bind(). As a result item1 to item4 are
 * full bindings rather than bare views. A missing child at either level ends in a
 * NullPointerException naming the missing id.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.common.databinding.ViewSkeletonRowBinding;
import de.elletec.plus.ui.mobile.common.R;

public final class ViewSkeletonTocLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ViewSkeletonTocItemBinding item1;

  public final ViewSkeletonTocItemBinding item2;

  public final ViewSkeletonTocItemBinding item3;

  public final ViewSkeletonRowBinding item4;

  public final LinearLayout layout;

  public final View vDivider;

  public final View vLabel;

  private ViewSkeletonTocLayoutBinding(LinearLayout rootView,
      ViewSkeletonTocItemBinding item1, ViewSkeletonTocItemBinding item2,
      ViewSkeletonTocItemBinding item3, ViewSkeletonRowBinding item4,
      LinearLayout layout, View vDivider, View vLabel) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.layout = layout;
    this.vDivider = vDivider;
    this.vLabel = vLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewSkeletonTocLayoutBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup and can throw by itself; if item2 is present
      // but lacks tvSkeletonTocItemTitle, the message names that title id, not item2.
      ViewSkeletonTocItemBinding binding_item1 = ViewSkeletonTocItemBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      ViewSkeletonTocItemBinding binding_item2 = ViewSkeletonTocItemBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      ViewSkeletonTocItemBinding binding_item3 = ViewSkeletonTocItemBinding.bind(item3);

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      ViewSkeletonRowBinding binding_item4 = ViewSkeletonRowBinding.bind(item4);

      // The root itself serves as layout; the cast throws ClassCastException for a root that is
      // not a LinearLayout, and only after all four items were bound.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vLabel;
      View vLabel = ViewBindings.findChildViewById(rootView, id);
      if (vLabel == null) {
        break missingId;
      }

      return new ViewSkeletonTocLayoutBinding((LinearLayout) rootView, binding_item1, binding_item2,
          binding_item3, binding_item4, layout, vDivider, vLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
