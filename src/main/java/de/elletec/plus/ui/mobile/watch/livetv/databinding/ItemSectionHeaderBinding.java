/*
 * Holds a ConstraintLayout and returns it from getRoot as this binding's root; it declares no
 * child views or factory methods.
 */
package de.elletec.plus.ui.mobile.watch.livetv.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSectionHeaderBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
