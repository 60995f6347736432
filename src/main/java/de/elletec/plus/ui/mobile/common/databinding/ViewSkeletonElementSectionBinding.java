/*
 * Exposes a LinearLayout root through the ViewBinding contract; getRoot returns whatever value its
 * single rootView field holds.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewSkeletonElementSectionBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
