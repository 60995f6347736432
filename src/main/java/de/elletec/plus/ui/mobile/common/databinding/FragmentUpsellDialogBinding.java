/*
 * Binds the upsell dialog layout to its single content container. inflate builds the views from
 * the layout resource and hands the root to bind. bind requires clDialogContent under the root and
 * throws, naming it, if it is missing. The root ConstraintLayout is kept twice, as root and
 * rootLayout.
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

public final class FragmentUpsellDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clDialogContent;

  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentUpsellDialogBinding(@NonNull ConstraintLayout root,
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
  public static FragmentUpsellDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpsellDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent; parent only sets layout
    // params before the optional addView below.
    View root = inflater.inflate(R.layout.fragment_upsell_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpsellDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // This cast precedes the lookup, so a root of the wrong type throws ClassCastException even
      // if clDialogContent exists.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.clDialogContent;
      ConstraintLayout clDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (clDialogContent == null) {
        break missingId;
      }

      // The same rootView fills both the root and rootLayout parameters.
      return new FragmentUpsellDialogBinding((ConstraintLayout) rootView, clDialogContent, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
