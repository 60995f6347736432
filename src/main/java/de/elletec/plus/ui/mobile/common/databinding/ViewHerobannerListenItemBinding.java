/*
 * Exposes a FrameLayout root through the ViewBinding contract; getRoot returns whatever the single
 * rootView field holds.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewHerobannerListenItemBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
