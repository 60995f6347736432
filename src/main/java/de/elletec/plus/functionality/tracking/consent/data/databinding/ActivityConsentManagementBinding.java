/*
 * Wraps the consent management layout so callers reach its root and progress bar as typed fields
 * without doing their own lookups. inflate builds the view tree from the layout resource and hands
 * it to bind. bind checks the one required child and either returns a binding or throws. The root
 * view also serves as contentLayout, so both of those fields refer to the same ConstraintLayout.
 */
package de.elletec.plus.functionality.tracking.consent.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.functionality.tracking.consent.data.R;

public final class ActivityConsentManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityConsentManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_consent_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the content layout. A root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.pbConsentManagementProgress;
      // This is the only child looked up, so it is the only view whose absence makes bind throw.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        // Leaves the labelled block so the code below can turn the id into its resource name for
        // the exception message.
        break missingId;
      }

      return new ActivityConsentManagementBinding((ConstraintLayout) rootView, contentLayout,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
