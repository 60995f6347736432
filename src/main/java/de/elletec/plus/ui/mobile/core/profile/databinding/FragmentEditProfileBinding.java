/*
 * View binding for the edit-profile layout: done and delete buttons, loading indicator, first-name
 * field and profile image. inflate turns fragment_edit_profile into views and feeds the root to
 * bind. bind resolves six children under that root in a fixed order. The first absent one aborts
 * the whole binding with its resource name, so no partly filled binding is returned. getRoot
 * returns the outer ConstraintLayout.
 */
package de.elletec.plus.ui.mobile.core.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import de.elletec.plus.ui.mobile.core.profile.R;

public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; a root of another type throws
   * ClassCastException in bind.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnDeleteProfile;

  public final MaterialButton btnDone;

  public final ConstraintLayout clEditProfile;

  public final CircularProgressIndicator cpiLoading;

  public final TextInputEditText etFirstName;

  public final ShapeableImageView ivProfile;

  private FragmentEditProfileBinding(ConstraintLayout rootView,
      MaterialButton btnDeleteProfile, MaterialButton btnDone,
      ConstraintLayout clEditProfile, CircularProgressIndicator cpiLoading,
      TextInputEditText etFirstName, ShapeableImageView ivProfile) {
    this.rootView = rootView;
    this.btnDeleteProfile = btnDeleteProfile;
    this.btnDone = btnDone;
    this.clEditProfile = clEditProfile;
    this.cpiLoading = cpiLoading;
    this.etFirstName = etFirstName;
    this.ivProfile = ivProfile;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentEditProfileBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static FragmentEditProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the parent only provides layout params; the explicit
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, giving one place where missing views are detected.
    return bind(root);
  }

  public static FragmentEditProfileBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Order matters for error reporting: if btnDone and etFirstName are both missing, the
      // message names btnDone, because the checks stop there.
      id = R.id.btnDeleteProfile;
      MaterialButton btnDeleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteProfile == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.clEditProfile;
      ConstraintLayout clEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (clEditProfile == null) {
        break missingId;
      }

      id = R.id.cpiLoading;
      CircularProgressIndicator cpiLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpiLoading == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views, so each public field is non-null.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, btnDeleteProfile, btnDone,
          clEditProfile, cpiLoading, etFirstName, ivProfile);
    }
    // id is the first view that could not be found; its resource name, in package:type/entry form,
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
