/*
 * Gives field access to the child views of the live event search widget layout
 * item_search_widget_live_event. inflate creates the tree and forwards its root to bind. bind
 * finds each child by id, wraps the included live label and premium icon in their own bindings,
 * and returns the filled instance. Every child here is required, so bind either returns an
 * instance with all fields set or throws a NullPointerException naming the first id it missed.
 */
package de.elletec.plus.ui.mobile.search.databinding;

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

import de.elletec.plus.ui.mobile.common.databinding.ViewIconPremiumWhiteBinding;
import de.elletec.plus.ui.mobile.common.databinding.ViewLabelLiveBinding;
import de.elletec.plus.ui.mobile.search.R;

public final class ItemSearchWidgetLiveEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ShapeableImageView ivPoster;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final ViewLabelLiveBinding vLabelLive;

  @NonNull
  public final ViewIconPremiumWhiteBinding viewIconPremium;

  private ItemSearchWidgetLiveEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ShapeableImageView ivPoster,
      @NonNull MaterialTextView tvSubtitle, @NonNull MaterialTextView tvTitle,
      @NonNull ViewLabelLiveBinding vLabelLive,
      @NonNull ViewIconPremiumWhiteBinding viewIconPremium) {
    this.rootView = rootView;
    this.content = content;
    this.ivPoster = ivPoster;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vLabelLive = vLabelLive;
    this.viewIconPremium = viewIconPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchWidgetLiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the widget root, not the parent, and a non-null
    // parent still shapes its layout params. The root is added to parent only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_widget_live_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWidgetLiveEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and each one sets id first, so a break reports the earliest
    // absent view. With tvTitle and vLabelLive both missing, the message names tvTitle.
    missingId: {
      // The root is cast rather than found, so content and getRoot refer to the same view.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.ivPoster;
      ShapeableImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      MaterialTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLabelLive;
      View vLabelLive = ViewBindings.findChildViewById(rootView, id);
      if (vLabelLive == null) {
        break missingId;
      }
      // The container is found as a plain View and only then wrapped, so its inner children are
      // resolved by that binding.
      ViewLabelLiveBinding binding_vLabelLive = ViewLabelLiveBinding.bind(vLabelLive);

      id = R.id.viewIconPremium;
      View viewIconPremium = ViewBindings.findChildViewById(rootView, id);
      if (viewIconPremium == null) {
        break missingId;
      }
      ViewIconPremiumWhiteBinding binding_viewIconPremium = ViewIconPremiumWhiteBinding.bind(viewIconPremium);

      return new ItemSearchWidgetLiveEventBinding((ConstraintLayout) rootView, content, ivPoster,
          tvSubtitle, tvTitle, binding_vLabelLive, binding_viewIconPremium);
    }
    // Converts the numeric id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
