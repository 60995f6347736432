/*
 * Binds a layout whose root is the category label text view. bind casts the root to
 * MaterialTextView and stores it as both rootView and text, so both refer to one view.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ViewLabelCategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView text;

  private ViewLabelCategoryBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelCategoryBinding bind(@NonNull View rootView) {
    // Null is rejected before the cast, because a cast would let null through and leave both
    // fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView text = (MaterialTextView) rootView;
    return new ViewLabelCategoryBinding((MaterialTextView) rootView, text);
  }
}
