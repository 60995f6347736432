/*
 * View binding that exposes only the root ConstraintLayout of its layout through getRoot() and
 * keeps no references to child views.
 */
package de.elletec.plus.ui.common.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMusicVideoPlayerBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
