/*
 * Holds a dialog's refresh footnote text view. The static bind method finds it by ID under the
 * given root, or throws an exception naming that ID when it is absent.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.R;

/**
 * A view binding for the view_dialog_refresh_footnote layout.
 */
public final class ViewDialogRefreshFootnoteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvDialogRefreshFootnote;

  private ViewDialogRefreshFootnoteBinding(@NonNull View rootView,
      @NonNull TextView tvDialogRefreshFootnote) {
    this.rootView = rootView;
    this.tvDialogRefreshFootnote = tvDialogRefreshFootnote;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Performs one lookup for tvDialogRefreshFootnote. A null result breaks out of the labelled
   * block to the exception, with id still holding the searched ID.
   */
  @NonNull
  public static ViewDialogRefreshFootnoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDialogRefreshFootnote;
      TextView tvDialogRefreshFootnote = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRefreshFootnote == null) {
        break missingId;
      }

      // Reached only on a successful lookup. The root is kept as an uncast View, so its type is
      // not checked.
      return new ViewDialogRefreshFootnoteBinding(rootView, tvDialogRefreshFootnote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
