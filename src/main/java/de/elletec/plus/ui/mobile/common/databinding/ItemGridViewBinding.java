/*
 * Holds a ConstraintLayout as a view binding's root and returns it unchanged from getRoot.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemGridViewBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
