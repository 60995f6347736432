/*
 * Binds the skeleton section title layout. bind casts the root to ConstraintLayout, stores it as
 * container and requires a tvTitle text view inside it. If that child is missing, the labeled
 * block is left and a NullPointerException reports the resource name of tvTitle.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.R;

public final class ViewSkeletonSectionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView title;

  private ViewSkeletonSectionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSkeletonSectionTitleBinding bind(@NonNull View rootView) {
    // This cast runs before the lookup, so a root of another type fails with ClassCastException
    // rather than the missing-ID message; container is the same object as rootView.
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id;
    MissingId: {
      id = R.id.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break MissingId;
      }

      return new ViewSkeletonSectionTitleBinding((ConstraintLayout) rootView, container, title);
    }
    // Reached only by the break, when tvTitle was not found; id still holds R.id.tvTitle, so the
    // message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
