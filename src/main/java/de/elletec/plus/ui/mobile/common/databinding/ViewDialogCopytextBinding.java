/*
 * Holds a dialog's body text view. The static bind method finds it by ID under the given root, or
 * throws an exception naming that ID if the lookup returns null.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.R;

/**
 * A view binding for the view_dialog_copytext layout.
 */
public final class ViewDialogCopytextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvDialogCopyText;

  private ViewDialogCopytextBinding(@NonNull View rootView, @NonNull TextView tvDialogCopyText) {
    this.rootView = rootView;
    this.tvDialogCopyText = tvDialogCopyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Performs one lookup for tvDialogCopyText. A null result breaks to the exception, which turns
   * id into a resource name for the message.
   */
  @NonNull
  public static ViewDialogCopytextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDialogCopyText;
      TextView tvDialogCopyText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCopyText == null) {
        break missingId;
      }

      // Reached only on a successful lookup. The root is stored as given, with no cast, and the
      // binding has exactly these two views.
      return new ViewDialogCopytextBinding(rootView, tvDialogCopyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
