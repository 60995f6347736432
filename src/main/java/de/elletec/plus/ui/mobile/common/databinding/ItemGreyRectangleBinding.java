/*
 * Holds a Material text view as a view binding's root and returns it from getRoot.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemGreyRectangleBinding implements ViewBinding {
  private MaterialTextView rootView;

  @Override
  public MaterialTextView getRoot() {
    return rootView;
  }
}
