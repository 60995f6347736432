/*
 * Binds the views of the movie details fragment layout to typed fields, so callers reach them
 * without their own lookups. Either inflate method builds the layout and hands its root to bind.
 * bind finds each child by id, checks that every required view exists, and wraps the included
 * layouts through their own bind methods, SkeletonMovieDetailsBinding among them. Views marked
 * @Nullable are looked up without a check and stay null when the layout lacks them. The first
 * required view found missing stops binding with a NullPointerException naming that view's
 * resource, and on success the root must be a FrameLayout.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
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
import de.elletec.plus.ui.mobile.common.databinding.ViewLabelCategoryBinding;
import de.elletec.plus.ui.mobile.common.databinding.ViewLabelUpgradeBinding;
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R;

/**
 * Holds one field for each bound view: 23 required views, checked in bind, and 7 optional ones
 * that may be null. Instances are built only by bind, because the constructor is private.
 */
public final class FragmentMovieDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @Nullable
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final MaterialButton btnPlay;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * May be null, like btnDownload, because bind looks it up without a check.
   */
  @Nullable
  public final ComposeView cvDownload;

  @NonNull
  public final ErrorScreenComposeView cvErrorFullscreen;

  /**
   * Optional flow helper that is null when the inflated layout lacks it.
   */
  @Nullable
  public final Flow flowPlayDownloadFollow;

  /**
   * Optional group that is null when the inflated layout lacks it.
   */
  @Nullable
  public final Group groupDownload;

  @NonNull
  public final ShapeableImageView ivHeroBanner;

  @NonNull
  public final ImageView ivMetaLogo;

  /**
   * Optional, and null when the inflated layout has no view with this id.
   */
  @Nullable
  public final DownloadAnimation lavOfflineState;

  @NonNull
  public final LinearLayout llLabelContainer;

  @NonNull
  public final LinearProgressIndicator lpiMovieProgress;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvCast;

  @NonNull
  public final SwipeRefreshLayout srlMovieDetails;

  @NonNull
  public final MaterialTextView tvCastTitle;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvDetailInfo;

  @Nullable
  public final MaterialTextView tvDownloadProgress;

  @NonNull
  public final MaterialTextView tvMovieLength;

  @NonNull
  public final MaterialTextView tvProductionCountry;

  @NonNull
  public final MaterialTextView tvProductionCountryTitle;

  @Nullable
  public final MaterialTextView tvShowLess;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Binding for the included skeleton layout, built by SkeletonMovieDetailsBinding.bind from the
   * view with id vInitial, so its own required children have already been checked.
   */
  @NonNull
  public final SkeletonMovieDetailsBinding vInitial;

  /**
   * Wraps the view with id viewIconPremium through ViewLabelUpgradeBinding.bind.
   */
  @NonNull
  public final ViewLabelUpgradeBinding viewIconPremium;

  /**
   * Same binding type as viewLabelCategorySecond but bound from a separate id, so the two labels
   * are distinct objects that can be set independently.
   */
  @NonNull
  public final ViewLabelCategoryBinding viewLabelCategoryFirst;

  @NonNull
  public final ViewLabelCategoryBinding viewLabelCategorySecond;

  /**
   * Wraps the view with id viewRecommendationsRow through ItemTeaserRowBinding.bind.
   */
  @NonNull
  public final ItemTeaserRowBinding viewRecommendationsRow;

  private FragmentMovieDetailsBinding(@NonNull FrameLayout rootView,
      @Nullable MaterialButton btnDownload, @NonNull MaterialButton btnFollow,
      @NonNull MaterialButton btnPlay, @NonNull ConstraintLayout clContent,
      @Nullable ComposeView cvDownload, @NonNull ErrorScreenComposeView cvErrorFullscreen,
      @Nullable Flow flowPlayDownloadFollow, @Nullable Group groupDownload,
      @NonNull ShapeableImageView ivHeroBanner, @NonNull ImageView ivMetaLogo,
      @Nullable DownloadAnimation lavOfflineState, @NonNull LinearLayout llLabelContainer,
      @NonNull LinearProgressIndicator lpiMovieProgress, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvCast, @NonNull SwipeRefreshLayout srlMovieDetails,
      @NonNull MaterialTextView tvCastTitle, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvDetailInfo, @Nullable MaterialTextView tvDownloadProgress,
      @NonNull MaterialTextView tvMovieLength, @NonNull MaterialTextView tvProductionCountry,
      @NonNull MaterialTextView tvProductionCountryTitle, @Nullable MaterialTextView tvShowLess,
      @NonNull MaterialTextView tvTitle, @NonNull SkeletonMovieDetailsBinding vInitial,
      @NonNull ViewLabelUpgradeBinding viewIconPremium,
      @NonNull ViewLabelCategoryBinding viewLabelCategoryFirst,
      @NonNull ViewLabelCategoryBinding viewLabelCategorySecond,
      @NonNull ItemTeaserRowBinding viewRecommendationsRow) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnFollow = btnFollow;
    this.btnPlay = btnPlay;
    this.clContent = clContent;
    this.cvDownload = cvDownload;
    this.cvErrorFullscreen = cvErrorFullscreen;
    this.flowPlayDownloadFollow = flowPlayDownloadFollow;
    this.groupDownload = groupDownload;
    this.ivHeroBanner = ivHeroBanner;
    this.ivMetaLogo = ivMetaLogo;
    this.lavOfflineState = lavOfflineState;
    this.llLabelContainer = llLabelContainer;
    this.lpiMovieProgress = lpiMovieProgress;
    this.nsvContent = nsvContent;
    this.rvCast = rvCast;
    this.srlMovieDetails = srlMovieDetails;
    this.tvCastTitle = tvCastTitle;
    this.tvDescription = tvDescription;
    this.tvDetailInfo = tvDetailInfo;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvMovieLength = tvMovieLength;
    this.tvProductionCountry = tvProductionCountry;
    this.tvProductionCountryTitle = tvProductionCountryTitle;
    this.tvShowLess = tvShowLess;
    this.tvTitle = tvTitle;
    this.vInitial = vInitial;
    this.viewIconPremium = viewIconPremium;
    this.viewLabelCategoryFirst = viewLabelCategoryFirst;
    this.viewLabelCategorySecond = viewLabelCategorySecond;
    this.viewRecommendationsRow = viewRecommendationsRow;
  }

  /**
   * Returns the root passed to bind, typed as FrameLayout because bind has already cast it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater ignores the root
   * element's layout parameters, so the caller must supply them when adding the root to a
   * container.
   */
  @NonNull
  public static FragmentMovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and binds it. Passing a parent lets its
   * layout parameters apply to the root even when attachToParent is false.
   */
  @NonNull
  public static FragmentMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on, so inflate always returns the layout root itself rather
    // than parent, and that root is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_movie_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException. The root is added before binding, so a failed bind leaves it
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view, such as a fragment's root. Lookups run in field order, and
   * each required lookup sets id first. The nested bind calls may also throw on their own for ids
   * inside the included layouts.
   */
  @NonNull
  public static FragmentMovieDetailsBinding bind(@NonNull View rootView) {
    // Optional views are looked up without a check; a missing required view leaves the block
    // with its id set.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break.
    missingId: {
      // No id assignment comes before this optional lookup, because a null result here never
      // leaves the block.
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, R.id.btnDownload);

      // Example: a root with no children at all fails here first, and the exception names the
      // btnFollow resource.
      id = R.id.btnFollow;
      MaterialButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      MaterialButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      ComposeView cvDownload = ViewBindings.findChildViewById(rootView, R.id.cvDownload);

      id = R.id.cvErrorFullscreen;
      ErrorScreenComposeView cvErrorFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (cvErrorFullscreen == null) {
        break missingId;
      }

      Flow flowPlayDownloadFollow = ViewBindings.findChildViewById(rootView, R.id.flowPlayDownloadFollow);

      Group groupDownload = ViewBindings.findChildViewById(rootView, R.id.groupDownload);

      id = R.id.ivHeroBanner;
      ShapeableImageView ivHeroBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivHeroBanner == null) {
        break missingId;
      }

      id = R.id.ivMetaLogo;
      ImageView ivMetaLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMetaLogo == null) {
        break missingId;
      }

      DownloadAnimation lavOfflineState = ViewBindings.findChildViewById(rootView, R.id.lavOfflineState);

      id = R.id.llLabelContainer;
      LinearLayout llLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLabelContainer == null) {
        break missingId;
      }

      id = R.id.lpiMovieProgress;
      LinearProgressIndicator lpiMovieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lpiMovieProgress == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rvCast;
      RecyclerView rvCast = ViewBindings.findChildViewById(rootView, id);
      if (rvCast == null) {
        break missingId;
      }

      id = R.id.srlMovieDetails;
      SwipeRefreshLayout srlMovieDetails = ViewBindings.findChildViewById(rootView, id);
      if (srlMovieDetails == null) {
        break missingId;
      }

      id = R.id.tvCastTitle;
      MaterialTextView tvCastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCastTitle == null) {
        break missingId;
      }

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

      MaterialTextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, R.id.tvDownloadProgress);

      id = R.id.tvMovieLength;
      MaterialTextView tvMovieLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieLength == null) {
        break missingId;
      }

      id = R.id.tvProductionCountry;
      MaterialTextView tvProductionCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvProductionCountry == null) {
        break missingId;
      }

      id = R.id.tvProductionCountryTitle;
      MaterialTextView tvProductionCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductionCountryTitle == null) {
        break missingId;
      }

      MaterialTextView tvShowLess = ViewBindings.findChildViewById(rootView, R.id.tvShowLess);

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vInitial;
      // The included layout is fetched as a plain View and wrapped only after the null check, so
      // the nested bind is never given null.
      View vInitialView = ViewBindings.findChildViewById(rootView, id);
      if (vInitialView == null) {
        break missingId;
      }
      // SkeletonMovieDetailsBinding.bind checks its own required children and throws
      // NullPointerException naming the inner id, such as glContentEnd. That exception propagates
      // out of this method unchanged.
      SkeletonMovieDetailsBinding vInitial = SkeletonMovieDetailsBinding.bind(vInitialView);

      id = R.id.viewIconPremium;
      View viewIconPremiumView = ViewBindings.findChildViewById(rootView, id);
      if (viewIconPremiumView == null) {
        break missingId;
      }
      ViewLabelUpgradeBinding viewIconPremium = ViewLabelUpgradeBinding.bind(viewIconPremiumView);

      id = R.id.viewLabelCategoryFirst;
      View viewLabelCategoryFirstView = ViewBindings.findChildViewById(rootView, id);
      if (viewLabelCategoryFirstView == null) {
        break missingId;
      }
      ViewLabelCategoryBinding viewLabelCategoryFirst = ViewLabelCategoryBinding.bind(viewLabelCategoryFirstView);

      id = R.id.viewLabelCategorySecond;
      View viewLabelCategorySecondView = ViewBindings.findChildViewById(rootView, id);
      if (viewLabelCategorySecondView == null) {
        break missingId;
      }
      ViewLabelCategoryBinding viewLabelCategorySecond = ViewLabelCategoryBinding.bind(viewLabelCategorySecondView);

      id = R.id.viewRecommendationsRow;
      View viewRecommendationsRowView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendationsRowView == null) {
        break missingId;
      }
      ItemTeaserRowBinding viewRecommendationsRow = ItemTeaserRowBinding.bind(viewRecommendationsRowView);

      // The FrameLayout cast runs only after all lookups succeed. A root of another type with
      // every child present therefore fails with ClassCastException rather than the missing-view
      // error.
      return new FragmentMovieDetailsBinding((FrameLayout) rootView, btnDownload, btnFollow,
          btnPlay, clContent, cvDownload, cvErrorFullscreen, flowPlayDownloadFollow,
          groupDownload, ivHeroBanner, ivMetaLogo, lavOfflineState, llLabelContainer,
          lpiMovieProgress, nsvContent, rvCast, srlMovieDetails, tvCastTitle, tvDescription,
          tvDetailInfo, tvDownloadProgress, tvMovieLength, tvProductionCountry,
          tvProductionCountryTitle, tvShowLess, tvTitle, vInitial, viewIconPremium,
          viewLabelCategoryFirst, viewLabelCategorySecond, viewRecommendationsRow);
    }
    // getResourceName gives the full package:type/entry name. For a missing tvTitle, the message
    // ends with the package name followed by :id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, not a dedicated type, so callers cannot
    // tell it apart from other null errors by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
