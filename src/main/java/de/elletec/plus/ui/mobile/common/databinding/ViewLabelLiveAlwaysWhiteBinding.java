/*
 * Exposes a LinearLayout root through the ViewBinding contract; getRoot returns whatever the
 * single rootView field currently holds.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewLabelLiveAlwaysWhiteBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
