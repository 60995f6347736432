/*
 * Binds a placeholder search-result item: a ConstraintLayout root with a poster image, a title and
 * a subtitle. bind casts the root first, then finds the three children by ID in order. It passes
 * the root twice to the constructor, so the layout field and getRoot return the same object. The
 * poster, subtitle and title fields come from the ivPoster, tvSubtitle and tvTitle IDs.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.R;

public final class ItemSearchResultSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view. It is a second name for the root, not a child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private ItemSearchResultSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView poster,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.poster = poster;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_result_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultSkeletonBinding bind(@NonNull View rootView) {
    // Each required child is looked up by ID; the first missing one is reported.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    // Because the root was cast before this point, a root of another class throws
    // ClassCastException even when every child exists.
    int id;
    missingId: {
      id = R.id.ivPoster;
      ImageView ivPoster = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      MaterialTextView tvSubtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // After the two root arguments, the constructor order is poster, subtitle, title. Swapping
      // the two text view arguments here would still compile but swap the fields.
      return new ItemSearchResultSkeletonBinding(layout, layout, ivPoster,
          tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
