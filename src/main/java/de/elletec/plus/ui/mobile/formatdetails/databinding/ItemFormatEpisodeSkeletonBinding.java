/*
 * Binds the item_format_episode_skeleton layout: a ConstraintLayout root holding eight
 * SkeletonView placeholders for one episode row (thumbnail, category and premium labels, title,
 * description, progress, play and download). inflate builds the view unattached and hands it to
 * bind, which looks up each child by id and throws with the id's resource name if any one is
 * missing. SkeletonFormatDetailsBinding also calls bind directly on its included episode rows.
 */
package de.elletec.plus.ui.mobile.formatdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.common.customview.SkeletonView;
import de.elletec.plus.ui.mobile.formatdetails.R;

public final class ItemFormatEpisodeSkeletonBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed ConstraintLayout because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every child field below is non-null once an instance exists, since bind refuses to construct
   * the binding when any lookup returns null.
   */
  @NonNull
  public final SkeletonView ivCategoryLabel;

  @NonNull
  public final SkeletonView ivDownload;

  @NonNull
  public final SkeletonView ivPlay;

  @NonNull
  public final SkeletonView ivPremiumLabel;

  @NonNull
  public final SkeletonView ivThumbnail;

  @NonNull
  public final SkeletonView tvDescription;

  @NonNull
  public final SkeletonView tvTitle;

  @NonNull
  public final SkeletonView vProgress;

  /**
   * Private so instances come only from bind, after all eight views were found.
   */
  private ItemFormatEpisodeSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkeletonView ivCategoryLabel, @NonNull SkeletonView ivDownload,
      @NonNull SkeletonView ivPlay, @NonNull SkeletonView ivPremiumLabel,
      @NonNull SkeletonView ivThumbnail, @NonNull SkeletonView tvDescription,
      @NonNull SkeletonView tvTitle, @NonNull SkeletonView vProgress) {
    this.rootView = rootView;
    this.ivCategoryLabel = ivCategoryLabel;
    this.ivDownload = ivDownload;
    this.ivPlay = ivPlay;
    this.ivPremiumLabel = ivPremiumLabel;
    this.ivThumbnail = ivThumbnail;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormatEpisodeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching happens once, through addView
    // below, and only when attachToParent is true (a null parent then throws).
    View root = inflater.inflate(R.layout.item_format_episode_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormatEpisodeSkeletonBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // Each step writes id before searching, so after a break id still names the view that was not
    // found; for example a missing ivPlay leaves id equal to R.id.ivPlay, and the earlier
    // ivCategoryLabel and ivDownload lookups have already succeeded.
    missingId: {
      id = R.id.ivCategoryLabel;
      SkeletonView ivCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLabel == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      SkeletonView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      SkeletonView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPremiumLabel;
      SkeletonView ivPremiumLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumLabel == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      SkeletonView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      SkeletonView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SkeletonView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vProgress;
      SkeletonView vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemFormatEpisodeSkeletonBinding((ConstraintLayout) rootView, ivCategoryLabel,
          ivDownload, ivPlay, ivPremiumLabel, ivThumbnail, tvDescription, tvTitle, vProgress);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and itself
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
