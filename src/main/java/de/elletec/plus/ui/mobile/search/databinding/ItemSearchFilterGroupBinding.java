/*
 * Exposes a ConstraintLayout through the ViewBinding getRoot contract and holds no references to
 * child views.
 */
package de.elletec.plus.ui.mobile.search.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSearchFilterGroupBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
