/*
 * Holds a dialog's headline text view. The static bind method finds it by ID under the given root,
 * or throws an exception naming that ID if the lookup fails.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.R;

/**
 * A view binding for the view_dialog_headline layout.
 */
public final class ViewDialogHeadlineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvDialogHeadline;

  private ViewDialogHeadlineBinding(@NonNull View rootView, @NonNull TextView tvDialogHeadline) {
    this.rootView = rootView;
    this.tvDialogHeadline = tvDialogHeadline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Performs one lookup for tvDialogHeadline. A null result breaks to the exception, where
   * getResourceName turns id into the readable ID name.
   */
  @NonNull
  public static ViewDialogHeadlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDialogHeadline;
      TextView tvDialogHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogHeadline == null) {
        break missingId;
      }

      // Reached only when the headline was found. The root is stored as a plain View without a
      // cast.
      return new ViewDialogHeadlineBinding(rootView, tvDialogHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
