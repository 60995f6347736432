/*
 * Binds the device-offline dialog layout, whose content is a ComposeView, to typed fields. inflate
 * turns the layout resource into views and passes the root to bind. bind finds cvDialog below the
 * root and builds the binding, or throws naming the missing id. The root serves as both root and
 * rootLayout.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.R;

public final class FragmentDeviceIsOfflineDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ComposeView cvDialog;

  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentDeviceIsOfflineDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ComposeView cvDialog, @NonNull ConstraintLayout rootLayout) {
    this.root = root;
    this.cvDialog = cvDialog;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDeviceIsOfflineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceIsOfflineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of the parent; parent is used only for
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_device_is_offline_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceIsOfflineDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // If the root is not a ConstraintLayout, this cast throws ClassCastException before cvDialog
      // is searched for.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.cvDialog;
      ComposeView cvDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvDialog == null) {
        break missingId;
      }

      return new FragmentDeviceIsOfflineDialogBinding((ConstraintLayout) rootView, cvDialog,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
