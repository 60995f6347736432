/*
 * Binds the views of the audiobook details layout to typed fields, so callers reach each widget
 * without repeated lookups. inflate builds the layout from R.layout.fragment_audiobook_details and
 * hands the root to bind. bind searches the tree for each ID, wraps each included sub-layout in
 * its own binding object, and passes everything to the private constructor. Most views are
 * required, and bind stops with an exception naming the first absent ID. Five views are looked up
 * without a check and may be null. Every field is final, so the object reflects the tree as it was
 * at bind time.
 */
package de.elletec.plus.ui.mobile.audiobooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.audiobooks.R;
import de.elletec.plus.ui.mobile.audiobooks.details.AudioButtonView;
import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreenComposeView;
import de.elletec.plus.ui.mobile.common.customview.DownloadAnimation;
import de.elletec.plus.ui.mobile.common.customview.ErrorFullscreenView;
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserRowBinding;
import de.elletec.plus.ui.mobile.common.databinding.ViewDividerBinding;
import de.elletec.plus.ui.mobile.common.databinding.ViewLabelCreditBinding;
import de.elletec.plus.ui.mobile.common.databinding.ViewLabelUpgradeBinding;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot. All fields are set
 * once in the constructor. Because the constructor is private, instances come only from bind,
 * called directly or through inflate.
 */
