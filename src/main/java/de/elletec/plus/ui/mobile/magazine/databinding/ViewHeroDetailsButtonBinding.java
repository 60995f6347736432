/*
 * Binds a ConstraintLayout root that holds a single required MaterialButton, and throws with the
 * resource name when that button is missing.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.elletec.plus.ui.mobile.magazine.R;

public final class ViewHeroDetailsButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  private ViewHeroDetailsButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the multi-child bindings, this needs no labelled block: there is one lookup, so the
   * failure is handled inline.
   */
  @NonNull
  public static ViewHeroDetailsButtonBinding bind(@NonNull View rootView) {
    int id = R.id.button;
    // The result is null when no view under rootView has this id, for example when a different
    // layout is passed in.
    MaterialButton button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws a ClassCastException after the
    // button has already been found.
    return new ViewHeroDetailsButtonBinding((ConstraintLayout) rootView, button);
  }
}
