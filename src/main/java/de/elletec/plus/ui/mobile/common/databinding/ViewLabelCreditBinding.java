/*
 * Binds the credit label layout, a LinearLayout root that holds a tvText child. bind first
 * requires that child. It then casts the root once and stores it as both rootView and container,
 * so these two fields are the same object. A missing tvText raises a NullPointerException naming
 * that ID.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.R;

public final class ViewLabelCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialTextView text;

  private ViewLabelCreditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelCreditBinding bind(@NonNull View rootView) {
    int id;
    MissingId: {
      id = R.id.tvText;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break MissingId;
      }

      // The cast happens only after the child lookup, so a missing tvText is reported before a
      // wrong root type would be.
      LinearLayout container = (LinearLayout) rootView;

      return new ViewLabelCreditBinding((LinearLayout) rootView, container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
