/*
 * Holds a dialog's footnote text view. The static bind method finds it by ID under the given root,
 * or throws an exception naming that ID if it is absent.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.R;

/**
 * A view binding for the view_dialog_footnote layout.
 */
public final class ViewDialogFootnoteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvDialogFootnote;

  private ViewDialogFootnoteBinding(@NonNull View rootView, @NonNull TextView tvDialogFootnote) {
    this.rootView = rootView;
    this.tvDialogFootnote = tvDialogFootnote;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Performs one lookup for tvDialogFootnote. A null result breaks out of the labelled block to
   * the exception, with id still holding the searched ID.
   */
  @NonNull
  public static ViewDialogFootnoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDialogFootnote;
      TextView tvDialogFootnote = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFootnote == null) {
        break missingId;
      }

      // Reached only when the footnote view was found. The root is stored uncast, so it may be any
      // View type.
      return new ViewDialogFootnoteBinding(rootView, tvDialogFootnote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
