/*
 * Binds the child views of the fast channel search widget layout
 * item_search_widget_live_tv_fast_channel to final fields. inflate builds the tree and hands its
 * root to bind. bind looks up each required child by id, wraps the included premium icon in its
 * own binding, and returns the filled instance or throws, naming the first absent id. The lookups
 * and ids match those of the live TV station binding; only the inflated layout differs.
 */
package de.elletec.plus.ui.mobile.search.databinding;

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

import de.elletec.plus.ui.mobile.common.databinding.ViewIconPremiumWhiteBinding;
import de.elletec.plus.ui.mobile.search.R;

public final class ItemSearchWidgetLiveTvFastChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the child with id clPoster, whose spelling differs from this field's name.
   */
  @NonNull
  public final ConstraintLayout cslPoster;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final ViewIconPremiumWhiteBinding viewIconPremium;

  private ItemSearchWidgetLiveTvFastChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslPoster, @NonNull ConstraintLayout content,
      @NonNull ImageView ivLogo, @NonNull MaterialTextView tvSubtitle,
      @NonNull MaterialTextView tvTitle, @NonNull ViewIconPremiumWhiteBinding viewIconPremium) {
    this.rootView = rootView;
    this.cslPoster = cslPoster;
    this.content = content;
    this.ivLogo = ivLogo;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewIconPremium = viewIconPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchWidgetLiveTvFastChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the widget root, while a non-null parent
    // still supplies its layout params. Adding to parent happens only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.item_search_widget_live_tv_fast_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWidgetLiveTvFastChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // clPoster is checked before the root is cast, so a layout missing it reports clPoster even
    // when the root is not a ConstraintLayout. Each later step likewise sets id before its lookup,
    // so a break names the absent view.
    missingId: {
      id = R.id.clPoster;
      ConstraintLayout cslPoster = ViewBindings.findChildViewById(rootView, id);
      if (cslPoster == null) {
        break missingId;
      }

      // Not a lookup: the root itself becomes content, the same object getRoot returns.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.viewIconPremium;
      View viewIconPremium = ViewBindings.findChildViewById(rootView, id);
      if (viewIconPremium == null) {
        break missingId;
      }
      ViewIconPremiumWhiteBinding binding_viewIconPremium = ViewIconPremiumWhiteBinding.bind(viewIconPremium);

      return new ItemSearchWidgetLiveTvFastChannelBinding((ConstraintLayout) rootView, cslPoster,
          content, ivLogo, tvSubtitle, tvTitle, binding_viewIconPremium);
    }
    // The numeric id is expanded to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
