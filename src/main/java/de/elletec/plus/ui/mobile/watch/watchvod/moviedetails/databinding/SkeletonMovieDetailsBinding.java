/*
 * Binds the SkeletonView children of the movie details skeleton layout, two guidelines, and a
 * nested teaser section whose binding SkeletonBottomItemSectionBinding.bind builds. bind looks
 * children up in field order, stops at the first required one that is missing, and throws a
 * NullPointerException with its resource name. The two category label views are optional and stay
 * null when absent. The nested section is bound before the remaining views are searched, so a
 * failure inside it is reported first. The root must be a ConstraintLayout, since it is cast once
 * every lookup has succeeded.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.common.customview.SkeletonView;
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R;

/**
 * Thirteen required fields and two nullable ones; FragmentMovieDetailsBinding.bind builds this
 * binding for its vInitial view.
 */
public final class SkeletonMovieDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline that bind requires and checks before any other view.
   */
  @NonNull
  public final Guideline glContentEnd;

  @NonNull
  public final Guideline glContentStart;

  /**
   * Binding for the included teaser section, which holds its own required and optional skeleton
   * views.
   */
  @NonNull
  public final SkeletonBottomItemSectionBinding iTeaserRows;

  @NonNull
  public final SkeletonView vDescription1;

  @NonNull
  public final SkeletonView vDetailInfo;

  @NonNull
  public final SkeletonView vDownload;

  @NonNull
  public final SkeletonView vFavorite;

  @NonNull
  public final SkeletonView vHero;

  /**
   * Null when the layout lacks this id, because bind looks it up without a check; vLabelCategory2
   * behaves the same way.
   */
  @Nullable
  public final SkeletonView vLabelCategory1;

  @Nullable
  public final SkeletonView vLabelCategory2;

  @NonNull
  public final SkeletonView vLockLabel;

  @NonNull
  public final SkeletonView vMostRelevantEpisodeLength;

  @NonNull
  public final SkeletonView vMostRelevantEpisodeTitle;

  @NonNull
  public final SkeletonView vPlayPause;

  @NonNull
  public final SkeletonView vTitle;

  private SkeletonMovieDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glContentEnd, @NonNull Guideline glContentStart,
      @NonNull SkeletonBottomItemSectionBinding iTeaserRows,
      @NonNull SkeletonView vDescription1, @NonNull SkeletonView vDetailInfo,
      @NonNull SkeletonView vDownload, @NonNull SkeletonView vFavorite,
      @NonNull SkeletonView vHero, @Nullable SkeletonView vLabelCategory1,
      @Nullable SkeletonView vLabelCategory2, @NonNull SkeletonView vLockLabel,
      @NonNull SkeletonView vMostRelevantEpisodeLength,
      @NonNull SkeletonView vMostRelevantEpisodeTitle, @NonNull SkeletonView vPlayPause,
      @NonNull SkeletonView vTitle) {
    this.rootView = rootView;
    this.glContentEnd = glContentEnd;
    this.glContentStart = glContentStart;
    this.iTeaserRows = iTeaserRows;
    this.vDescription1 = vDescription1;
    this.vDetailInfo = vDetailInfo;
    this.vDownload = vDownload;
    this.vFavorite = vFavorite;
    this.vHero = vHero;
    this.vLabelCategory1 = vLabelCategory1;
    this.vLabelCategory2 = vLabelCategory2;
    this.vLockLabel = vLockLabel;
    this.vMostRelevantEpisodeLength = vMostRelevantEpisodeLength;
    this.vMostRelevantEpisodeTitle = vMostRelevantEpisodeTitle;
    this.vPlayPause = vPlayPause;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds a view that was inflated elsewhere, since this class has no inflate method.
   */
  @NonNull
  public static SkeletonMovieDetailsBinding bind(@NonNull View rootView) {
    // Optional views are looked up without a check; a missing required view leaves the block
    // with its id set.
    int id;
    missingId: {
      id = R.id.glContentEnd;
      Guideline glContentEnd = ViewBindings.findChildViewById(rootView, id);
      if (glContentEnd == null) {
        break missingId;
      }

      id = R.id.glContentStart;
      Guideline glContentStart = ViewBindings.findChildViewById(rootView, id);
      if (glContentStart == null) {
        break missingId;
      }

      // The included section's root is fetched as a plain View and checked for null before it is
      // wrapped.
      id = R.id.iTeaserRows;
      View iTeaserRowsView = ViewBindings.findChildViewById(rootView, id);
      if (iTeaserRowsView == null) {
        break missingId;
      }
      // This nested bind can throw for ids inside the section, such as vSectionTitle, before
      // vDescription1 and the later views here are searched.
      SkeletonBottomItemSectionBinding iTeaserRows = SkeletonBottomItemSectionBinding.bind(iTeaserRowsView);

      id = R.id.vDescription1;
      SkeletonView vDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (vDescription1 == null) {
        break missingId;
      }

      id = R.id.vDetailInfo;
      SkeletonView vDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (vDetailInfo == null) {
        break missingId;
      }

      id = R.id.vDownload;
      SkeletonView vDownload = ViewBindings.findChildViewById(rootView, id);
      if (vDownload == null) {
        break missingId;
      }

      id = R.id.vFavorite;
      SkeletonView vFavorite = ViewBindings.findChildViewById(rootView, id);
      if (vFavorite == null) {
        break missingId;
      }

      id = R.id.vHero;
      SkeletonView vHero = ViewBindings.findChildViewById(rootView, id);
      if (vHero == null) {
        break missingId;
      }

      // Optional lookups leave id untouched, so a missing category label never ends the block.
      SkeletonView vLabelCategory1 = ViewBindings.findChildViewById(rootView, R.id.vLabelCategory1);

      SkeletonView vLabelCategory2 = ViewBindings.findChildViewById(rootView, R.id.vLabelCategory2);

      id = R.id.vLockLabel;
      SkeletonView vLockLabel = ViewBindings.findChildViewById(rootView, id);
      if (vLockLabel == null) {
        break missingId;
      }

      id = R.id.vMostRelevantEpisodeLength;
      SkeletonView vMostRelevantEpisodeLength = ViewBindings.findChildViewById(rootView, id);
      if (vMostRelevantEpisodeLength == null) {
        break missingId;
      }

      id = R.id.vMostRelevantEpisodeTitle;
      SkeletonView vMostRelevantEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vMostRelevantEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.vPlayPause;
      SkeletonView vPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (vPlayPause == null) {
        break missingId;
      }

      id = R.id.vTitle;
      SkeletonView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a root that is not a ConstraintLayout but has every
      // required child fails with ClassCastException.
      return new SkeletonMovieDetailsBinding((ConstraintLayout) rootView, glContentEnd,
          glContentStart, iTeaserRows, vDescription1, vDetailInfo, vDownload, vFavorite, vHero,
          vLabelCategory1, vLabelCategory2, vLockLabel, vMostRelevantEpisodeLength,
          vMostRelevantEpisodeTitle, vPlayPause, vTitle);
    }
    // Example: if vHero is missing, id holds R.id.vHero and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
