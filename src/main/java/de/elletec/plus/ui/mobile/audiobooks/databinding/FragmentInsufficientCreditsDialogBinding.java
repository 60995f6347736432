/*
 * Binds the fragment_insufficient_credits_dialog layout, exposing its ConstraintLayout root and
 * the clDialogContent child as final fields. The no-argument inflate delegates to the
 * three-argument one, which inflates unattached and hands the root to bind for checking.
 */
package de.elletec.plus.ui.mobile.audiobooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.audiobooks.R;

public final class FragmentInsufficientCreditsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the same cast root as rootView, so both refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  private FragmentInsufficientCreditsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsufficientCreditsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsufficientCreditsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root for bind. With attachToParent true, parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_insufficient_credits_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsufficientCreditsDialogBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout root is not a ConstraintLayout. This happens before
    // clDialogContent is checked.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    int id = R.id.clDialogContent;
    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) {
      // getResourceName converts the numeric id into its full resource name for the
      // NullPointerException text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentInsufficientCreditsDialogBinding((ConstraintLayout) rootView, rootLayout, contentLayout);
  }
}
