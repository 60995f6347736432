/*
 * Implements ViewBinding for a LinearLayoutCompat-rooted layout, with getRoot as its only method
 * and no references to child views.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ViewAboDialogHintBinding implements ViewBinding {
  @NonNull
  private LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

}
