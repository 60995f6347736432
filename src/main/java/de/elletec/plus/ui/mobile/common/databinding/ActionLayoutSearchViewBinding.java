/*
 * Exposes a LinearLayoutCompat root through ViewBinding. No child views and no bind or inflate
 * method are defined.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ActionLayoutSearchViewBinding implements ViewBinding {
  @NonNull
  private LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
