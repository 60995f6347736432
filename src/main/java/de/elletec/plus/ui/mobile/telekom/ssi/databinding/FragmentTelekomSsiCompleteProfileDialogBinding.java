/*
 * Holds typed references to the views of the complete-profile dialog layout: a close button, a
 * logo image and two text views under a FrameLayout root. Both inflate overloads end in bind, and
 * bind can also be called on a view the caller already has. bind looks up each child by id and
 * throws as soon as one is absent, so any instance it returns has all four fields set.
 */
package de.elletec.plus.ui.mobile.telekom.ssi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.telekom.ssi.R;

public final class FragmentTelekomSsiCompleteProfileDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MaterialTextView tvContent;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private FragmentTelekomSsiCompleteProfileDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnClose, @NonNull ImageView ivLogo, @NonNull MaterialTextView tvContent,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivLogo = ivLogo;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelekomSsiCompleteProfileDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelekomSsiCompleteProfileDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params resolved against it. Attaching
    // happens separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_telekom_ssi_complete_profile_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelekomSsiCompleteProfileDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvContent;
      MaterialTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentTelekomSsiCompleteProfileDialogBinding((FrameLayout) rootView, btnClose,
          ivLogo, tvContent, tvTitle);
    }
    // id still holds the first id whose lookup failed, because the checks run in a fixed order.
    // For example, if btnClose and ivLogo are found but tvContent is not, the message ends with
    // the full resource name of tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
