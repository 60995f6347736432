/*
 * View binding for the delete-profile layout, holding its delete and keep buttons, loading
 * indicator, divider, profile image, label, deletion hint and name text. inflate builds the view
 * tree from fragment_delete_profile and passes its root to bind. bind looks up nine children in a
 * fixed order and fills final fields through the private constructor, so a binding is returned
 * only with every view present. The first child that cannot be found aborts with its resource
 * name. getRoot returns the outer ConstraintLayout.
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
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.core.profile.R;

public final class FragmentDeleteProfileBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; any other root type makes bind throw
   * ClassCastException before a binding exists.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnDeleteProfile;

  public final MaterialButton btnKeepProfile;

  public final ConstraintLayout clDeleteProfile;

  public final CircularProgressIndicator cpiLoading;

  public final View dividerLineAbo;

  public final ShapeableImageView ivProfile;

  /**
   * Heading text of the layout, looked up after the image and before the hint, which matters only
   * for which id a failure reports.
   */
  public final MaterialTextView tvDeleteProfileLabel;

  public final MaterialTextView tvDeletionHint;

  public final MaterialTextView tvName;

  private FragmentDeleteProfileBinding(ConstraintLayout rootView,
      MaterialButton btnDeleteProfile, MaterialButton btnKeepProfile,
      ConstraintLayout clDeleteProfile, CircularProgressIndicator cpiLoading,
      View dividerLineAbo, ShapeableImageView ivProfile,
      MaterialTextView tvDeleteProfileLabel, MaterialTextView tvDeletionHint,
      MaterialTextView tvName) {
    this.rootView = rootView;
    this.btnDeleteProfile = btnDeleteProfile;
    this.btnKeepProfile = btnKeepProfile;
    this.clDeleteProfile = clDeleteProfile;
    this.cpiLoading = cpiLoading;
    this.dividerLineAbo = dividerLineAbo;
    this.ivProfile = ivProfile;
    this.tvDeleteProfileLabel = tvDeleteProfileLabel;
    this.tvDeletionHint = tvDeletionHint;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDeleteProfileBinding inflate(LayoutInflater inflater) {
    // Null parent and no attach: the root is inflated standalone and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentDeleteProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the parent only shapes layout params here; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_delete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup leaves the root already added to the parent.
    return bind(root);
  }

  public static FragmentDeleteProfileBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups stop at the first miss: with btnKeepProfile and tvName both absent, the failure
      // names btnKeepProfile and the later seven views are never searched.
      id = R.id.btnDeleteProfile;
      MaterialButton btnDeleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteProfile == null) {
        break missingId;
      }

      id = R.id.btnKeepProfile;
      MaterialButton btnKeepProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepProfile == null) {
        break missingId;
      }

      id = R.id.clDeleteProfile;
      ConstraintLayout clDeleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteProfile == null) {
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

      id = R.id.ivProfile;
      ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvDeleteProfileLabel;
      MaterialTextView tvDeleteProfileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteProfileLabel == null) {
        break missingId;
      }

      id = R.id.tvDeletionHint;
      MaterialTextView tvDeletionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletionHint == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached once all nine lookups succeed; the root cast requires the passed view itself
      // to be a ConstraintLayout.
      return new FragmentDeleteProfileBinding((ConstraintLayout) rootView, btnDeleteProfile,
          btnKeepProfile, clDeleteProfile, cpiLoading, dividerLineAbo, ivProfile,
          tvDeleteProfileLabel, tvDeletionHint, tvName);
    }
    // id holds the id of the view that broke out of the block, and getResourceName renders it as
    // package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
