/*
 * Holds a dialog's secondary button. The static bind method finds it by ID under the given root,
 * or throws an exception naming the ID when it is not present.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.elletec.plus.ui.mobile.common.R;

/**
 * A view binding for the view_dialog_btn_secondary layout.
 */
public final class ViewDialogBtnSecondaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnDialogSecondary;

  private ViewDialogBtnSecondaryBinding(@NonNull View rootView,
      @NonNull MaterialButton btnDialogSecondary) {
    this.rootView = rootView;
    this.btnDialogSecondary = btnDialogSecondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses the labelled-block pattern with a single lookup. If the lookup returns null, control
   * jumps past the return to the exception, with id still holding btnDialogSecondary.
   */
  @NonNull
  public static ViewDialogBtnSecondaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDialogSecondary;
      MaterialButton btnDialogSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSecondary == null) {
        break missingId;
      }

      // The root is passed through as a plain View without a cast, so its concrete type does not
      // matter here.
      return new ViewDialogBtnSecondaryBinding(rootView, btnDialogSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
