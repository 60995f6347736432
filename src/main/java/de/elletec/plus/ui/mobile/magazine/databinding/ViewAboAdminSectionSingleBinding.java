/*
 * Implements ViewBinding for a ConstraintLayout-rooted layout, with getRoot as its only method and
 * no references to child views.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewAboAdminSectionSingleBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
