/*
 * Binds a layout whose root is itself the play icon. The root is cast to ImageView and stored as
 * both rootView and icon, so both accessors return one object.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewIconPlayFilledBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView icon;

  private ViewIconPlayFilledBinding(@NonNull ImageView rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconPlayFilledBinding bind(@NonNull View rootView) {
    // This explicit check is needed because casting null succeeds; without it a null root would
    // produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView iconPlayFilled = (ImageView) rootView;
    return new ViewIconPlayFilledBinding((ImageView) rootView, iconPlayFilled);
  }
}
