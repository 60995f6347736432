/*
 * Exposes a root view through getRoot. It declares no child view fields and no bind or inflate
 * method.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the view_dialog_recycler layout.
 */
public final class ViewDialogRecyclerBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