public final class FragmentAudiobookDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view. The same object is also exposed as swipeRefreshLayout, because
   * bind passes the cast root for both constructor arguments.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Nullable because bind looks this view up without a null check. It holds null when the inflated
   * layout has no view with this ID, so callers must test it before use. The same holds for
   * clHeaderTop, cvDownload, lavOfflineState and tvDownloadProgress.
   */
  @Nullable
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnFavorite;

  @NonNull
  public final AudioButtonView btnPlayPause;

  @Nullable
  public final ConstraintLayout clHeaderTop;

  @NonNull
  public final CircularProgressIndicator cpiFavoriteProgress;

  @NonNull
  public final ComposeView cvDeezerInfoDialog;

  @NonNull
  public final ComposeView cvDeezerLogo;

  @Nullable
  public final ComposeView cvDownload;

  @NonNull
  public final ErrorScreenComposeView efvError;

  @NonNull
  public final ErrorFullscreenView efvGeoBlocked;

  @NonNull
  public final Flow fButtonsRow;

  @NonNull
  public final Flow fMetadata;

  @NonNull
  public final Guideline glContentEnd;

  @NonNull
  public final Guideline glContentStart;

  @NonNull
  public final ShapeableImageView ivBanner;

  @NonNull
  public final FrameLayout labelsContainer;

  @Nullable
  public final DownloadAnimation lavOfflineState;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvAuthors;

  @NonNull
  public final RecyclerView rvPodcastEpisodes;

  @NonNull
  public final RecyclerView rvSpeakers;

  /**
   * Public handle on the root itself rather than on a child found by ID, so it cannot be missing
   * once bind has succeeded.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialTextView tvAccountBalance;

  @NonNull
  public final MaterialTextView tvAudiobookSeriesLabel;

  @NonNull
  public final MaterialTextView tvAudiobookSeriesValue;

  @NonNull
  public final MaterialTextView tvAuthorNameBelowTitle;

  @NonNull
  public final MaterialTextView tvAuthorNameLabel;

  @NonNull
  public final MaterialTextView tvDescription;

  @Nullable
  public final MaterialTextView tvDownloadProgress;

  @NonNull
  public final MaterialTextView tvSeeMoreEpisodes;

  @NonNull
  public final MaterialTextView tvSpeakerNameLabel;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Wraps an included sub-layout. bind finds its container by ID and then builds this nested
   * binding from it, so the sub-layout's children are reached through this object's own fields.
   * The other binding-typed fields below follow the same pattern.
   */
  @NonNull
  public final SkeletonAudiobookDetailsBinding vSkeletons;

  @NonNull
  public final ViewLabelCreditBinding viewCreditLabel;

  @NonNull
  public final ViewDividerBinding viewDivider;

  /**
   * viewGenres and viewLanguages use the same binding class, so each is a separate instance over
   * its own container. The same is true of the three teaser rows and of the two text-value fields.
   */
  @NonNull
  public final ViewAudiobookMetadataListValueBinding viewGenres;

  @NonNull
  public final ViewLabelUpgradeBinding viewLabelUpgrade;

  @NonNull
  public final ViewAudiobookMetadataListValueBinding viewLanguages;

  @NonNull
  public final ItemTeaserRowBinding viewRecommendation;

  @NonNull
  public final ItemTeaserRowBinding viewRecommendationByType;

  @NonNull
  public final ItemTeaserRowBinding viewRecommendationsByGenre;

  @NonNull
  public final ViewAudiobookMetadataTextValueBinding viewReleaseDate;

  @NonNull
  public final ViewAudiobookMetadataTextValueBinding viewTotalPlayingTime;

  /**
   * Only stores references. All lookups and null checks happen in bind, which must pass a non-null
   * value for every parameter marked NonNull.
   */
  private FragmentAudiobookDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @Nullable MaterialButton btnDownload, @NonNull MaterialButton btnFavorite,
      @NonNull AudioButtonView btnPlayPause, @Nullable ConstraintLayout clHeaderTop,
      @NonNull CircularProgressIndicator cpiFavoriteProgress,
      @NonNull ComposeView cvDeezerInfoDialog, @NonNull ComposeView cvDeezerLogo,
      @Nullable ComposeView cvDownload, @NonNull ErrorScreenComposeView efvError,
      @NonNull ErrorFullscreenView efvGeoBlocked, @NonNull Flow fButtonsRow,
      @NonNull Flow fMetadata, @NonNull Guideline glContentEnd,
      @NonNull Guideline glContentStart, @NonNull ShapeableImageView ivBanner,
      @NonNull FrameLayout labelsContainer, @Nullable DownloadAnimation lavOfflineState,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvAuthors,
      @NonNull RecyclerView rvPodcastEpisodes, @NonNull RecyclerView rvSpeakers,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialTextView tvAccountBalance,
      @NonNull MaterialTextView tvAudiobookSeriesLabel,
      @NonNull MaterialTextView tvAudiobookSeriesValue,
      @NonNull MaterialTextView tvAuthorNameBelowTitle,
      @NonNull MaterialTextView tvAuthorNameLabel, @NonNull MaterialTextView tvDescription,
      @Nullable MaterialTextView tvDownloadProgress, @NonNull MaterialTextView tvSeeMoreEpisodes,
      @NonNull MaterialTextView tvSpeakerNameLabel, @NonNull MaterialTextView tvTitle,
      @NonNull SkeletonAudiobookDetailsBinding vSkeletons,
      @NonNull ViewLabelCreditBinding viewCreditLabel, @NonNull ViewDividerBinding viewDivider,
      @NonNull ViewAudiobookMetadataListValueBinding viewGenres,
      @NonNull ViewLabelUpgradeBinding viewLabelUpgrade,
      @NonNull ViewAudiobookMetadataListValueBinding viewLanguages,
      @NonNull ItemTeaserRowBinding viewRecommendation,
      @NonNull ItemTeaserRowBinding viewRecommendationByType,
      @NonNull ItemTeaserRowBinding viewRecommendationsByGenre,
      @NonNull ViewAudiobookMetadataTextValueBinding viewReleaseDate,
      @NonNull ViewAudiobookMetadataTextValueBinding viewTotalPlayingTime) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnFavorite = btnFavorite;
    this.btnPlayPause = btnPlayPause;
    this.clHeaderTop = clHeaderTop;
    this.cpiFavoriteProgress = cpiFavoriteProgress;
    this.cvDeezerInfoDialog = cvDeezerInfoDialog;
    this.cvDeezerLogo = cvDeezerLogo;
    this.cvDownload = cvDownload;
    this.efvError = efvError;
    this.efvGeoBlocked = efvGeoBlocked;
    this.fButtonsRow = fButtonsRow;
    this.fMetadata = fMetadata;
    this.glContentEnd = glContentEnd;
    this.glContentStart = glContentStart;
    this.ivBanner = ivBanner;
    this.labelsContainer = labelsContainer;
    this.lavOfflineState = lavOfflineState;
    this.nsvContent = nsvContent;
    this.rvAuthors = rvAuthors;
    this.rvPodcastEpisodes = rvPodcastEpisodes;
    this.rvSpeakers = rvSpeakers;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAudiobookSeriesLabel = tvAudiobookSeriesLabel;
    this.tvAudiobookSeriesValue = tvAudiobookSeriesValue;
    this.tvAuthorNameBelowTitle = tvAuthorNameBelowTitle;
    this.tvAuthorNameLabel = tvAuthorNameLabel;
    this.tvDescription = tvDescription;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvSeeMoreEpisodes = tvSeeMoreEpisodes;
    this.tvSpeakerNameLabel = tvSpeakerNameLabel;
    this.tvTitle = tvTitle;
    this.vSkeletons = vSkeletons;
    this.viewCreditLabel = viewCreditLabel;
    this.viewDivider = viewDivider;
    this.viewGenres = viewGenres;
    this.viewLabelUpgrade = viewLabelUpgrade;
    this.viewLanguages = viewLanguages;
    this.viewRecommendation = viewRecommendation;
    this.viewRecommendationByType = viewRecommendationByType;
    this.viewRecommendationsByGenre = viewRecommendationsByGenre;
    this.viewReleaseDate = viewReleaseDate;
    this.viewTotalPlayingTime = viewTotalPlayingTime;
  }

  /**
   * Returns the same object bind received and cast, which is also the swipeRefreshLayout field.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Walks the IDs in declaration order, fetching each required view and breaking out of the
   * missingId block at the first null. Reaching the return means every required view was found.
   * Optional views are fetched too but never break out. If rootView is not a SwipeRefreshLayout,
   * the cast throws ClassCastException instead of the missing-view error. Example: if tvTitle is
   * absent but every earlier required view exists, id holds R.id.tvTitle when the break happens,
   * so the message names that resource.
   */
  @NonNull
  public static FragmentAudiobookDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID of the required view being looked up, so after a break it names the one that
    // was missing. Optional lookups pass their ID directly and never change it.
    int id;
    // Labeled block. Every break lands after its closing brace, at the code that builds the error
    // message, while success returns from inside the block.
    missingId: {
      // Optional in some layout variants, so no null check.
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, R.id.btnDownload);

      // Required view: id is set before the lookup so that a null result reports this ID.
      id = R.id.btnFavorite;
      MaterialButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      // A break here skips every remaining lookup, so only the first absent required view is
      // reported, even when several are missing.
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      AudioButtonView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      // Optional like btnDownload, so clHeaderTop may be null and the constructor accepts that.
      ConstraintLayout clHeaderTop = ViewBindings.findChildViewById(rootView, R.id.clHeaderTop);

      id = R.id.cpiFavoriteProgress;
      CircularProgressIndicator cpiFavoriteProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpiFavoriteProgress == null) {
        break missingId;
      }

      id = R.id.cvDeezerInfoDialog;
      ComposeView cvDeezerInfoDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvDeezerInfoDialog == null) {
        break missingId;
      }

      id = R.id.cvDeezerLogo;
      ComposeView cvDeezerLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvDeezerLogo == null) {
        break missingId;
      }

      ComposeView cvDownload = ViewBindings.findChildViewById(rootView, R.id.cvDownload);

      id = R.id.efvError;
      ErrorScreenComposeView efvError = ViewBindings.findChildViewById(rootView, id);
      if (efvError == null) {
        break missingId;
      }

      id = R.id.efvGeoBlocked;
      ErrorFullscreenView efvGeoBlocked = ViewBindings.findChildViewById(rootView, id);
      if (efvGeoBlocked == null) {
        break missingId;
      }

      id = R.id.fButtonsRow;
      Flow fButtonsRow = ViewBindings.findChildViewById(rootView, id);
      if (fButtonsRow == null) {
        break missingId;
      }

      id = R.id.fMetadata;
      Flow fMetadata = ViewBindings.findChildViewById(rootView, id);
      if (fMetadata == null) {
        break missingId;
      }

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

      id = R.id.ivBanner;
      ShapeableImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.labelsContainer;
      FrameLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      DownloadAnimation lavOfflineState = ViewBindings.findChildViewById(rootView, R.id.lavOfflineState);

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rvAuthors;
      RecyclerView rvAuthors = ViewBindings.findChildViewById(rootView, id);
      if (rvAuthors == null) {
        break missingId;
      }

      id = R.id.rvPodcastEpisodes;
      RecyclerView rvPodcastEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvPodcastEpisodes == null) {
        break missingId;
      }

      id = R.id.rvSpeakers;
      RecyclerView rvSpeakers = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeakers == null) {
        break missingId;
      }

      // The root fills this field directly instead of through a lookup, since findChildViewById
      // searches the root's children rather than the root itself. The cast throws
      // ClassCastException if the layout's root has another type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvAccountBalance;
      MaterialTextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvAudiobookSeriesLabel;
      MaterialTextView tvAudiobookSeriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAudiobookSeriesLabel == null) {
        break missingId;
      }

      id = R.id.tvAudiobookSeriesValue;
      MaterialTextView tvAudiobookSeriesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAudiobookSeriesValue == null) {
        break missingId;
      }

      id = R.id.tvAuthorNameBelowTitle;
      MaterialTextView tvAuthorNameBelowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorNameBelowTitle == null) {
        break missingId;
      }

      id = R.id.tvAuthorNameLabel;
      MaterialTextView tvAuthorNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorNameLabel == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Optional view with no id assignment, so a null here never affects the error message.
      MaterialTextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, R.id.tvDownloadProgress);

      id = R.id.tvSeeMoreEpisodes;
      MaterialTextView tvSeeMoreEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreEpisodes == null) {
        break missingId;
      }

      id = R.id.tvSpeakerNameLabel;
      MaterialTextView tvSpeakerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerNameLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Included layout: the container must exist before its nested binding can be built, so the
      // null check comes first.
      id = R.id.vSkeletons;
      View vSkeletons = ViewBindings.findChildViewById(rootView, id);
      if (vSkeletons == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged. In that
      // case no outer binding is built.
      SkeletonAudiobookDetailsBinding vSkeletonsBinding = SkeletonAudiobookDetailsBinding.bind(vSkeletons);

      id = R.id.viewCreditLabel;
      View viewCreditLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewCreditLabel == null) {
        break missingId;
      }
      ViewLabelCreditBinding viewCreditLabelBinding = ViewLabelCreditBinding.bind(viewCreditLabel);

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }
      ViewDividerBinding viewDividerBinding = ViewDividerBinding.bind(viewDivider);

      id = R.id.viewGenres;
      View viewGenres = ViewBindings.findChildViewById(rootView, id);
      if (viewGenres == null) {
        break missingId;
      }
      ViewAudiobookMetadataListValueBinding viewGenresBinding = ViewAudiobookMetadataListValueBinding.bind(viewGenres);

      id = R.id.viewLabelUpgrade;
      View viewLabelUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (viewLabelUpgrade == null) {
        break missingId;
      }
      ViewLabelUpgradeBinding viewLabelUpgradeBinding = ViewLabelUpgradeBinding.bind(viewLabelUpgrade);

      id = R.id.viewLanguages;
      View viewLanguages = ViewBindings.findChildViewById(rootView, id);
      if (viewLanguages == null) {
        break missingId;
      }
      ViewAudiobookMetadataListValueBinding viewLanguagesBinding = ViewAudiobookMetadataListValueBinding.bind(viewLanguages);

      id = R.id.viewRecommendation;
      View viewRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendation == null) {
        break missingId;
      }
      ItemTeaserRowBinding viewRecommendationBinding = ItemTeaserRowBinding.bind(viewRecommendation);

      id = R.id.viewRecommendationByType;
      View viewRecommendationByType = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendationByType == null) {
        break missingId;
      }
      ItemTeaserRowBinding viewRecommendationByTypeBinding = ItemTeaserRowBinding.bind(viewRecommendationByType);

      id = R.id.viewRecommendationsByGenre;
      View viewRecommendationsByGenre = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendationsByGenre == null) {
        break missingId;
      }
      ItemTeaserRowBinding viewRecommendationsByGenreBinding = ItemTeaserRowBinding.bind(viewRecommendationsByGenre);

      id = R.id.viewReleaseDate;
      View viewReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (viewReleaseDate == null) {
        break missingId;
      }
      ViewAudiobookMetadataTextValueBinding viewReleaseDateBinding = ViewAudiobookMetadataTextValueBinding.bind(viewReleaseDate);

      id = R.id.viewTotalPlayingTime;
      View viewTotalPlayingTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalPlayingTime == null) {
        break missingId;
      }
      ViewAudiobookMetadataTextValueBinding viewTotalPlayingTimeBinding = ViewAudiobookMetadataTextValueBinding.bind(viewTotalPlayingTime);

      // All required lookups have succeeded here. swipeRefreshLayout is passed twice, once as the
      // root and once as the public field, and the five optional views may be null.
      return new FragmentAudiobookDetailsBinding(swipeRefreshLayout, btnDownload, btnFavorite,
          btnPlayPause, clHeaderTop, cpiFavoriteProgress, cvDeezerInfoDialog, cvDeezerLogo,
          cvDownload, efvError, efvGeoBlocked, fButtonsRow, fMetadata, glContentEnd,
          glContentStart, ivBanner, labelsContainer, lavOfflineState, nsvContent, rvAuthors,
          rvPodcastEpisodes, rvSpeakers, swipeRefreshLayout, tvAccountBalance,
          tvAudiobookSeriesLabel, tvAudiobookSeriesValue, tvAuthorNameBelowTitle,
          tvAuthorNameLabel, tvDescription, tvDownloadProgress, tvSeeMoreEpisodes,
          tvSpeakerNameLabel, tvTitle, vSkeletonsBinding, viewCreditLabelBinding,
          viewDividerBinding, viewGenresBinding, viewLabelUpgradeBinding, viewLanguagesBinding,
          viewRecommendationBinding, viewRecommendationByTypeBinding,
          viewRecommendationsByGenreBinding, viewReleaseDateBinding, viewTotalPlayingTimeBinding);
    }
    // Reached only through a break. id names the first required view that was null, and
    // getResourceName turns it into the full resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, so a layout edit that drops or renames a required ID fails at
    // bind time instead of at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentAudiobookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null, or
   * addView throws.
   */
  @NonNull
  public static FragmentAudiobookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches separately. It still passes parent so the
    // inflater can build layout params for the root from it.
    View root = inflater.inflate(R.layout.fragment_audiobook_details, parent, false);
    // Attaching after inflation adds the root as the last child of parent, keeping the layout
    // params created during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the new root whether or not it was attached. A missing required view throws here,
    // possibly after the root has already been added to parent.
    return bind(root);
  }
}
