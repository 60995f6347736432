/*
 * Binds the round search list item: a ConstraintLayout with a delete button, a poster, title and
 * subtitle texts, a label container and two included label views. inflate builds the layout and
 * hands its root to bind. bind finds each required child by id in field order and wraps the two
 * includes in their own bindings. It fails on the first child it cannot find, and the root is
 * exposed both through getRoot and as container.
 */
package de.elletec.plus.ui.mobile.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ViewIconPremiumBinding;
import de.elletec.plus.ui.mobile.common.databinding.ViewLabelCategoryListBinding;
import de.elletec.plus.ui.mobile.search.R;

public final class ItemSearchListRoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnDeleteItem;

  /**
   * This is the same object as the root, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView ivPoster;

  /**
   * Wraps the view found under id ivPremiumLabel, not under an id named after this field.
   */
  @NonNull
  public final ViewIconPremiumBinding premiumLabelBinding;

  @NonNull
  public final LinearLayout llLabelContainer;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Wraps the view found under id viewLabel through ViewLabelCategoryListBinding.bind.
   */
  @NonNull
  public final ViewLabelCategoryListBinding viewLabelBinding;

  private ItemSearchListRoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnDeleteItem, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView ivPoster,
      @NonNull ViewIconPremiumBinding premiumLabelBinding,
      @NonNull LinearLayout llLabelContainer, @NonNull MaterialTextView tvSubtitle,
      @NonNull MaterialTextView tvTitle,
      @NonNull ViewLabelCategoryListBinding viewLabelBinding) {
    this.rootView = rootView;
    this.btnDeleteItem = btnDeleteItem;
    this.container = container;
    this.ivPoster = ivPoster;
    this.premiumLabelBinding = premiumLabelBinding;
    this.llLabelContainer = llLabelContainer;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewLabelBinding = viewLabelBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchListRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the item root rather than parent.
    // Attaching happens afterwards only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_search_list_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchListRoundBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path can name it.
    int id;
    missingId: {
      id = R.id.btnDeleteItem;
      AppCompatImageButton btnDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteItem == null) {
        break missingId;
      }

      // A cast, not a lookup: if the root is not a ConstraintLayout, this throws
      // ClassCastException before ivPoster is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivPoster;
      ShapeableImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.ivPremiumLabel;
      // The include is first found as a plain View, so its absence is reported as ivPremiumLabel.
      // Only then does ViewIconPremiumBinding.bind inspect its contents.
      View ivPremiumLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumLabel == null) {
        break missingId;
      }
      ViewIconPremiumBinding premiumLabelBinding = ViewIconPremiumBinding.bind(ivPremiumLabel);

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

      id = R.id.viewLabel;
      View viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }
      // Same two-step pattern for the category label: first check that viewLabel exists, then hand
      // it to its own binding.
      ViewLabelCategoryListBinding viewLabelBinding = ViewLabelCategoryListBinding.bind(viewLabel);

      // rootView and container receive the same cast root.
      return new ItemSearchListRoundBinding((ConstraintLayout) rootView, btnDeleteItem, container,
          ivPoster, premiumLabelBinding, llLabelContainer, tvSubtitle, tvTitle, viewLabelBinding);
    }
    // Only the first missing id in lookup order is reported. With ivPoster and tvTitle both
    // absent, the message ends in id/ivPoster.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
