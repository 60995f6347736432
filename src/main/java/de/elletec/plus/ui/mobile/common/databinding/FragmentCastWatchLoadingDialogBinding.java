/*
 * Binds the cast-watch loading dialog layout to typed view fields. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up the one required child,
 * clDialogContent, and either builds the binding or throws with the missing id's resource name.
 * The root view is stored twice, as root and as rootLayout, so both fields hold the same
 * ConstraintLayout.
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

public final class FragmentCastWatchLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clDialogContent;

  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentCastWatchLoadingDialogBinding(@NonNull ConstraintLayout root,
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
  public static FragmentCastWatchLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastWatchLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; the parent only supplies layout params here, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_cast_watch_loading_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastWatchLoadingDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout, before
      // any child lookup happens.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.clDialogContent;
      ConstraintLayout clDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (clDialogContent == null) {
        break missingId;
      }

      return new FragmentCastWatchLoadingDialogBinding((ConstraintLayout) rootView, clDialogContent,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
