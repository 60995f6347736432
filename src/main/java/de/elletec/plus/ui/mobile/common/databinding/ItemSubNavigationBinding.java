/*
 * Holds typed references to the icon and title views of the item_sub_navigation layout, whose root
 * is a ConstraintLayout. inflate creates the view tree and hands its root to bind. bind requires
 * both child views and throws a NullPointerException naming the first one it cannot find.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.R;

public final class ItemSubNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSubNavigationItemIcon;

  @NonNull
  public final MaterialTextView tvSubNavigationTitle;

  private ItemSubNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSubNavigationItemIcon,
      @NonNull MaterialTextView tvSubNavigationTitle) {
    this.rootView = rootView;
    this.ivSubNavigationItemIcon = ivSubNavigationItemIcon;
    this.tvSubNavigationTitle = tvSubNavigationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added afterwards, so bind always
    // gets the item root, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sub_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubNavigationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the error path knows which view failed; the icon is
    // checked before the title.
    missingId: {
      id = R.id.ivSubNavigationItemIcon;
      ImageView ivSubNavigationItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubNavigationItemIcon == null) {
        break missingId;
      }

      id = R.id.tvSubNavigationTitle;
      MaterialTextView tvSubNavigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubNavigationTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; rootView must be a ConstraintLayout or the cast
      // throws.
      return new ItemSubNavigationBinding((ConstraintLayout) rootView, ivSubNavigationItemIcon,
          tvSubNavigationTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
