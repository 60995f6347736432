/*
 * Implements ViewBinding with an InfoSnackbarView root and no child fields or inflate and bind
 * methods; getRoot returns whatever the rootView field holds.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import androidx.viewbinding.ViewBinding;

import de.elletec.plus.ui.mobile.common.snackbar.InfoSnackbarView;

public final class LayoutInfoSnackbarBinding implements ViewBinding {
  private InfoSnackbarView rootView;

  @Override
  public InfoSnackbarView getRoot() {
    return rootView;
  }
}
