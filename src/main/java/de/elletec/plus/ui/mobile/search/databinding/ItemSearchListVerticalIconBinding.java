/*
 * Holds direct references to the child views of the search list row layout
 * item_search_list_vertical_icon, so callers reach them through fields instead of id lookups.
 * inflate builds the view tree and hands its root to bind, and a caller that already has an
 * inflated root can call bind directly. bind finds each required child by id in a fixed order and
 * wraps three included sub-layouts in their own binding objects. It then either returns a fully
 * filled instance or throws, naming the first id it could not find.
 */
package de.elletec.plus.ui.mobile.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ViewIconPremiumBinding;
import de.elletec.plus.ui.mobile.common.databinding.ViewLabelCategoryListBinding;
import de.elletec.plus.ui.mobile.common.databinding.ViewLabelLiveListBinding;
import de.elletec.plus.ui.mobile.search.R;

public final class ItemSearchListVerticalIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnDeleteItem;

  /**
   * Same object as the one getRoot returns, because bind stores the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * Filled from the child with id clPoster, whose spelling differs from this field's name.
   */
  @NonNull
  public final ConstraintLayout cslPoster;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Binding for an included sub-layout, made by passing the child found under id ivPremiumLabel to
   * that binding's own bind.
   */
  @NonNull
  public final ViewIconPremiumBinding ivPremiumLabel;

  @NonNull
  public final LinearLayout llLabelContainer;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final ViewLabelLiveListBinding vLabelLive;

  /**
   * Filled from the child with id viewLabel, not an id that matches this field's name.
   */
  @NonNull
  public final ViewLabelCategoryListBinding vLabelListCategory;

  private ItemSearchListVerticalIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnDeleteItem, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout cslPoster, @NonNull ImageView ivLogo,
      @NonNull ViewIconPremiumBinding ivPremiumLabel, @NonNull LinearLayout llLabelContainer,
      @NonNull MaterialTextView tvSubtitle, @NonNull MaterialTextView tvTitle,
      @NonNull ViewLabelLiveListBinding vLabelLive,
      @NonNull ViewLabelCategoryListBinding vLabelListCategory) {
    this.rootView = rootView;
    this.btnDeleteItem = btnDeleteItem;
    this.content = content;
    this.cslPoster = cslPoster;
    this.ivLogo = ivLogo;
    this.ivPremiumLabel = ivPremiumLabel;
    this.llLabelContainer = llLabelContainer;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vLabelLive = vLabelLive;
    this.vLabelListCategory = vLabelListCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchListVerticalIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the row root rather than the parent, while a
    // non-null parent still supplies layout params for it. The root is added to the parent only on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_search_list_vertical_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchListVerticalIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so when a check breaks out, id names the view that
    // was absent. Only the successful path returns from inside the block. With both ivLogo and
    // tvTitle absent, the break comes at ivLogo and the message names it.
    missingId: {
      id = R.id.btnDeleteItem;
      AppCompatImageButton btnDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteItem == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view message.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.clPoster;
      ConstraintLayout cslPoster = ViewBindings.findChildViewById(rootView, id);
      if (cslPoster == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPremiumLabel;
      View ivPremiumLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumLabel == null) {
        break missingId;
      }
      ViewIconPremiumBinding binding_ivPremiumLabel = ViewIconPremiumBinding.bind(ivPremiumLabel);

      id = R.id.llLabelContainer;
      LinearLayout llLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLabelContainer == null) {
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
      ViewLabelLiveListBinding binding_vLabelLive = ViewLabelLiveListBinding.bind(vLabelLive);

      id = R.id.viewLabel;
      View vLabelListCategory = ViewBindings.findChildViewById(rootView, id);
      if (vLabelListCategory == null) {
        break missingId;
      }
      ViewLabelCategoryListBinding binding_vLabelListCategory = ViewLabelCategoryListBinding.bind(vLabelListCategory);

      return new ItemSearchListVerticalIconBinding((ConstraintLayout) rootView, btnDeleteItem,
          content, cslPoster, ivLogo, binding_ivPremiumLabel, llLabelContainer, tvSubtitle, tvTitle,
          binding_vLabelLive, binding_vLabelListCategory);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
