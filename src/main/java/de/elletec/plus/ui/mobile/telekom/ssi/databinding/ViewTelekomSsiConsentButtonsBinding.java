/*
 * Binds the accept and deny buttons found under any View root. There is no inflate method, so the
 * caller must pass a view that already contains both ids.
 */
package de.elletec.plus.ui.mobile.telekom.ssi.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.telekom.ssi.R;

public final class ViewTelekomSsiConsentButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDeny;

  private ViewTelekomSsiConsentButtonsBinding(@NonNull View rootView, @NonNull Button btnAccept,
      @NonNull Button btnDeny) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDeny = btnDeny;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTelekomSsiConsentButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Accept is checked before deny. If both are absent, only btnAccept is named.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDeny;
      Button btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any view type can serve as the
      // container.
      return new ViewTelekomSsiConsentButtonsBinding(rootView, btnAccept, btnDeny);
    }
    // For example, a root holding btnAccept but not btnDeny ends here with id still set to
    // btnDeny.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
