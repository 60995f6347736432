/*
 * Binds the station details item layout. bind looks up each view under a ConstraintLayout root in
 * a fixed order, and two children are included label layouts wrapped in their own binding classes.
 * Four lookups may return null and are stored in nullable fields: the hero banner, its image and
 * both station containers. Callers must check those four before use. Every other view is required,
 * and a missing one stops binding with a NullPointerException naming its ID.
 */
package de.elletec.plus.ui.mobile.watch.livetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ViewLabelLiveBinding;
import de.elletec.plus.ui.mobile.watch.livetv.R;
import de.elletec.plus.ui.mobile.watch.livetv.stationdetails.AdjustableImageView;

public final class ItemTvStationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no aivHeroBanner view; bind accepts its absence.
   */
  @Nullable
  public final AdjustableImageView heroBanner;

  /**
   * Optional container, null if clStationContent is absent from the inflated layout.
   */
  @Nullable
  public final ConstraintLayout stationContent;

  /**
   * Optional container, null if clStationDetails is absent from the inflated layout.
   */
  @Nullable
  public final ConstraintLayout stationDetails;

  /**
   * Required, unlike heroBanner: bind throws if flHeroBanner is missing.
   */
  @NonNull
  public final FrameLayout heroBannerFrame;

  /**
   * Optional image, null when ivHeroBanner is not present.
   */
  @Nullable
  public final ShapeableImageView heroImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView currentProgramTitle;

  @NonNull
  public final MaterialTextView fromToLabel;

  @NonNull
  public final MaterialTextView nextFromToLabel;

  @NonNull
  public final MaterialTextView nextHeadline;

  @NonNull
  public final MaterialTextView nextProgramTitle;

  @NonNull
  public final MaterialTextView remainingPlayTime;

  @NonNull
  public final MaterialTextView stationName;

  /**
   * Holds the nested binding of the included live label rather than a plain view.
   */
  @NonNull
  public final ViewLabelLiveBinding liveLabel;

  /**
   * Nested binding built by ViewLabelLivetvUpgradeBinding.bind from the viewLabelUpgrade view,
   * giving access to its lock icon and label.
   */
  @NonNull
  public final ViewLabelLivetvUpgradeBinding upgradeLabel;

  private ItemTvStationDetailsBinding(@NonNull ConstraintLayout rootView,
      @Nullable AdjustableImageView heroBanner, @Nullable ConstraintLayout stationContent,
      @Nullable ConstraintLayout stationDetails, @NonNull FrameLayout heroBannerFrame,
      @Nullable ShapeableImageView heroImage, @NonNull ImageView playIcon,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull MaterialTextView currentProgramTitle, @NonNull MaterialTextView fromToLabel,
      @NonNull MaterialTextView nextFromToLabel, @NonNull MaterialTextView nextHeadline,
      @NonNull MaterialTextView nextProgramTitle, @NonNull MaterialTextView remainingPlayTime,
      @NonNull MaterialTextView stationName, @NonNull ViewLabelLiveBinding liveLabel,
      @NonNull ViewLabelLivetvUpgradeBinding upgradeLabel) {
    this.rootView = rootView;
    this.heroBanner = heroBanner;
    this.stationContent = stationContent;
    this.stationDetails = stationDetails;
    this.heroBannerFrame = heroBannerFrame;
    this.heroImage = heroImage;
    this.playIcon = playIcon;
    this.progressIndicator = progressIndicator;
    this.currentProgramTitle = currentProgramTitle;
    this.fromToLabel = fromToLabel;
    this.nextFromToLabel = nextFromToLabel;
    this.nextHeadline = nextHeadline;
    this.nextProgramTitle = nextProgramTitle;
    this.remainingPlayTime = remainingPlayTime;
    this.stationName = stationName;
    this.liveLabel = liveLabel;
    this.upgradeLabel = upgradeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTvStationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params only; attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_tv_station_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvStationDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    // The hero banner, its image and the station containers are optional and may be null.
    int id;
    missingId: {
      // No null check follows this or the other optional lookups, so id is simply overwritten by
      // the next lookup. As a result, the exception can only name a required view.
      id = R.id.aivHeroBanner;
      AdjustableImageView heroBanner = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clStationContent;
      ConstraintLayout stationContent = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clStationDetails;
      ConstraintLayout stationDetails = ViewBindings.findChildViewById(rootView, id);

      // flHeroBanner is the first required view; if it is missing, the message names it, whatever
      // the optional lookups before it returned.
      id = R.id.flHeroBanner;
      FrameLayout heroBannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (heroBannerFrame == null) {
        break missingId;
      }

      id = R.id.ivHeroBanner;
      // Optional like aivHeroBanner; a null result passes straight into heroImage.
      ShapeableImageView heroImage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivPlay;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.lpiFormatProgress;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tvCurrentProgramTitle;
      MaterialTextView currentProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentProgramTitle == null) {
        break missingId;
      }

      id = R.id.tvFromToLabel;
      MaterialTextView fromToLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromToLabel == null) {
        break missingId;
      }

      id = R.id.tvNextFromToLabel;
      MaterialTextView nextFromToLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextFromToLabel == null) {
        break missingId;
      }

      id = R.id.tvNextHeadline;
      MaterialTextView nextHeadline = ViewBindings.findChildViewById(rootView, id);
      if (nextHeadline == null) {
        break missingId;
      }

      id = R.id.tvNextProgramTitle;
      MaterialTextView nextProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextProgramTitle == null) {
        break missingId;
      }

      id = R.id.tvRemainingPlayTime;
      MaterialTextView remainingPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingPlayTime == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      MaterialTextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      id = R.id.viewLabelLive;
      // The included layout's root is fetched as a plain View first, so its presence is checked
      // before its own binding is built.
      View liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }
      // Wraps the included live label view in its own binding type for the liveLabel field.
      ViewLabelLiveBinding binding_liveLabel = ViewLabelLiveBinding.bind(liveLabel);

      id = R.id.viewLabelUpgrade;
      View upgradeLabel = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLabel == null) {
        break missingId;
      }
      // ViewLabelLivetvUpgradeBinding.bind needs ivLock and tvLabel inside this view and throws if
      // either is absent. A failure here can therefore name an ID from the nested layout rather
      // than viewLabelUpgrade.
      ViewLabelLivetvUpgradeBinding binding_upgradeLabel = ViewLabelLivetvUpgradeBinding.bind(upgradeLabel);

      // The cast requires a ConstraintLayout root. Optional views go in as they were found,
      // possibly null, in the constructor's parameter order.
      return new ItemTvStationDetailsBinding((ConstraintLayout) rootView, heroBanner,
          stationContent, stationDetails, heroBannerFrame, heroImage, playIcon, progressIndicator,
          currentProgramTitle, fromToLabel, nextFromToLabel, nextHeadline, nextProgramTitle,
          remainingPlayTime, stationName, binding_liveLabel, binding_upgradeLabel);
    }
    // Converts the ID of the required view that was not found into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
