/*
 * Collects the child views of the magazine article search widget layout
 * item_search_widget_magazine_article_l0 into final fields. inflate builds the tree and passes its
 * root to bind. bind looks up ten required children by id, wraps the premium icon and two limited
 * time label containers in their own bindings, and returns the filled instance. The two label
 * fields share one binding type, but each wraps a different child. Any absent child ends bind with
 * a NullPointerException naming the first id missed.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ViewIconPremiumWhiteBinding;
import de.elletec.plus.ui.mobile.magazine.databinding.ViewLimitedTimeLabelBinding;
import de.elletec.plus.ui.mobile.search.R;

public final class ItemSearchWidgetMagazineArticleL0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot's result, since bind stores the root itself here.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ShapeableImageView ivGradient;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ShapeableImageView ivPoster;

  @NonNull
  public final MaterialTextView tvSubtitle;

  /**
   * Required like tvSubtitle: bind throws if the layout has no child with id tvSubtitleFiller.
   */
  @NonNull
  public final MaterialTextView tvSubtitleFiller;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final ViewIconPremiumWhiteBinding viewIconPremium;

  @NonNull
  public final ViewLimitedTimeLabelBinding viewLimitedTimeLabel;

  /**
   * A second, independent binding of the same type, built from the child with id
   * viewLimitedTimeLabelFiller rather than shared with viewLimitedTimeLabel.
   */
  @NonNull
  public final ViewLimitedTimeLabelBinding viewLimitedTimeLabelFiller;

  private ItemSearchWidgetMagazineArticleL0Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivBrandLogo,
      @NonNull ShapeableImageView ivGradient, @NonNull ImageView ivLogo,
      @NonNull ShapeableImageView ivPoster, @NonNull MaterialTextView tvSubtitle,
      @NonNull MaterialTextView tvSubtitleFiller, @NonNull MaterialTextView tvTitle,
      @NonNull ViewIconPremiumWhiteBinding viewIconPremium,
      @NonNull ViewLimitedTimeLabelBinding viewLimitedTimeLabel,
      @NonNull ViewLimitedTimeLabelBinding viewLimitedTimeLabelFiller) {
    this.rootView = rootView;
    this.content = content;
    this.ivBrandLogo = ivBrandLogo;
    this.ivGradient = ivGradient;
    this.ivLogo = ivLogo;
    this.ivPoster = ivPoster;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitleFiller = tvSubtitleFiller;
    this.tvTitle = tvTitle;
    this.viewIconPremium = viewIconPremium;
    this.viewLimitedTimeLabel = viewLimitedTimeLabel;
    this.viewLimitedTimeLabelFiller = viewLimitedTimeLabelFiller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchWidgetMagazineArticleL0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call yields the article widget root itself, and a non-null
    // parent still supplies its layout params. The root joins parent only when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_widget_magazine_article_l0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWidgetMagazineArticleL0Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step sets id before its lookup, and the order follows the fields, so a break reports
    // the earliest absent view. With ivPoster and viewLimitedTimeLabel both missing, the check at
    // ivPoster breaks first and the message names it.
    missingId: {
      // The root is cast rather than searched for, so content is the root itself, and a root of
      // another type fails with ClassCastException before any lookup runs.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.ivBrandLogo;
      ImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.ivGradient;
      ShapeableImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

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

      id = R.id.tvSubtitleFiller;
      MaterialTextView tvSubtitleFiller = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleFiller == null) {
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
      // Each included container is found as a plain View first and only then wrapped, so its inner
      // children are resolved by that binding's bind.
      ViewIconPremiumWhiteBinding binding_viewIconPremium = ViewIconPremiumWhiteBinding.bind(viewIconPremium);

      id = R.id.viewLimitedTimeLabel;
      View viewLimitedTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLimitedTimeLabel == null) {
        break missingId;
      }
      ViewLimitedTimeLabelBinding binding_viewLimitedTimeLabel = ViewLimitedTimeLabelBinding.bind(viewLimitedTimeLabel);

      id = R.id.viewLimitedTimeLabelFiller;
      View viewLimitedTimeLabelFiller = ViewBindings.findChildViewById(rootView, id);
      if (viewLimitedTimeLabelFiller == null) {
        break missingId;
      }
      ViewLimitedTimeLabelBinding binding_viewLimitedTimeLabelFiller = ViewLimitedTimeLabelBinding.bind(viewLimitedTimeLabelFiller);

      return new ItemSearchWidgetMagazineArticleL0Binding((ConstraintLayout) rootView, content,
          ivBrandLogo, ivGradient, ivLogo, ivPoster, tvSubtitle, tvSubtitleFiller, tvTitle,
          binding_viewIconPremium, binding_viewLimitedTimeLabel,
          binding_viewLimitedTimeLabelFiller);
    }
    // getResourceName gives the full package:type/entry name of the absent id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
