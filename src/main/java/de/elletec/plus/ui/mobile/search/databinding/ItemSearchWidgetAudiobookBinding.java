/*
 * Resolves the child views of the audiobook search widget layout item_search_widget_audiobook
 * once, into fields that callers read directly. inflate builds the tree and passes its root to
 * bind. bind looks up each child by id, wraps included sub-layouts in their own bindings and
 * returns the filled instance. Every lookup but one is required: vPortraitBaseline may be absent,
 * while a missing required view ends bind with a NullPointerException naming its id.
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
import de.elletec.plus.ui.mobile.common.databinding.ViewLabelCategoryBinding;
import de.elletec.plus.ui.mobile.search.R;

public final class ItemSearchWidgetAudiobookBinding implements ViewBinding {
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

  /**
   * Null whenever the bound tree has no child with id vPortraitBaseline, so callers must check it
   * before use; every other field is always set.
   */
  @Nullable
  public final MultiPurposeHeightFillerBinding vPortraitBaseline;

  @NonNull
  public final ViewIconPremiumWhiteBinding viewIconPremium;

  @NonNull
  public final ViewLabelCategoryBinding viewLabel;

  private ItemSearchWidgetAudiobookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ShapeableImageView ivPoster,
      @NonNull MaterialTextView tvSubtitle, @NonNull MaterialTextView tvTitle,
      @Nullable MultiPurposeHeightFillerBinding vPortraitBaseline,
      @NonNull ViewIconPremiumWhiteBinding viewIconPremium,
      @NonNull ViewLabelCategoryBinding viewLabel) {
    this.rootView = rootView;
    this.content = content;
    this.ivPoster = ivPoster;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vPortraitBaseline = vPortraitBaseline;
    this.viewIconPremium = viewIconPremium;
    this.viewLabel = viewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchWidgetAudiobookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the widget root itself and still lets a non-null
    // parent supply its layout params. Attaching is done separately, only when asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_search_widget_audiobook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWidgetAudiobookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves this block with id holding the absent view's id. A complete lookup returns
    // from inside the block, so the code after it runs only on failure.
    missingId: {
      // content and the root are one object, and a root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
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

      // No check breaks after this lookup, and the next step overwrites id before any other check,
      // so the failure message never names vPortraitBaseline.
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
      ViewIconPremiumWhiteBinding binding_viewIconPremium = ViewIconPremiumWhiteBinding.bind(viewIconPremium);

      id = R.id.viewLabel;
      View viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }
      ViewLabelCategoryBinding binding_viewLabel = ViewLabelCategoryBinding.bind(viewLabel);

      return new ItemSearchWidgetAudiobookBinding((ConstraintLayout) rootView, content, ivPoster,
          tvSubtitle, tvTitle, binding_vPortraitBaseline, binding_viewIconPremium,
          binding_viewLabel);
    }
    // getResourceName expands the numeric id into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
