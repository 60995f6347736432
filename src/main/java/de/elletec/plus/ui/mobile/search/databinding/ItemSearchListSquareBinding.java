/*
 * Binds the square search list item: a ConstraintLayout root holding a delete button, a poster,
 * title and subtitle texts, a label container and two included labels. inflate creates the layout
 * and then attaches it if asked. bind resolves each child by id in a fixed order, wrapping the
 * premium and category includes in their own binding classes. The first child not found stops the
 * process with a NullPointerException naming its id, and the root doubles as container.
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

public final class ItemSearchListSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnDeleteItem;

  /**
   * Refers to the root view itself, not to a separate child, since bind passes the cast root here.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView ivPoster;

  /**
   * Built from the view under id ivPremiumLabel, whose own contents are handled by
   * ViewIconPremiumBinding.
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
   * Built from the view under id viewLabel; its children are reached through
   * ViewLabelCategoryListBinding rather than directly.
   */
  @NonNull
  public final ViewLabelCategoryListBinding viewLabelBinding;

  private ItemSearchListSquareBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSearchListSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the result is the item root and not parent. A true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_search_list_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchListSquareBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.btnDeleteItem;
      AppCompatImageButton btnDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteItem == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the item layout must keep a ConstraintLayout as
      // its root or this throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivPoster;
      ShapeableImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.ivPremiumLabel;
      // Checking for the plain View first means a missing include is reported as ivPremiumLabel,
      // before ViewIconPremiumBinding.bind runs on its contents.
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

      // viewLabel is looked up last, so it is reported missing only when every earlier child
      // exists.
      id = R.id.viewLabel;
      View viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }
      ViewLabelCategoryListBinding viewLabelBinding = ViewLabelCategoryListBinding.bind(viewLabel);

      // The same cast root is passed both as rootView and as container.
      return new ItemSearchListSquareBinding((ConstraintLayout) rootView, btnDeleteItem, container,
          ivPoster, premiumLabelBinding, llLabelContainer, tvSubtitle, tvTitle, viewLabelBinding);
    }
    // If btnDeleteItem and viewLabel are both absent, the message ends in id/btnDeleteItem,
    // because that lookup runs first and breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
