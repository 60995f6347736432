/*
 * Wraps an inflated filter placeholder layout, a LinearLayout holding three plain child views, so
 * callers reach those children through final fields instead of repeated lookups. inflate builds
 * the view hierarchy from the layout resource and hands its root to bind. bind finds each child by
 * ID and builds the instance through the private constructor. If any child is absent, it fails
 * with that ID's resource name.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.R;

public final class ItemFilterSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View skeletonChipOne;

  @NonNull
  public final View skeletonChipThree;

  @NonNull
  public final View skeletonChipTwo;

  private ItemFilterSkeletonBinding(@NonNull LinearLayout rootView, @NonNull View skeletonChipOne,
      @NonNull View skeletonChipThree, @NonNull View skeletonChipTwo) {
    this.rootView = rootView;
    this.skeletonChipOne = skeletonChipOne;
    this.skeletonChipThree = skeletonChipThree;
    this.skeletonChipTwo = skeletonChipTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // the parent, and bind needs that root. Parent is still passed so layout parameters come from
    // it. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_filter_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSkeletonBinding bind(@NonNull View rootView) {
    // Each required child is looked up by ID; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.skeletonChipOne;
      View skeletonChipOne = ViewBindings.findChildViewById(rootView, id);
      if (skeletonChipOne == null) {
        break missingId;
      }

      id = R.id.skeletonChipThree;
      View skeletonChipThree = ViewBindings.findChildViewById(rootView, id);
      if (skeletonChipThree == null) {
        break missingId;
      }

      id = R.id.skeletonChipTwo;
      View skeletonChipTwo = ViewBindings.findChildViewById(rootView, id);
      if (skeletonChipTwo == null) {
        break missingId;
      }

      return new ItemFilterSkeletonBinding((LinearLayout) rootView, skeletonChipOne,
          skeletonChipThree, skeletonChipTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
