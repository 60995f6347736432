/*
 * Wraps an inflated episode-details layout whose root is a SwipeRefreshLayout, and exposes its
 * child views as final fields so callers don't repeat id lookups. Callers either pass an existing
 * root to bind or call one of the inflate methods, which inflate the layout resource and hand its
 * root to bind. bind looks up the ids in a fixed order, leaves some views null when they are
 * absent, and fails on the first missing required one, so every instance it returns holds all
 * required views. Three teaser-row children are wrapped in their own ItemTeaserRowBinding objects.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreenComposeView;
import de.elletec.plus.ui.mobile.common.customview.DownloadAnimation;
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserRowBinding;
import de.elletec.plus.ui.mobile.podcastepisodedetails.R;

public final class FragmentPodcastEpisodeDetailsBinding implements ViewBinding {
  /**
   * This is the same object as refreshLayout, because bind stores the root in both fields.
   */
  private final SwipeRefreshLayout rootView;

  /**
   * bDescription, btnDownload, cvContextPopupMenu, cvDownload, cvViewLabelExclusive,
   * fFollowAndDownload, flowPlayDownloadFollow, lavOfflineState, tvDownloadState and
   * vPopupMenuAnchor are read in bind without a null check, so each of these fields may be null
   * and must be checked before use.
   */
  public final Barrier bDescription;

  public final MaterialButton btnDownload;

  public final MaterialButton btnFollow;

  public final MaterialButton btnPlayEpisode;

  public final ConstraintLayout clContentContainer;

  public final ComposeView cvContextPopupMenu;

  public final ComposeView cvDownload;

  public final ComposeView cvViewLabelExclusive;

  public final ComposeView cvViewLabelUpgrade;

  public final ErrorScreenComposeView errorFullscreenView;

  public final Flow fFollowAndDownload;

  public final ConstraintLayout flViewLabel;

  public final Flow flowPlayDownloadFollow;

  public final ShapeableImageView ivCover;

  public final ImageView ivPlayed;

  public final DownloadAnimation lavOfflineState;

  public final LinearProgressIndicator lpiPodcastEpisode;

  public final NestedScrollView nsvPodcastEpisodeDetails;

  /**
   * This view is not looked up by id: bind casts the root view itself to fill it.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final MaterialTextView tvDescription;

  public final MaterialTextView tvDetailInfo;

  public final MaterialTextView tvDownloadState;

  public final MaterialTextView tvEpisodeTitle;

  public final MaterialTextView tvLabelFree;

  public final MaterialTextView tvLabelTrailer;

  public final MaterialTextView tvPodcastTitle;

  public final View vPopupMenuAnchor;

  /**
   * Wraps the view found under viewRecommendation, and its inner views come from
   * ItemTeaserRowBinding.bind, so an exception thrown there stops this binding from being built.
   */
  public final ItemTeaserRowBinding viewRecommendation;

  public final ItemTeaserRowBinding viewRecommendationByType;

  public final ItemTeaserRowBinding viewRecommendationsByGenre;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * required view; the arguments are stored as given.
   */
  private FragmentPodcastEpisodeDetailsBinding(
      SwipeRefreshLayout rootView,
      Barrier bDescription,
      MaterialButton btnDownload,
      MaterialButton btnFollow,
      MaterialButton btnPlayEpisode,
      ConstraintLayout clContentContainer,
      ComposeView cvContextPopupMenu,
      ComposeView cvDownload,
      ComposeView cvViewLabelExclusive,
      ComposeView cvViewLabelUpgrade,
      ErrorScreenComposeView errorFullscreenView,
      Flow fFollowAndDownload,
      ConstraintLayout flViewLabel,
      Flow flowPlayDownloadFollow,
      ShapeableImageView ivCover,
      ImageView ivPlayed,
      DownloadAnimation lavOfflineState,
      LinearProgressIndicator lpiPodcastEpisode,
      NestedScrollView nsvPodcastEpisodeDetails,
      SwipeRefreshLayout refreshLayout,
      MaterialTextView tvDescription,
      MaterialTextView tvDetailInfo,
      MaterialTextView tvDownloadState,
      MaterialTextView tvEpisodeTitle,
      MaterialTextView tvLabelFree,
      MaterialTextView tvLabelTrailer,
      MaterialTextView tvPodcastTitle,
      View vPopupMenuAnchor,
      ItemTeaserRowBinding viewRecommendation,
      ItemTeaserRowBinding viewRecommendationByType,
      ItemTeaserRowBinding viewRecommendationsByGenre) {
    this.rootView = rootView;
    this.bDescription = bDescription;
    this.btnDownload = btnDownload;
    this.btnFollow = btnFollow;
    this.btnPlayEpisode = btnPlayEpisode;
    this.clContentContainer = clContentContainer;
    this.cvContextPopupMenu = cvContextPopupMenu;
    this.cvDownload = cvDownload;
    this.cvViewLabelExclusive = cvViewLabelExclusive;
    this.cvViewLabelUpgrade = cvViewLabelUpgrade;
    this.errorFullscreenView = errorFullscreenView;
    this.fFollowAndDownload = fFollowAndDownload;
    this.flViewLabel = flViewLabel;
    this.flowPlayDownloadFollow = flowPlayDownloadFollow;
    this.ivCover = ivCover;
    this.ivPlayed = ivPlayed;
    this.lavOfflineState = lavOfflineState;
    this.lpiPodcastEpisode = lpiPodcastEpisode;
    this.nsvPodcastEpisodeDetails = nsvPodcastEpisodeDetails;
    this.refreshLayout = refreshLayout;
    this.tvDescription = tvDescription;
    this.tvDetailInfo = tvDetailInfo;
    this.tvDownloadState = tvDownloadState;
    this.tvEpisodeTitle = tvEpisodeTitle;
    this.tvLabelFree = tvLabelFree;
    this.tvLabelTrailer = tvLabelTrailer;
    this.tvPodcastTitle = tvPodcastTitle;
    this.vPopupMenuAnchor = vPopupMenuAnchor;
    this.viewRecommendation = viewRecommendation;
    this.viewRecommendationByType = viewRecommendationByType;
    this.viewRecommendationsByGenre = viewRecommendationsByGenre;
  }

  /**
   * Satisfies ViewBinding by returning the root passed to bind, typed as SwipeRefreshLayout
   * instead of View.
   */
  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each child of rootView by id in declaration order and keeps the current id in a
   * local, so the shared failure path can name the missing view. rootView must itself be a
   * SwipeRefreshLayout, because it is cast both for refreshLayout and for the stored root.
   */
  public static FragmentPodcastEpisodeDetailsBinding bind(View rootView) {
    // A missing required view leaves the block with its id kept in "id".
    int id;
    // The only ways out of this block are the returns inside it and the breaks, and each break
    // happens after id was set to the missing view, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.bDescription;
      // This is an optional lookup: no null check follows, so a layout without this id yields a
      // binding with a null field rather than an exception.
      Barrier bDescription = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btnDownload;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btnFollow;
      MaterialButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      // This is the first required check. Because lookups run in order, a layout that lacks both
      // btnFollow and tvEpisodeTitle reports btnFollow.
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnPlayEpisode;
      MaterialButton btnPlayEpisode = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayEpisode == null) {
        break missingId;
      }

      id = R.id.clContentContainer;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.cvContextPopupMenu;
      ComposeView cvContextPopupMenu = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cvDownload;
      ComposeView cvDownload = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cvViewLabelExclusive;
      ComposeView cvViewLabelExclusive = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cvViewLabelUpgrade;
      ComposeView cvViewLabelUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (cvViewLabelUpgrade == null) {
        break missingId;
      }

      id = R.id.errorFullscreenView;
      ErrorScreenComposeView errorFullscreenView = ViewBindings.findChildViewById(rootView, id);
      if (errorFullscreenView == null) {
        break missingId;
      }

      id = R.id.fFollowAndDownload;
      Flow fFollowAndDownload = ViewBindings.findChildViewById(rootView, id);

      id = R.id.flViewLabel;
      ConstraintLayout flViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (flViewLabel == null) {
        break missingId;
      }

      id = R.id.flowPlayDownloadFollow;
      Flow flowPlayDownloadFollow = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlayed;
      ImageView ivPlayed = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayed == null) {
        break missingId;
      }

      id = R.id.lavOfflineState;
      DownloadAnimation lavOfflineState = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lpiPodcastEpisode;
      LinearProgressIndicator lpiPodcastEpisode = ViewBindings.findChildViewById(rootView, id);
      if (lpiPodcastEpisode == null) {
        break missingId;
      }

      id = R.id.nsvPodcastEpisodeDetails;
      NestedScrollView nsvPodcastEpisodeDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsvPodcastEpisodeDetails == null) {
        break missingId;
      }

      // The root itself serves as refreshLayout, and this cast throws ClassCastException if the
      // root is another view type, before any later required view is checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvDescription;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDetailInfo;
      MaterialTextView tvDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailInfo == null) {
        break missingId;
      }

      id = R.id.tvDownloadState;
      MaterialTextView tvDownloadState = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvEpisodeTitle;
      MaterialTextView tvEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.tvLabelFree;
      MaterialTextView tvLabelFree = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFree == null) {
        break missingId;
      }

      id = R.id.tvLabelTrailer;
      MaterialTextView tvLabelTrailer = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTrailer == null) {
        break missingId;
      }

      id = R.id.tvPodcastTitle;
      MaterialTextView tvPodcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastTitle == null) {
        break missingId;
      }

      id = R.id.vPopupMenuAnchor;
      View vPopupMenuAnchor = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewRecommendation;
      View viewRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendation == null) {
        break missingId;
      }
      // The teaser row is bound only after its container view is confirmed non-null. Any exception
      // from ItemTeaserRowBinding.bind propagates straight out of this method and skips the
      // missing-id message.
      ItemTeaserRowBinding binding1 = ItemTeaserRowBinding.bind(viewRecommendation);

      id = R.id.viewRecommendationByType;
      View viewRecommendationByType = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendationByType == null) {
        break missingId;
      }
      ItemTeaserRowBinding binding2 = ItemTeaserRowBinding.bind(viewRecommendationByType);

      id = R.id.viewRecommendationsByGenre;
      View viewRecommendationsByGenre = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendationsByGenre == null) {
        break missingId;
      }
      ItemTeaserRowBinding binding3 = ItemTeaserRowBinding.bind(viewRecommendationsByGenre);

      // This is reached only when every required lookup succeeded. The root is passed twice, once
      // as the stored root and once as refreshLayout.
      return new FragmentPodcastEpisodeDetailsBinding((SwipeRefreshLayout) rootView, bDescription,
          btnDownload, btnFollow, btnPlayEpisode, clContentContainer, cvContextPopupMenu,
          cvDownload, cvViewLabelExclusive, cvViewLabelUpgrade, errorFullscreenView,
          fFollowAndDownload, flViewLabel, flowPlayDownloadFollow, ivCover, ivPlayed,
          lavOfflineState, lpiPodcastEpisode, nsvPodcastEpisodeDetails, refreshLayout,
          tvDescription, tvDetailInfo, tvDownloadState, tvEpisodeTitle, tvLabelFree,
          tvLabelTrailer, tvPodcastTitle, vPopupMenuAnchor, binding1, binding2, binding3);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view. For example, a missing tvEpisodeTitle gives a message that ends in
    // id/tvEpisodeTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater creates no
   * layout params for the root, so layout_ attributes on the root element are ignored.
   */
  public static FragmentPodcastEpisodeDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPodcastEpisodeDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never lets the inflater attach, so parent only supplies the
    // root's layout params. Attaching happens below, which means bind always receives the inflated
    // root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_podcast_episode_details, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true. The view is added before bind
      // runs, so a missing required view throws after the root is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
