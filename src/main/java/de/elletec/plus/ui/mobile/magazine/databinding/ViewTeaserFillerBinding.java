/*
 * Binds a teaser-filler layout: a ConstraintLayout root with a title, a subtitle and a nested
 * limited-time label. bind looks up the subtitle, then the title, then the label container. The
 * container is delegated to ViewLimitedTimeLabelBinding. A missing child stops the process and
 * throws with that child's resource name.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.magazine.R;

public final class ViewTeaserFillerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvSubtitleFiller;

  @NonNull
  public final MaterialTextView tvTitleFiller;

  /**
   * A nested binding; it exists only if the label container and both of its own children were
   * found.
   */
  @NonNull
  public final ViewLimitedTimeLabelBinding viewLimitedTimeLabelFiller;

  private ViewTeaserFillerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvSubtitleFiller, @NonNull MaterialTextView tvTitleFiller,
      @NonNull ViewLimitedTimeLabelBinding viewLimitedTimeLabelFiller) {
    this.rootView = rootView;
    this.tvSubtitleFiller = tvSubtitleFiller;
    this.tvTitleFiller = tvTitleFiller;
    this.viewLimitedTimeLabelFiller = viewLimitedTimeLabelFiller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run subtitle, then title, then label container. If the title and the container are both
   * missing, the message names only the title.
   */
  @NonNull
  public static ViewTeaserFillerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSubtitleFiller;
      // The result is null when no view under rootView has this id.
      MaterialTextView tvSubtitleFiller = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleFiller == null) {
        break missingId;
      }

      id = R.id.tvTitleFiller;
      MaterialTextView tvTitleFiller = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFiller == null) {
        break missingId;
      }

      id = R.id.viewLimitedTimeLabelFiller;
      // Fetched as a plain View because it is the root of the nested label layout.
      View viewLimitedTimeLabelFiller = ViewBindings.findChildViewById(rootView, id);
      if (viewLimitedTimeLabelFiller == null) {
        break missingId;
      }
      // Throws its own exception, naming the icon or hint id, when the nested label lacks either
      // child.
      ViewLimitedTimeLabelBinding binding_viewLimitedTimeLabelFiller = ViewLimitedTimeLabelBinding.bind(viewLimitedTimeLabelFiller);

      // Casting only here means a non-ConstraintLayout root passes every lookup first and then
      // fails with a ClassCastException.
      return new ViewTeaserFillerBinding((ConstraintLayout) rootView, tvSubtitleFiller, tvTitleFiller,
          binding_viewLimitedTimeLabelFiller);
    }
    // Reached only through a break, using the id of the first required child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
