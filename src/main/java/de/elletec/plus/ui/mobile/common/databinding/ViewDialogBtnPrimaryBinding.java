/*
 * Holds a dialog's primary button together with a circular progress indicator from the same
 * layout. The static bind method looks up both by ID under an uncast root and either returns the
 * binding or throws an exception naming the first missing ID.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.elletec.plus.ui.mobile.common.R;

/**
 * A view binding for the view_dialog_btn_primary layout.
 */
public final class ViewDialogBtnPrimaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnDialogPrimary;

  @NonNull
  public final CircularProgressIndicator cpiDialogPrimaryProgress;

  private ViewDialogBtnPrimaryBinding(@NonNull View rootView,
      @NonNull MaterialButton btnDialogPrimary,
      @NonNull CircularProgressIndicator cpiDialogPrimaryProgress) {
    this.rootView = rootView;
    this.btnDialogPrimary = btnDialogPrimary;
    this.cpiDialogPrimaryProgress = cpiDialogPrimaryProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Checks btnDialogPrimary first and cpiDialogPrimaryProgress second. If both are missing, only
   * btnDialogPrimary appears in the exception message.
   */
  @NonNull
  public static ViewDialogBtnPrimaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDialogPrimary;
      MaterialButton btnDialogPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPrimary == null) {
        break missingId;
      }

      // id is reassigned before this lookup, so a failure here reports the progress indicator's
      // ID, not the button's.
      id = R.id.cpiDialogPrimaryProgress;
      CircularProgressIndicator cpiDialogPrimaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpiDialogPrimaryProgress == null) {
        break missingId;
      }

      // Both views were found non-null, so the two @NonNull fields hold real views for the life of
      // the binding.
      return new ViewDialogBtnPrimaryBinding(rootView, btnDialogPrimary, cpiDialogPrimaryProgress);
    }
    // This is reached only via break. id names the child whose lookup failed, and getResourceName
    // turns it into text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
