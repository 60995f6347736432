/*
 * Implements ViewBinding with a plain View root and no child fields; getRoot only returns the
 * rootView field.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MergeDialogBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
