/*
 * Gives typed access to one inflated layout's poster image, title and subtitle text, a nested
 * premium-icon binding, and an optional vPortraitBaseline binding. inflate creates the tree from
 * the layout resource and hands the root to bind, which can also be called on its own. bind
 * requires four children and throws a NullPointerException naming the first one absent.
 * vPortraitBaseline is looked up but not required, so the layout can include or omit it.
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
import de.elletec.plus.ui.mobile.search.R;

/**
 * Has no container field; the root is reachable only through getRoot.
 */
public final class ItemSearchWidgetMusicRoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPoster;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Null when the inflated layout has no vPortraitBaseline child, so callers must check it before
   * use.
   */
  @Nullable
  public final MultiPurposeHeightFillerBinding vPortraitBaseline;

  @NonNull
  public final ViewIconPremiumWhiteBinding viewIconPremium;

  private ItemSearchWidgetMusicRoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivPoster, @NonNull MaterialTextView tvSubtitle,
      @NonNull MaterialTextView tvTitle, @Nullable MultiPurposeHeightFillerBinding vPortraitBaseline,
      @NonNull ViewIconPremiumWhiteBinding viewIconPremium) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vPortraitBaseline = vPortraitBaseline;
    this.viewIconPremium = viewIconPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated against parent for its layout params and added to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static ItemSearchWidgetMusicRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_widget_music_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWidgetMusicRoundBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Unlike the root cast in similar bind methods, this one happens only in the constructor call
    // at the end. A non-ConstraintLayout root with all children present therefore throws
    // ClassCastException only after every lookup.
    missingId: {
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

      // Its absence sets no error; the binding is just left null. id is then reassigned by the
      // next lookup, so a later failure reports viewIconPremium rather than this id.
      id = R.id.vPortraitBaseline;
      View vPortraitBaseline = ViewBindings.findChildViewById(rootView, id);
      MultiPurposeHeightFillerBinding binding_vPortraitBaseline;
      if (vPortraitBaseline != null) {
        binding_vPortraitBaseline = MultiPurposeHeightFillerBinding.bind(vPortraitBaseline);
      } else {
        binding_vPortraitBaseline = null;
      }

      // For example, with vPortraitBaseline missing and viewIconPremium present, bind still
      // succeeds with a null vPortraitBaseline field.
      id = R.id.viewIconPremium;
      View viewIconPremium = ViewBindings.findChildViewById(rootView, id);
      if (viewIconPremium == null) {
        break missingId;
      }
      ViewIconPremiumWhiteBinding binding_viewIconPremium = ViewIconPremiumWhiteBinding.bind(viewIconPremium);

      return new ItemSearchWidgetMusicRoundBinding((ConstraintLayout) rootView, ivPoster, tvSubtitle,
          tvTitle, binding_vPortraitBaseline, binding_viewIconPremium);
    }
    // id names the required view that broke out of the block; it can never name vPortraitBaseline,
    // since its absence does not break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
