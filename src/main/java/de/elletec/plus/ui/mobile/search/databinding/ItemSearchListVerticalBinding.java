/*
 * Binds the vertical search list item: a ConstraintLayout with a delete button, a poster, title
 * and subtitle, a label container and four included labels (premium icon, category, live and
 * limited time). inflate builds the layout and passes its root to bind, which looks up each
 * required child by id in a fixed order. bind wraps each include in a binding class from the
 * common or magazine package and throws on the first child that is missing. The root is exposed
 * both through getRoot and as container.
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
import de.elletec.plus.ui.mobile.common.databinding.ViewLabelLiveListBinding;
import de.elletec.plus.ui.mobile.magazine.databinding.ViewLimitedTimeLabelListBinding;
import de.elletec.plus.ui.mobile.search.R;

public final class ItemSearchListVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnDeleteItem;

  /**
   * This is the root view itself, since bind passes the cast root here as well as to rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView ivPoster;

  /**
   * Wraps the view under id ivPremiumLabel through ViewIconPremiumBinding.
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
   * Wraps the view under id vLabelLive. bind requires it, so any layout bound with this class must
   * define that id.
   */
  @NonNull
  public final ViewLabelLiveListBinding vLabelLiveBinding;

  @NonNull
  public final ViewLabelCategoryListBinding viewLabelBinding;

  /**
   * Comes from the magazine package's bindings and is built from the view under id
   * viewLimitedTimeLabel.
   */
  @NonNull
  public final ViewLimitedTimeLabelListBinding viewLimitedTimeLabelBinding;

  private ItemSearchListVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnDeleteItem, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView ivPoster,
      @NonNull ViewIconPremiumBinding premiumLabelBinding,
      @NonNull LinearLayout llLabelContainer, @NonNull MaterialTextView tvSubtitle,
      @NonNull MaterialTextView tvTitle, @NonNull ViewLabelLiveListBinding vLabelLiveBinding,
      @NonNull ViewLabelCategoryListBinding viewLabelBinding,
      @NonNull ViewLimitedTimeLabelListBinding viewLimitedTimeLabelBinding) {
    this.rootView = rootView;
    this.btnDeleteItem = btnDeleteItem;
    this.container = container;
    this.ivPoster = ivPoster;
    this.premiumLabelBinding = premiumLabelBinding;
    this.llLabelContainer = llLabelContainer;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vLabelLiveBinding = vLabelLiveBinding;
    this.viewLabelBinding = viewLabelBinding;
    this.viewLimitedTimeLabelBinding = viewLimitedTimeLabelBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchListVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root, which bind needs. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_list_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchListVerticalBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so that after a break it names the first missing
    // child.
    int id;
    missingId: {
      id = R.id.btnDeleteItem;
      AppCompatImageButton btnDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteItem == null) {
        break missingId;
      }

      // A cast, not a lookup: a layout root other than ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivPoster;
      ShapeableImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.ivPremiumLabel;
      // Found as a plain View first, so a missing include is reported under its own id before
      // ViewIconPremiumBinding.bind looks inside it.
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

      id = R.id.vLabelLive;
      // Same pattern for the live label: check that vLabelLive exists, then wrap it with
      // ViewLabelLiveListBinding.bind.
      View vLabelLive = ViewBindings.findChildViewById(rootView, id);
      if (vLabelLive == null) {
        break missingId;
      }
      ViewLabelLiveListBinding vLabelLiveBinding = ViewLabelLiveListBinding.bind(vLabelLive);

      id = R.id.viewLabel;
      View viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }
      ViewLabelCategoryListBinding viewLabelBinding = ViewLabelCategoryListBinding.bind(viewLabel);

      id = R.id.viewLimitedTimeLabel;
      // This is the last lookup, so it is reached only when every earlier child was found.
      View viewLimitedTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLimitedTimeLabel == null) {
        break missingId;
      }
      ViewLimitedTimeLabelListBinding viewLimitedTimeLabelBinding = ViewLimitedTimeLabelListBinding.bind(viewLimitedTimeLabel);

      // rootView and container receive the same cast root. Each include is passed as its wrapping
      // binding, not as the raw View.
      return new ItemSearchListVerticalBinding((ConstraintLayout) rootView, btnDeleteItem, container,
          ivPoster, premiumLabelBinding, llLabelContainer, tvSubtitle, tvTitle, vLabelLiveBinding,
          viewLabelBinding, viewLimitedTimeLabelBinding);
    }
    // If vLabelLive and viewLimitedTimeLabel are both absent, only vLabelLive is reported, because
    // lookups stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
