/*
 * Wraps a divider view. The binding's root and its divider field are the same view, so bind
 * searches for no children at all.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the view_divider layout.
 */
public final class ViewDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private ViewDividerBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view is passed as both the root and the divider, so divider == getRoot() always
    // holds for bindings made here.
    return new ViewDividerBinding(rootView, rootView);
  }
}
