/*
 * Binds a limited-time label layout: a LinearLayout root holding an icon and a hint text. bind
 * finds both children by id in order, reuses the root as viewLimitedTimeLabel, and throws naming
 * the first missing child. Other bindings use it for nested label blocks.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.magazine.R;

public final class ViewLimitedTimeLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLimitedTimeLabel;

  @NonNull
  public final MaterialTextView tvLimitedTimeLabelHint;

  /**
   * The same object as rootView, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout viewLimitedTimeLabel;

  private ViewLimitedTimeLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLimitedTimeLabel, @NonNull MaterialTextView tvLimitedTimeLabelHint,
      @NonNull LinearLayout viewLimitedTimeLabel) {
    this.rootView = rootView;
    this.ivLimitedTimeLabel = ivLimitedTimeLabel;
    this.tvLimitedTimeLabelHint = tvLimitedTimeLabelHint;
    this.viewLimitedTimeLabel = viewLimitedTimeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run icon first, then hint. If both are missing, only the icon's id appears in the
   * message, because the first break ends the block.
   */
  @NonNull
  public static ViewLimitedTimeLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLimitedTimeLabel;
      // The result is null when no view under rootView has this id.
      ImageView ivLimitedTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitedTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvLimitedTimeLabelHint;
      MaterialTextView tvLimitedTimeLabelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedTimeLabelHint == null) {
        break missingId;
      }

      // The cast comes after both lookups succeed, so a root that is not a LinearLayout fails here
      // with a ClassCastException rather than the missing-view exception.
      LinearLayout viewLimitedTimeLabel = (LinearLayout) rootView;

      return new ViewLimitedTimeLabelBinding((LinearLayout) rootView, ivLimitedTimeLabel,
          tvLimitedTimeLabelHint, viewLimitedTimeLabel);
    }
    // Built from whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
