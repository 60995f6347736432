/*
 * Binds the device restriction dialog layout, rooted at a ConstraintLayout, to typed fields for
 * the root and an inner content layout. The inflate overloads pass the inflated root to bind. bind
 * needs exactly one child lookup and throws with that child's resource name when it is missing.
 */
package de.elletec.plus.ui.mobile.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.download.R;

public final class FragmentDownloadDeviceRestrictionDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root in bind; a root of another type fails with
   * a ClassCastException before any child is looked up.
   */
  public final ConstraintLayout container;

  public final ConstraintLayout dialogContent;

  private FragmentDownloadDeviceRestrictionDialogBinding(ConstraintLayout rootView,
      ConstraintLayout container, ConstraintLayout dialogContent) {
    this.rootView = rootView;
    this.container = container;
    this.dialogContent = dialogContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDownloadDeviceRestrictionDialogBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDownloadDeviceRestrictionDialogBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root layout params from that parent; a true
    // flag then adds the root explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_download_device_restriction_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDownloadDeviceRestrictionDialogBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.clDialogContent;
      ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      return new FragmentDownloadDeviceRestrictionDialogBinding((ConstraintLayout) rootView,
          container, dialogContent);
    }
    // id can only be R.id.clDialogContent here, because that is the only lookup that can break
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
