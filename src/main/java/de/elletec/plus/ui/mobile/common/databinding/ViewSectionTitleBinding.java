/*
 * Binds the section title layout. bind first casts the root to ConstraintLayout and stores it as
 * container. It then looks up an optional delete button and four required children: the alignment
 * helper, show-all text, title and live indicator. Only deleteButton may be null in the result,
 * matching its @Nullable field. A layout without mBDelete still binds, while any other missing
 * child raises a NullPointerException naming its ID.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.R;

public final class ViewSectionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * This is null when the bound layout has no mBDelete view, so callers must check it before use.
   */
  @Nullable
  public final MaterialButton deleteButton;

  /**
   * Looked up under R.id.tvAlignmentHelper and required like the other text views.
   */
  @NonNull
  public final MaterialTextView alignmentHelper;

  @NonNull
  public final MaterialTextView showAll;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final LottieAnimationView liveIndicator;

  private ViewSectionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @Nullable MaterialButton deleteButton,
      @NonNull MaterialTextView alignmentHelper, @NonNull MaterialTextView showAll,
      @NonNull MaterialTextView title, @NonNull LottieAnimationView liveIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.deleteButton = deleteButton;
    this.alignmentHelper = alignmentHelper;
    this.showAll = showAll;
    this.title = title;
    this.liveIndicator = liveIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionTitleBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing-ID check. container and rootView end up as the same
    // object.
    ConstraintLayout container = (ConstraintLayout) rootView;
    // The delete button is optional and therefore not checked for null
    MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, R.id.mBDelete);
    // id is set only for required lookups, so the optional delete button can never be the ID named
    // in the exception.
    int id;
    missingId: {
      // The required children are checked in this order, alignment helper, show-all, title, live
      // indicator; the first absent one is the one reported.
      id = R.id.tvAlignmentHelper;
      MaterialTextView alignmentHelper = ViewBindings.findChildViewById(rootView, id);
      if (alignmentHelper == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      MaterialTextView showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewLiveIndicator;
      LottieAnimationView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      return new ViewSectionTitleBinding((ConstraintLayout) rootView, container, deleteButton,
          alignmentHelper, showAll, title, liveIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
