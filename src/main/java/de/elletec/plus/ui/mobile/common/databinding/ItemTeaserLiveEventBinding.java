/*
 * Holds typed references to the views of the item_teaser_live_event layout: a poster image, a
 * headline text, a meta text, and nested bindings for a premium icon and a live label. Callers
 * either use inflate, which builds the layout and then delegates to bind, or call bind directly on
 * a root that is already inflated. bind resolves each required child by ID in a fixed order and
 * creates the instance only when all five are found. The first missing child stops the process
 * with an exception that names it. The root must be a ConstraintLayout because bind casts it.
 */
package de.elletec.plus.ui.mobile.common.databinding;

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

import de.elletec.plus.ui.mobile.common.R;

public final class ItemTeaserLiveEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPoster;

  @NonNull
  public final ViewIconPremiumWhiteBinding viewIconPremium;

  @NonNull
  public final ViewLabelLiveBinding viewLabelLive;

  @NonNull
  public final MaterialTextView tvTeaserHeadline;

  @NonNull
  public final MaterialTextView tvTeaserMetaInfo;

  /**
   * Parameters follow the lookup order in bind, not the field order. The two MaterialTextView
   * parameters share a type, so swapping headline and meta info at the call site would compile and
   * silently mislabel both fields.
   */
  private ItemTeaserLiveEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivPoster, @NonNull MaterialTextView tvTeaserHeadline,
      @NonNull MaterialTextView tvTeaserMetaInfo,
      @NonNull ViewIconPremiumWhiteBinding viewIconPremium,
      @NonNull ViewLabelLiveBinding viewLabelLive) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.viewIconPremium = viewIconPremium;
    this.viewLabelLive = viewLabelLive;
    this.tvTeaserHeadline = tvTeaserHeadline;
    this.tvTeaserMetaInfo = tvTeaserMetaInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeaserLiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The optional addView then attaches it, so the returned root is the
    // same view either way.
    View root = inflater.inflate(R.layout.item_teaser_live_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeaserLiveEventBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the constructor and lands on the error path while
    // id still holds the ID that failed. For example, if ivPoster is found but tvTeaserHeadline is
    // not, the message names tvTeaserHeadline and the later lookups never run.
    missingId: {
      id = R.id.ivPoster;
      ShapeableImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tvTeaserHeadline;
      MaterialTextView tvTeaserHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaserHeadline == null) {
        break missingId;
      }

      id = R.id.tvTeaserMetaInfo;
      MaterialTextView tvTeaserMetaInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaserMetaInfo == null) {
        break missingId;
      }

      id = R.id.viewIconPremium;
      View viewIconPremium = ViewBindings.findChildViewById(rootView, id);
      if (viewIconPremium == null) {
        break missingId;
      }
      // The nested binding is built from the found child at once, before the next lookup starts.
      ViewIconPremiumWhiteBinding binding_viewIconPremium = ViewIconPremiumWhiteBinding.bind(viewIconPremium);

      id = R.id.viewLabelLive;
      View viewLabelLive = ViewBindings.findChildViewById(rootView, id);
      if (viewLabelLive == null) {
        break missingId;
      }
      ViewLabelLiveBinding binding_viewLabelLive = ViewLabelLiveBinding.bind(viewLabelLive);

      return new ItemTeaserLiveEventBinding((ConstraintLayout) rootView, ivPoster,
          tvTeaserHeadline, tvTeaserMetaInfo, binding_viewIconPremium, binding_viewLabelLive);
    }
    // getResourceName gives a package:type/entry form such as package:id/viewLabelLive, which is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
