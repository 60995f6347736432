/*
 * Binds a LinearLayout root holding an icon and a hint text that use the same id names as
 * ViewLimitedTimeLabelBinding. bind looks both up in order, reuses the root as
 * viewLimitedTimeLabel, and throws naming the first missing child.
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

public final class ViewLimitedTimeLabelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLimitedTimeLabel;

  @NonNull
  public final MaterialTextView tvLimitedTimeLabelHint;

  /**
   * The same object as rootView, taken by a cast instead of a lookup.
   */
  @NonNull
  public final LinearLayout viewLimitedTimeLabel;

  private ViewLimitedTimeLabelListBinding(@NonNull LinearLayout rootView,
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
   * Order matters for error reporting: the icon is checked before the hint, so a layout missing
   * both reports the icon's id.
   */
  @NonNull
  public static ViewLimitedTimeLabelListBinding bind(@NonNull View rootView) {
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

      // Cast only after both lookups succeed, so a root that is not a LinearLayout throws a
      // ClassCastException here.
      LinearLayout viewLimitedTimeLabel = (LinearLayout) rootView;

      return new ViewLimitedTimeLabelListBinding((LinearLayout) rootView, ivLimitedTimeLabel,
          tvLimitedTimeLabelHint, viewLimitedTimeLabel);
    }
    // Turns the last assigned id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
