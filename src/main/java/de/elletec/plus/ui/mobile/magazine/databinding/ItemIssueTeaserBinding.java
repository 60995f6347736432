/*
 * Holds typed references to the views of the item_issue_teaser layout. inflate creates that layout
 * and passes it to bind, which finds each required child by id, wraps the two included sub-layouts
 * in their own bindings and builds the instance. If a required child is absent, bind stops at the
 * first one and throws a NullPointerException naming its resource.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.magazine.R;

public final class ItemIssueTeaserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView poster;

  @NonNull
  public final ViewTeaserFillerBinding filler;

  @NonNull
  public final ViewLimitedTimeLabelBinding limitedTimeLabel;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private ItemIssueTeaserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ShapeableImageView poster,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title,
      @NonNull ViewTeaserFillerBinding filler,
      @NonNull ViewLimitedTimeLabelBinding limitedTimeLabel) {
    this.rootView = rootView;
    this.root = root;
    this.poster = poster;
    this.filler = filler;
    this.limitedTimeLabel = limitedTimeLabel;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssueTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the view the parent's layout parameters without
    // adding it, so the flag below decides attachment.
    View root = inflater.inflate(R.layout.item_issue_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssueTeaserBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view; with
    // tvSubtitle and tvTitle both absent, the message names tvSubtitle because it is checked
    // first.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.ivPoster;
      ShapeableImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }
      id = R.id.tvSubtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.viewFiller;
      View viewFiller = ViewBindings.findChildViewById(rootView, id);
      if (viewFiller == null) {
        break missingId;
      }
      // The nested bind runs before viewLimitedTimeLabel is checked, so a view missing inside the
      // filler layout is reported by that binding first.
      ViewTeaserFillerBinding filler = ViewTeaserFillerBinding.bind(viewFiller);
      id = R.id.viewLimitedTimeLabel;
      View viewLimitedTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLimitedTimeLabel == null) {
        break missingId;
      }
      ViewLimitedTimeLabelBinding limitedTimeLabel = ViewLimitedTimeLabelBinding.bind(viewLimitedTimeLabel);

      return new ItemIssueTeaserBinding((ConstraintLayout) rootView, root, poster, subtitle, title,
          filler, limitedTimeLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
