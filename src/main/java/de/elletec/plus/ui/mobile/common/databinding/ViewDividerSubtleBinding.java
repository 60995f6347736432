/*
 * Wraps a subtle divider view. The root and the dividerSubtle field point to one view, and bind
 * only checks that the root is not null.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the view_divider_subtle layout.
 */
public final class ViewDividerSubtleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerSubtle;

  private ViewDividerSubtleBinding(@NonNull View rootView, @NonNull View dividerSubtle) {
    this.rootView = rootView;
    this.dividerSubtle = dividerSubtle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDividerSubtleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView fills both constructor slots, so dividerSubtle and getRoot() return the same
    // object. No child lookup takes place, so no missing-ID exception can occur.
    return new ViewDividerSubtleBinding(rootView, rootView);
  }
}
