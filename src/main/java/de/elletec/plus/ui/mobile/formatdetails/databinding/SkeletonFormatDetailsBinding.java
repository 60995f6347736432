/*
 * Binds the skeleton_format_details layout: a ConstraintLayout of SkeletonView placeholders for
 * the format details screen, two guidelines and two included episode rows. bind splits the
 * children into required ones, whose absence aborts with the missing id's resource name, and
 * optional ones, which are stored as null when absent. The @Nullable fields are exactly the
 * optional group, so callers must null-check them, while the @NonNull fields are always present.
 * Included rows are bound through ItemFormatEpisodeSkeletonBinding.bind, so a row that exists but
 * lacks one of its own children fails there.
 */
package de.elletec.plus.ui.mobile.formatdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.common.customview.SkeletonView;
import de.elletec.plus.ui.mobile.formatdetails.R;

public final class SkeletonFormatDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both guidelines are required even though they draw nothing; bind fails if either is absent.
   */
  @NonNull
  public final Guideline glContentEnd;

  @NonNull
  public final Guideline glContentStart;

  /**
   * Null when the layout has no view with id iEpisode1; when non-null, the whole included row has
   * already been bound and checked.
   */
  @Nullable
  public final ItemFormatEpisodeSkeletonBinding iEpisode1;

  @Nullable
  public final ItemFormatEpisodeSkeletonBinding iEpisode2;

  /**
   * Optional: holds the lookup result as found, so null when the layout omits this view.
   */
  @Nullable
  public final SkeletonView vDescription;

  @Nullable
  public final SkeletonView vDescription1;

  /**
   * Required: bind aborts before construction if this view is absent, so it is never null here.
   */
  @NonNull
  public final SkeletonView vDetailInfo;

  @NonNull
  public final SkeletonView vDownload;

  @Nullable
  public final SkeletonView vEpisodesCount;

  @Nullable
  public final SkeletonView vEpisodesDropdown;

  @Nullable
  public final SkeletonView vEpisodesUnderline;

  @NonNull
  public final SkeletonView vFavorite;

  @NonNull
  public final SkeletonView vHero;

  @Nullable
  public final SkeletonView vLabelCategory1;

  @Nullable
  public final SkeletonView vLabelCategory2;

  @NonNull
  public final SkeletonView vLockLabel;

  @NonNull
  public final SkeletonView vMostRelevantEpisodeLength;

  /**
   * Optional, unlike the neighbouring length and title placeholders, which are required.
   */
  @Nullable
  public final SkeletonView vMostRelevantEpisodeProgress;

  @NonNull
  public final SkeletonView vMostRelevantEpisodeTitle;

  @NonNull
  public final SkeletonView vPlayPause;

  @NonNull
  public final SkeletonView vTitle;

  private SkeletonFormatDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glContentEnd, @NonNull Guideline glContentStart,
      @Nullable ItemFormatEpisodeSkeletonBinding iEpisode1,
      @Nullable ItemFormatEpisodeSkeletonBinding iEpisode2, @Nullable SkeletonView vDescription,
      @Nullable SkeletonView vDescription1, @NonNull SkeletonView vDetailInfo,
      @NonNull SkeletonView vDownload, @Nullable SkeletonView vEpisodesCount,
      @Nullable SkeletonView vEpisodesDropdown, @Nullable SkeletonView vEpisodesUnderline,
      @NonNull SkeletonView vFavorite, @NonNull SkeletonView vHero,
      @Nullable SkeletonView vLabelCategory1, @Nullable SkeletonView vLabelCategory2,
      @NonNull SkeletonView vLockLabel, @NonNull SkeletonView vMostRelevantEpisodeLength,
      @Nullable SkeletonView vMostRelevantEpisodeProgress,
      @NonNull SkeletonView vMostRelevantEpisodeTitle, @NonNull SkeletonView vPlayPause,
      @NonNull SkeletonView vTitle) {
    this.rootView = rootView;
    this.glContentEnd = glContentEnd;
    this.glContentStart = glContentStart;
    this.iEpisode1 = iEpisode1;
    this.iEpisode2 = iEpisode2;
    this.vDescription = vDescription;
    this.vDescription1 = vDescription1;
    this.vDetailInfo = vDetailInfo;
    this.vDownload = vDownload;
    this.vEpisodesCount = vEpisodesCount;
    this.vEpisodesDropdown = vEpisodesDropdown;
    this.vEpisodesUnderline = vEpisodesUnderline;
    this.vFavorite = vFavorite;
    this.vHero = vHero;
    this.vLabelCategory1 = vLabelCategory1;
    this.vLabelCategory2 = vLabelCategory2;
    this.vLockLabel = vLockLabel;
    this.vMostRelevantEpisodeLength = vMostRelevantEpisodeLength;
    this.vMostRelevantEpisodeProgress = vMostRelevantEpisodeProgress;
    this.vMostRelevantEpisodeTitle = vMostRelevantEpisodeTitle;
    this.vPlayPause = vPlayPause;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonFormatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.skeleton_format_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonFormatDetailsBinding bind(@NonNull View rootView) {
    // Required views leave the block with their id when missing; optional ones may stay null.
    int id;
    // id is set before every lookup, required or optional, but only required lookups break, so
    // after a break id names the required view just searched and an optional id never appears in
    // the message.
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

      // An included row is optional as a whole, but when present it is bound fully, and
      // ItemFormatEpisodeSkeletonBinding.bind throws its own NullPointerException naming the
      // missing child before this method continues.
      id = R.id.iEpisode1;
      View iEpisode1 = ViewBindings.findChildViewById(rootView, id);
      ItemFormatEpisodeSkeletonBinding iEpisode1Binding;
      if (iEpisode1 != null) {
        iEpisode1Binding = ItemFormatEpisodeSkeletonBinding.bind(iEpisode1);
      }
      else {
        iEpisode1Binding = null;
      }

      id = R.id.iEpisode2;
      View iEpisode2 = ViewBindings.findChildViewById(rootView, id);
      ItemFormatEpisodeSkeletonBinding iEpisode2Binding;
      if (iEpisode2 != null) {
        iEpisode2Binding = ItemFormatEpisodeSkeletonBinding.bind(iEpisode2);
      }
      else {
        iEpisode2Binding = null;
      }

      // No null check: both description placeholders may be absent and are passed on as null.
      id = R.id.vDescription;
      SkeletonView vDescription = ViewBindings.findChildViewById(rootView, id);

      id = R.id.vDescription1;
      SkeletonView vDescription1 = ViewBindings.findChildViewById(rootView, id);

      // Required lookups resume here; when several are missing, the first in this sequence is the
      // one reported, e.g. missing both vDownload and vTitle reports vDownload.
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

      // The three episode-list placeholders are all optional and may each be null independently.
      id = R.id.vEpisodesCount;
      SkeletonView vEpisodesCount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.vEpisodesDropdown;
      SkeletonView vEpisodesDropdown = ViewBindings.findChildViewById(rootView, id);

      id = R.id.vEpisodesUnderline;
      SkeletonView vEpisodesUnderline = ViewBindings.findChildViewById(rootView, id);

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

      // Both category labels are optional and are passed on even when null.
      id = R.id.vLabelCategory1;
      SkeletonView vLabelCategory1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.vLabelCategory2;
      SkeletonView vLabelCategory2 = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.vMostRelevantEpisodeProgress;
      SkeletonView vMostRelevantEpisodeProgress = ViewBindings.findChildViewById(rootView, id);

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

      // Reached only after all eleven required lookups succeeded; the ten optional values go in as
      // found, and the cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SkeletonFormatDetailsBinding((ConstraintLayout) rootView, glContentEnd,
          glContentStart, iEpisode1Binding, iEpisode2Binding, vDescription, vDescription1,
          vDetailInfo, vDownload, vEpisodesCount, vEpisodesDropdown, vEpisodesUnderline, vFavorite,
          vHero, vLabelCategory1, vLabelCategory2, vLockLabel, vMostRelevantEpisodeLength,
          vMostRelevantEpisodeProgress, vMostRelevantEpisodeTitle, vPlayPause, vTitle);
    }
    // Builds the message from the resource name of the required id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
