/*
 * Implements ViewBinding with an RtlSnackbarView root and no child fields or inflate and bind
 * methods; getRoot returns whatever the rootView field holds.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import androidx.viewbinding.ViewBinding;

import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbarView;

public final class LayoutGeneralSnackbarBinding implements ViewBinding {
  private RtlSnackbarView rootView;

  @Override
  public RtlSnackbarView getRoot() {
    return rootView;
  }
}
