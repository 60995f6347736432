/*
 * Binds a layout whose root is itself the premium icon. bind casts it to ShapeableImageView and
 * stores that one view as both rootView and icon.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ViewIconPremiumBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView icon;

  private ViewIconPremiumBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconPremiumBinding bind(@NonNull View rootView) {
    // The check is made before the cast because casting null does not throw; a root of the wrong
    // type instead fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeableImageView iconPremium = (ShapeableImageView) rootView;
    return new ViewIconPremiumBinding((ShapeableImageView) rootView, iconPremium);
  }
}
