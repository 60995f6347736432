/*
 * Gives typed access to one inflated layout's root, poster image, four text views for
 * free-episodes label, show-more, title and subtitle, a nested premium-icon binding, and an
 * optional vPortraitBaseline binding. inflate builds the tree from its layout resource and passes
 * the root to bind; bind also works on a root obtained elsewhere. bind casts the root, then looks
 * up six required children and one optional one in a fixed order. It throws a NullPointerException
 * naming the first required child that is absent. The optional child's absence only leaves its
 * field null.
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

public final class ItemSearchWidgetPodcastSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout as rootView, taken from the cast at the start of bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView ivPoster;

  @NonNull
  public final MaterialTextView tvLabelFreeEpisodes;

  @NonNull
  public final MaterialTextView tvShowMore;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Null when the layout has no vPortraitBaseline child; every other field is non-null once bind
   * returns.
   */
  @Nullable
  public final MultiPurposeHeightFillerBinding vPortraitBaseline;

  @NonNull
  public final ViewIconPremiumWhiteBinding viewIconPremium;

  private ItemSearchWidgetPodcastSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView ivPoster,
      @NonNull MaterialTextView tvLabelFreeEpisodes, @NonNull MaterialTextView tvShowMore,
      @NonNull MaterialTextView tvSubtitle, @NonNull MaterialTextView tvTitle,
      @Nullable MultiPurposeHeightFillerBinding vPortraitBaseline,
      @NonNull ViewIconPremiumWhiteBinding viewIconPremium) {
    this.rootView = rootView;
    this.container = container;
    this.ivPoster = ivPoster;
    this.tvLabelFreeEpisodes = tvLabelFreeEpisodes;
    this.tvShowMore = tvShowMore;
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
   * Inflates without attaching so the root gets parent's layout params, then adds it to parent
   * only if attachToParent is true.
   */
  @NonNull
  public static ItemSearchWidgetPodcastSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_widget_podcast_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWidgetPodcastSquareBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
      // before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivPoster;
      ShapeableImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      // Lookup order fixes which view is reported. For example, if both tvLabelFreeEpisodes and
      // tvTitle are absent, the message names tvLabelFreeEpisodes.
      id = R.id.tvLabelFreeEpisodes;
      MaterialTextView tvLabelFreeEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFreeEpisodes == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      MaterialTextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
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

      // Not required: an absent child leaves the binding null without breaking out, and id is
      // overwritten by the next lookup.
      id = R.id.vPortraitBaseline;
      View vPortraitBaseline = ViewBindings.findChildViewById(rootView, id);
      MultiPurposeHeightFillerBinding binding_vPortraitBaseline;
      if (vPortraitBaseline != null) {
        binding_vPortraitBaseline = MultiPurposeHeightFillerBinding.bind(vPortraitBaseline);
      } else {
        binding_vPortraitBaseline = null;
      }

      id = R.id.viewIconPremium;
      View viewIconPremium = ViewBindings.findChildViewById(rootView, id);
      if (viewIconPremium == null) {
        break missingId;
      }
      // Only the presence of the viewIconPremium child is checked before it is wrapped in its own
      // binding.
      ViewIconPremiumWhiteBinding binding_viewIconPremium = ViewIconPremiumWhiteBinding.bind(viewIconPremium);

      // Reached only when all six required children were found; binding_vPortraitBaseline may
      // still be null here.
      return new ItemSearchWidgetPodcastSquareBinding((ConstraintLayout) rootView, container,
          ivPoster, tvLabelFreeEpisodes, tvShowMore, tvSubtitle, tvTitle, binding_vPortraitBaseline,
          binding_viewIconPremium);
    }
    // id holds the required view that failed. For example, with everything present except
    // viewIconPremium, the message ends with that id's resource name, never with
    // vPortraitBaseline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
