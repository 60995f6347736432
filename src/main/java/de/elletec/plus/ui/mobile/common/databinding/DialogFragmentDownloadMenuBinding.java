/*
 * Exposes a FragmentContainerView root through ViewBinding. No child views and no bind or inflate
 * method are defined.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class DialogFragmentDownloadMenuBinding implements ViewBinding {
  @NonNull
  private FragmentContainerView rootView;

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }
}
