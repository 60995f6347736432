/*
 * View binding for the add-profile layout: done button, loading indicator, first-name field,
 * profile image, divider and two labels. inflate builds the view tree and passes its root to bind.
 * bind resolves eight children in a fixed order and stores them through the private constructor,
 * which only bind calls. The first child it cannot find aborts the binding with that view's
 * resource name. getRoot returns the outer ConstraintLayout.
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
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.core.profile.R;

public final class FragmentAddProfileBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; a root of any other type makes bind throw
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnDone;

  public final ConstraintLayout clAddProfile;

  public final CircularProgressIndicator cpiLoading;

  public final View dividerLineAbo;

  public final TextInputEditText etFirstName;

  public final ShapeableImageView ivProfile;

  public final MaterialTextView tvEditDescription;

  public final MaterialTextView tvEditProfileLabel;

  private FragmentAddProfileBinding(ConstraintLayout rootView,
      MaterialButton btnDone, ConstraintLayout clAddProfile,
      CircularProgressIndicator cpiLoading, View dividerLineAbo,
      TextInputEditText etFirstName, ShapeableImageView ivProfile,
      MaterialTextView tvEditDescription, MaterialTextView tvEditProfileLabel) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.clAddProfile = clAddProfile;
    this.cpiLoading = cpiLoading;
    this.dividerLineAbo = dividerLineAbo;
    this.etFirstName = etFirstName;
    this.ivProfile = ivProfile;
    this.tvEditDescription = tvEditDescription;
    this.tvEditProfileLabel = tvEditProfileLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAddProfileBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static FragmentAddProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params; attaching
    // happens below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a missing child fails the same way whether or not the
    // root was attached.
    return bind(root);
  }

  public static FragmentAddProfileBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // The fixed order decides which id is reported: with both clAddProfile and ivProfile absent,
      // the checks stop at clAddProfile and ivProfile is never looked up.
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.clAddProfile;
      ConstraintLayout clAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (clAddProfile == null) {
        break missingId;
      }

      id = R.id.cpiLoading;
      CircularProgressIndicator cpiLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpiLoading == null) {
        break missingId;
      }

      id = R.id.dividerLineAbo;
      View dividerLineAbo = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineAbo == null) {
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

      id = R.id.tvEditDescription;
      MaterialTextView tvEditDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDescription == null) {
        break missingId;
      }

      id = R.id.tvEditProfileLabel;
      MaterialTextView tvEditProfileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfileLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every field of the binding is non-null.
      return new FragmentAddProfileBinding((ConstraintLayout) rootView, btnDone, clAddProfile,
          cpiLoading, dividerLineAbo, etFirstName, ivProfile, tvEditDescription,
          tvEditProfileLabel);
    }
    // id now holds the first absent view's id; getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
