/*
 * Implements ViewBinding by handing back its rootView field as the root ConstraintLayout.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemMagazineLibraryTeaserGridBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
