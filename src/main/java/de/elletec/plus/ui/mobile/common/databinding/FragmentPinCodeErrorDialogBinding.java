/*
 * Binds the PIN-code error dialog layout to its content container. inflate makes the views from
 * the layout resource and hands the root to bind. bind needs one child, clDialogContent, and
 * otherwise throws with its resource name. Both root and rootLayout hold the same
 * ConstraintLayout, the layout root.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.R;

public final class FragmentPinCodeErrorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clDialogContent;

  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentPinCodeErrorDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clDialogContent, @NonNull ConstraintLayout rootLayout) {
    this.root = root;
    this.clDialogContent = clDialogContent;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPinCodeErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinCodeErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not the parent; bind needs that
    // root, and parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_pin_code_error_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinCodeErrorDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before the child
      // search runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.clDialogContent;
      // Only views below rootView are searched, so the root's own id cannot satisfy this lookup.
      ConstraintLayout clDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (clDialogContent == null) {
        break missingId;
      }

      return new FragmentPinCodeErrorDialogBinding((ConstraintLayout) rootView, clDialogContent,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
