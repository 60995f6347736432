/*
 * Binds the force-update dialog layout to a close button, a banner image and two text views.
 * inflate creates the view tree and hands its root to bind. bind looks up the four children in a
 * fixed order and stops at the first one missing, so the exception names only that id. The layout
 * root itself is exposed through getRoot.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.R;

public final class FragmentForceUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final ImageView ivDialogBanner;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  private FragmentForceUpdateDialogBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnClose, @NonNull ImageView ivDialogBanner,
      @NonNull MaterialTextView tvMessage, @NonNull MaterialTextView tvTitle) {
    this.root = root;
    this.btnClose = btnClose;
    this.ivDialogBanner = ivDialogBanner;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentForceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, not the parent, which is what bind
    // expects; the parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_force_update_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForceUpdateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run btnClose, ivDialogBanner, tvMessage, tvTitle. Example: if btnClose is found
      // but ivDialogBanner is not, id still holds R.id.ivDialogBanner at the break, so the message
      // names ivDialogBanner and the two text views are never searched.
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivDialogBanner;
      ImageView ivDialogBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBanner == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentForceUpdateDialogBinding((ConstraintLayout) rootView, btnClose,
          ivDialogBanner, tvMessage, tvTitle);
    }
    // id always holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
