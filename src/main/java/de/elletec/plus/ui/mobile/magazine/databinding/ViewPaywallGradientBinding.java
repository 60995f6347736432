/*
 * Binds a layout that consists of a single ImageView root with no children, so bind only checks
 * for null and casts.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewPaywallGradientBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewPaywallGradientBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  /**
   * There are no children to look up, so the only failures are a null root and a root that is not
   * an ImageView.
   */
  @NonNull
  public static ViewPaywallGradientBinding bind(@NonNull View rootView) {
    // With no id lookups, there is no resource name to report, so the message names only the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewPaywallGradientBinding((ImageView) rootView);
  }
}
