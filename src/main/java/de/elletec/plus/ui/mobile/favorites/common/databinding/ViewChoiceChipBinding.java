/*
 * Holds a Chip root view and returns it through getRoot as a view binding.
 */
package de.elletec.plus.ui.mobile.favorites.common.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class ViewChoiceChipBinding implements ViewBinding {
  private Chip rootView;

  @Override
  public Chip getRoot() {
    return rootView;
  }
}
