/*
 * Offers only getRoot over a ConstraintLayout field; it has no inflate or bind method and looks up
 * no child views.
 */
package de.elletec.plus.ui.mobile.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
