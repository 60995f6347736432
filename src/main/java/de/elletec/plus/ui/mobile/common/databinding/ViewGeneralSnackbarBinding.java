/*
 * Holds the views of a custom snackbar layout: an action button and a text view under a
 * ConstraintLayout root. The static bind method finds both by ID in order and either returns the
 * binding or throws an exception naming the first ID it could not find.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.R;

/**
 * A view binding for the view_general_snackbar layout.
 */
public final class ViewGeneralSnackbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialTextView tvText;

  private ViewGeneralSnackbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull MaterialTextView tvText) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up btnAction first, then tvText. id is reassigned before each lookup, so the exception
   * after the labelled block always names the lookup that returned null.
   */
  @NonNull
  public static ViewGeneralSnackbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.tvText;
      MaterialTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both children were found. A root of another
      // type fails here with ClassCastException, not with the missing-view exception.
      return new ViewGeneralSnackbarBinding((ConstraintLayout) rootView, btnAction, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
