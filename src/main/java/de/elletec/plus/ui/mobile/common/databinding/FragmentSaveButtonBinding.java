/*
 * getRoot returns the MaterialButton kept in the root field as the binding's root, unchanged.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentSaveButtonBinding implements ViewBinding {
  private MaterialButton root;

  @Override
  public MaterialButton getRoot() {
    return root;
  }
}
