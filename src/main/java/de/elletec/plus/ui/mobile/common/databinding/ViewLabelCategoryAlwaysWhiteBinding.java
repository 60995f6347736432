/*
 * Exposes a MaterialTextView root through the ViewBinding contract; getRoot simply returns the
 * value held in its one rootView field.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ViewLabelCategoryAlwaysWhiteBinding implements ViewBinding {
  private MaterialTextView rootView;

  @Override
  public MaterialTextView getRoot() {
    return rootView;
  }
}
