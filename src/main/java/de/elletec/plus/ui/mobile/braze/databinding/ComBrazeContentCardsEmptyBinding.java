/*
 * Holds a ConstraintLayout root and returns it from getRoot, the single method the ViewBinding
 * interface requires.
 */
package de.elletec.plus.ui.mobile.braze.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ComBrazeContentCardsEmptyBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
