/*
 * View binding for the profiles list layout: edit-profile button, loading indicator, full-screen
 * error view and the RecyclerView of profiles. inflate builds the tree from fragment_profiles and
 * passes its root to bind. bind finds four children in order and fills the final fields through
 * the private constructor, or throws naming the first one missing. getRoot returns the outer
 * ConstraintLayout.
 */
package de.elletec.plus.ui.mobile.core.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.elletec.plus.ui.mobile.common.customview.ErrorFullscreenView;
import de.elletec.plus.ui.mobile.core.profile.R;

public final class FragmentProfilesBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; bind throws ClassCastException for any
   * other root type.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnEditProfile;

  public final CircularProgressIndicator cpiLoading;

  public final ErrorFullscreenView errorFullscreenView;

  public final RecyclerView rvProfiles;

  private FragmentProfilesBinding(ConstraintLayout rootView,
      MaterialButton btnEditProfile, CircularProgressIndicator cpiLoading,
      ErrorFullscreenView errorFullscreenView, RecyclerView rvProfiles) {
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.cpiLoading = cpiLoading;
    this.errorFullscreenView = errorFullscreenView;
    this.rvProfiles = rvProfiles;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentProfilesBinding inflate(LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  public static FragmentProfilesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done explicitly below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate variants funnel into bind, so missing-view handling is shared.
    return bind(root);
  }

  public static FragmentProfilesBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checked in this fixed order: with errorFullscreenView and rvProfiles both absent, the
      // failure names errorFullscreenView.
      id = R.id.btnEditProfile;
      MaterialButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.cpiLoading;
      CircularProgressIndicator cpiLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpiLoading == null) {
        break missingId;
      }

      id = R.id.errorFullscreenView;
      ErrorFullscreenView errorFullscreenView = ViewBindings.findChildViewById(rootView, id);
      if (errorFullscreenView == null) {
        break missingId;
      }

      id = R.id.rvProfiles;
      RecyclerView rvProfiles = ViewBindings.findChildViewById(rootView, id);
      if (rvProfiles == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views.
      return new FragmentProfilesBinding((ConstraintLayout) rootView, btnEditProfile, cpiLoading,
          errorFullscreenView, rvProfiles);
    }
    // id names the first view not found; getResourceName gives its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
