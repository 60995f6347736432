/*
 * Builds PodcastEpisodeDetailsViewModel instances from four caller values (podcastId, imageSize,
 * episodeId and heroImageSize) plus 28 dependencies held as Dagger providers. The constructor
 * stores the providers only. createViewModel resolves each one with get() and passes the results,
 * with the caller values, to the static newInstance, which calls the view model constructor in one
 * positional call. PodcastEpisodeDetailsViewModelAssistedFactory_Impl reaches createViewModel
 * after reordering its arguments so that podcastId comes first. Apart from the final provider
 * fields the factory holds no state, so one instance serves any number of view models.
 */
package de.elletec.plus.ui.mobile.podcasts.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.entities.imagesize.ImageSizePx;
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressUseCase;
import de.elletec.plus.functionality.podcast.GetPodcastDetailsUseCase;
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeProgressUseCaseImpl;
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeRrnUseCase;
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeWithAccessUseCase;
import de.elletec.plus.functionality.podcast.GetPodcastRrnUseCase;
import de.elletec.plus.functionality.podcast.PlayPausePodcastEpisodeUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.BasePlayPodcastEpisodeUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationForContentUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationForGenreUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationMultipurposeUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.HasPodcastPremiumAccessUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.IsMultiPurposeRecommendationsRowEnabledUseCase;
import de.elletec.plus.functionality.podcast.download.CancelDownloadPodcastEpisodeUseCase;
import de.elletec.plus.functionality.podcast.download.DeleteDownloadPodcastEpisodeUseCase;
import de.elletec.plus.functionality.podcast.download.DownloadPodcastEpisodeUseCase;
import de.elletec.plus.functionality.podcast.download.GetDownloadFeatureToggleUseCase;
import de.elletec.plus.functionality.podcast.download.GetPodcastEpisodeDownloadProgressUseCase;
import de.elletec.plus.functionality.shared.core.feature.favorite.GetFavoriteToggleForPodcastEpisodeUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetLatestPodcastEpisodeIdUseCase;
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetPodcastEpisodeDownloadAllowedUseCase;
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetPodcastEpisodePremiumLabelStateUseCase;
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler;

/**
 * Both metadata annotations are given without values, so no scope and no qualifier is recorded for
 * this factory or its dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastEpisodeDetailsViewModel_Factory {
  /**
   * This provider is stored first, yet together with trackAnalyticsEventUseCaseProvider it is
   * resolved last. The two are the final parameters of newInstance and of the view model
   * constructor, in that order.
   */
  private final Provider<PlayPausePodcastEpisodeUseCase> playPausePodcastEpisodeUseCaseProvider;

  /**
   * This is the second of the two fields whose position differs from newInstance, where it is the
   * very last parameter.
   */
  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  /**
   * From here down to loggerProvider, the field order matches the dependency parameters of
   * newInstance, which begin with this error handler right after the four caller values. A new
   * dependency needs a matching position in the constructor, newInstance, its constructor call and
   * createViewModel.
   */
  private final Provider<FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider;

  /**
   * The download-allowed check and the download, cancel and delete use cases that follow are the
   * same four that PodcastDetailsViewModel_Factory takes.
   */
  private final Provider<GetPodcastEpisodeDownloadAllowedUseCase> getPodcastEpisodeDownloadAllowedUseCaseProvider;

  private final Provider<DownloadPodcastEpisodeUseCase> downloadPodcastEpisodeUseCaseProvider;

  private final Provider<CancelDownloadPodcastEpisodeUseCase> cancelDownloadPodcastEpisodeUseCaseProvider;

  private final Provider<DeleteDownloadPodcastEpisodeUseCase> deleteDownloadPodcastEpisodeUseCaseProvider;

  private final Provider<BasePlayPodcastEpisodeUseCase> basePlayPodcastEpisodeUseCaseProvider;

  /**
   * Connectivity state is also a dependency of PodcastsDiscoverViewModel_Factory, which holds it
   * through its own provider.
   */
  private final Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider;

  /**
   * Unlike the podcast details factory, this one takes a separate GetDownloadFeatureToggleUseCase
   * next to the general GetFeatureToggleUseCase.
   */
  private final Provider<GetDownloadFeatureToggleUseCase> getDownloadFeatureToggleUseCaseProvider;

  private final Provider<GetFavoriteToggleForPodcastEpisodeUseCase> getFavoriteToggleForPodcastEpisodeUseCaseProvider;

  private final Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider;

  /**
   * GetLatestPodcastEpisodeIdUseCase comes from the shared ui.common podcast use case package,
   * like the download-allowed check and the premium-label state below.
   */
  private final Provider<GetLatestPodcastEpisodeIdUseCase> getLatestPodcastEpisodeIdUseCaseProvider;

  /**
   * GetMediaProgressUseCase, from the player's media progress package, is held here alongside
   * GetPodcastEpisodeProgressUseCaseImpl. The podcast details factory instead pairs the latter
   * with GetMediaPlayerProgressUseCase, a different type.
   */
  private final Provider<GetMediaProgressUseCase> getMediaProgressUseCaseProvider;

  private final Provider<GetPodcastDetailsUseCase> getPodcastDetailsUseCaseProvider;

  private final Provider<GetPodcastEpisodeDownloadProgressUseCase> getPodcastEpisodeDownloadProgressUseCaseProvider;

  private final Provider<GetPodcastEpisodePremiumLabelStateUseCase> getPodcastEpisodePremiumLabelStateUseCaseProvider;

  /**
   * This is a concrete Impl type shared with the other two factories, and the field name drops the
   * suffix.
   */
  private final Provider<GetPodcastEpisodeProgressUseCaseImpl> getPodcastEpisodeProgressUseCaseProvider;

  /**
   * Both an episode-level and a podcast-level Rrn use case are taken here, while the podcast
   * details factory takes only the podcast-level one.
   */
  private final Provider<GetPodcastEpisodeRrnUseCase> getPodcastEpisodeRrnUseCaseProvider;

  private final Provider<GetPodcastEpisodeWithAccessUseCase> getPodcastEpisodeWithAccessUseCaseProvider;

  /**
   * The three recommendation use cases and the multipurpose row toggle below match the group taken
   * by PodcastDetailsViewModel_Factory.
   */
  private final Provider<GetPodcastRecommendationForContentUseCase> getPodcastRecommendationForContentUseCaseProvider;

  private final Provider<GetPodcastRecommendationForGenreUseCase> getPodcastRecommendationForGenreUseCaseProvider;

  private final Provider<GetPodcastRecommendationMultipurposeUseCase> getPodcastRecommendationMultipurposeUseCaseProvider;

  private final Provider<GetPodcastRrnUseCase> getPodcastRrnUseCaseProvider;

  /**
   * The premium-access check sits beside GetPodcastEpisodePremiumLabelStateUseCase here, while the
   * podcast details factory takes the check alone.
   */
  private final Provider<HasPodcastPremiumAccessUseCase> hasPodcastPremiumAccessUseCaseProvider;

  private final Provider<IsMultiPurposeRecommendationsRowEnabledUseCase> isMultiPurposeRecommendationsRowEnabledUseCaseProvider;

  /**
   * IsUserLoggedInUseCase is also taken by PodcastsDiscoverViewModel_Factory but not by the
   * podcast details factory.
   */
  private final Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider;

  /**
   * This is the last field of the ordered run. In newInstance it is followed only by the
   * play-pause and analytics use cases.
   */
  private final Provider<Logger> loggerProvider;

  /**
   * Stores the 28 providers without resolving any of them, so a provider that fails does so only
   * when createViewModel runs.
   */
  public PodcastEpisodeDetailsViewModel_Factory(
      Provider<PlayPausePodcastEpisodeUseCase> playPausePodcastEpisodeUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider,
      Provider<GetPodcastEpisodeDownloadAllowedUseCase> getPodcastEpisodeDownloadAllowedUseCaseProvider,
      Provider<DownloadPodcastEpisodeUseCase> downloadPodcastEpisodeUseCaseProvider,
      Provider<CancelDownloadPodcastEpisodeUseCase> cancelDownloadPodcastEpisodeUseCaseProvider,
      Provider<DeleteDownloadPodcastEpisodeUseCase> deleteDownloadPodcastEpisodeUseCaseProvider,
      Provider<BasePlayPodcastEpisodeUseCase> basePlayPodcastEpisodeUseCaseProvider,
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider,
      Provider<GetDownloadFeatureToggleUseCase> getDownloadFeatureToggleUseCaseProvider,
      Provider<GetFavoriteToggleForPodcastEpisodeUseCase> getFavoriteToggleForPodcastEpisodeUseCaseProvider,
      Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider,
      Provider<GetLatestPodcastEpisodeIdUseCase> getLatestPodcastEpisodeIdUseCaseProvider,
      Provider<GetMediaProgressUseCase> getMediaProgressUseCaseProvider,
      Provider<GetPodcastDetailsUseCase> getPodcastDetailsUseCaseProvider,
      Provider<GetPodcastEpisodeDownloadProgressUseCase> getPodcastEpisodeDownloadProgressUseCaseProvider,
      Provider<GetPodcastEpisodePremiumLabelStateUseCase> getPodcastEpisodePremiumLabelStateUseCaseProvider,
      Provider<GetPodcastEpisodeProgressUseCaseImpl> getPodcastEpisodeProgressUseCaseProvider,
      Provider<GetPodcastEpisodeRrnUseCase> getPodcastEpisodeRrnUseCaseProvider,
      Provider<GetPodcastEpisodeWithAccessUseCase> getPodcastEpisodeWithAccessUseCaseProvider,
      Provider<GetPodcastRecommendationForContentUseCase> getPodcastRecommendationForContentUseCaseProvider,
      Provider<GetPodcastRecommendationForGenreUseCase> getPodcastRecommendationForGenreUseCaseProvider,
      Provider<GetPodcastRecommendationMultipurposeUseCase> getPodcastRecommendationMultipurposeUseCaseProvider,
      Provider<GetPodcastRrnUseCase> getPodcastRrnUseCaseProvider,
      Provider<HasPodcastPremiumAccessUseCase> hasPodcastPremiumAccessUseCaseProvider,
      Provider<IsMultiPurposeRecommendationsRowEnabledUseCase> isMultiPurposeRecommendationsRowEnabledUseCaseProvider,
      Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider,
      Provider<Logger> loggerProvider) {
    // There are no null checks. A null provider is kept and throws a NullPointerException at its
    // get() in createViewModel.
    this.playPausePodcastEpisodeUseCaseProvider = playPausePodcastEpisodeUseCaseProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.fullScreenContentErrorHandlerProvider = fullScreenContentErrorHandlerProvider;
    this.getPodcastEpisodeDownloadAllowedUseCaseProvider = getPodcastEpisodeDownloadAllowedUseCaseProvider;
    this.downloadPodcastEpisodeUseCaseProvider = downloadPodcastEpisodeUseCaseProvider;
    this.cancelDownloadPodcastEpisodeUseCaseProvider = cancelDownloadPodcastEpisodeUseCaseProvider;
    this.deleteDownloadPodcastEpisodeUseCaseProvider = deleteDownloadPodcastEpisodeUseCaseProvider;
    this.basePlayPodcastEpisodeUseCaseProvider = basePlayPodcastEpisodeUseCaseProvider;
    this.getConnectivityStateUseCaseProvider = getConnectivityStateUseCaseProvider;
    this.getDownloadFeatureToggleUseCaseProvider = getDownloadFeatureToggleUseCaseProvider;
    this.getFavoriteToggleForPodcastEpisodeUseCaseProvider = getFavoriteToggleForPodcastEpisodeUseCaseProvider;
    this.getFeatureToggleUseCaseProvider = getFeatureToggleUseCaseProvider;
    this.getLatestPodcastEpisodeIdUseCaseProvider = getLatestPodcastEpisodeIdUseCaseProvider;
    this.getMediaProgressUseCaseProvider = getMediaProgressUseCaseProvider;
    this.getPodcastDetailsUseCaseProvider = getPodcastDetailsUseCaseProvider;
    this.getPodcastEpisodeDownloadProgressUseCaseProvider = getPodcastEpisodeDownloadProgressUseCaseProvider;
    this.getPodcastEpisodePremiumLabelStateUseCaseProvider = getPodcastEpisodePremiumLabelStateUseCaseProvider;
    this.getPodcastEpisodeProgressUseCaseProvider = getPodcastEpisodeProgressUseCaseProvider;
    this.getPodcastEpisodeRrnUseCaseProvider = getPodcastEpisodeRrnUseCaseProvider;
    this.getPodcastEpisodeWithAccessUseCaseProvider = getPodcastEpisodeWithAccessUseCaseProvider;
    this.getPodcastRecommendationForContentUseCaseProvider = getPodcastRecommendationForContentUseCaseProvider;
    this.getPodcastRecommendationForGenreUseCaseProvider = getPodcastRecommendationForGenreUseCaseProvider;
    this.getPodcastRecommendationMultipurposeUseCaseProvider = getPodcastRecommendationMultipurposeUseCaseProvider;
    this.getPodcastRrnUseCaseProvider = getPodcastRrnUseCaseProvider;
    this.hasPodcastPremiumAccessUseCaseProvider = hasPodcastPremiumAccessUseCaseProvider;
    this.isMultiPurposeRecommendationsRowEnabledUseCaseProvider = isMultiPurposeRecommendationsRowEnabledUseCaseProvider;
    this.isUserLoggedInUseCaseProvider = isUserLoggedInUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Static and free of providers. It takes four caller values, then 28 dependencies running from
   * the error handler to the analytics use case. Two Strings and two ImageSizePx values travel by
   * position only, so swapping podcastId with episodeId, or imageSize with heroImageSize, would
   * still compile. The order here must match the PodcastEpisodeDetailsViewModel constructor
   * exactly.
   */
  public static PodcastEpisodeDetailsViewModel newInstance(String podcastId, ImageSizePx imageSize,
      String episodeId, ImageSizePx heroImageSize,
      FullScreenContentErrorHandler fullScreenContentErrorHandler,
      GetPodcastEpisodeDownloadAllowedUseCase getPodcastEpisodeDownloadAllowedUseCase,
      DownloadPodcastEpisodeUseCase downloadPodcastEpisodeUseCase,
      CancelDownloadPodcastEpisodeUseCase cancelDownloadPodcastEpisodeUseCase,
      DeleteDownloadPodcastEpisodeUseCase deleteDownloadPodcastEpisodeUseCase,
      BasePlayPodcastEpisodeUseCase basePlayPodcastEpisodeUseCase,
      GetConnectivityStateUseCase getConnectivityStateUseCase,
      GetDownloadFeatureToggleUseCase getDownloadFeatureToggleUseCase,
      GetFavoriteToggleForPodcastEpisodeUseCase getFavoriteToggleForPodcastEpisodeUseCase,
      GetFeatureToggleUseCase getFeatureToggleUseCase,
      GetLatestPodcastEpisodeIdUseCase getLatestPodcastEpisodeIdUseCase,
      GetMediaProgressUseCase getMediaProgressUseCase,
      GetPodcastDetailsUseCase getPodcastDetailsUseCase,
      GetPodcastEpisodeDownloadProgressUseCase getPodcastEpisodeDownloadProgressUseCase,
      GetPodcastEpisodePremiumLabelStateUseCase getPodcastEpisodePremiumLabelStateUseCase,
      GetPodcastEpisodeProgressUseCaseImpl getPodcastEpisodeProgressUseCase,
      GetPodcastEpisodeRrnUseCase getPodcastEpisodeRrnUseCase,
      GetPodcastEpisodeWithAccessUseCase getPodcastEpisodeWithAccessUseCase,
      GetPodcastRecommendationForContentUseCase getPodcastRecommendationForContentUseCase,
      GetPodcastRecommendationForGenreUseCase getPodcastRecommendationForGenreUseCase,
      GetPodcastRecommendationMultipurposeUseCase getPodcastRecommendationMultipurposeUseCase,
      GetPodcastRrnUseCase getPodcastRrnUseCase,
      HasPodcastPremiumAccessUseCase hasPodcastPremiumAccessUseCase,
      IsMultiPurposeRecommendationsRowEnabledUseCase isMultiPurposeRecommendationsRowEnabledUseCase,
      IsUserLoggedInUseCase isUserLoggedInUseCase, Logger logger,
      PlayPausePodcastEpisodeUseCase playPausePodcastEpisodeUseCase,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase) {
    // References pass through unchanged and in parameter order. Nothing is checked or defaulted,
    // so a null id or size reaches the view model as null.
    return new PodcastEpisodeDetailsViewModel(podcastId, imageSize, episodeId, heroImageSize, fullScreenContentErrorHandler, getPodcastEpisodeDownloadAllowedUseCase, downloadPodcastEpisodeUseCase, cancelDownloadPodcastEpisodeUseCase, deleteDownloadPodcastEpisodeUseCase, basePlayPodcastEpisodeUseCase, getConnectivityStateUseCase, getDownloadFeatureToggleUseCase, getFavoriteToggleForPodcastEpisodeUseCase, getFeatureToggleUseCase, getLatestPodcastEpisodeIdUseCase, getMediaProgressUseCase, getPodcastDetailsUseCase, getPodcastEpisodeDownloadProgressUseCase, getPodcastEpisodePremiumLabelStateUseCase, getPodcastEpisodeProgressUseCase, getPodcastEpisodeRrnUseCase, getPodcastEpisodeWithAccessUseCase, getPodcastRecommendationForContentUseCase, getPodcastRecommendationForGenreUseCase, getPodcastRecommendationMultipurposeUseCase, getPodcastRrnUseCase, hasPodcastPremiumAccessUseCase, isMultiPurposeRecommendationsRowEnabledUseCase, isUserLoggedInUseCase, logger, playPausePodcastEpisodeUseCase, trackAnalyticsEventUseCase);
  }

  /**
   * Takes the same four values in the same order as the start of newInstance. It is called once
   * per view model, and every provider is asked for a value on each call, so whether view models
   * share a dependency is decided by its binding, not here.
   */
  public PodcastEpisodeDetailsViewModel createViewModel(String podcastId, ImageSizePx imageSize,
      String episodeId, ImageSizePx heroImageSize) {
    // Arguments are evaluated left to right, so get() runs from
    // fullScreenContentErrorHandlerProvider through loggerProvider and then on to the play-pause
    // and analytics providers. If any get() throws, no view model is built, though earlier
    // providers may already have created their objects.
    return newInstance(podcastId, imageSize, episodeId, heroImageSize, fullScreenContentErrorHandlerProvider.get(), getPodcastEpisodeDownloadAllowedUseCaseProvider.get(), downloadPodcastEpisodeUseCaseProvider.get(), cancelDownloadPodcastEpisodeUseCaseProvider.get(), deleteDownloadPodcastEpisodeUseCaseProvider.get(), basePlayPodcastEpisodeUseCaseProvider.get(), getConnectivityStateUseCaseProvider.get(), getDownloadFeatureToggleUseCaseProvider.get(), getFavoriteToggleForPodcastEpisodeUseCaseProvider.get(), getFeatureToggleUseCaseProvider.get(), getLatestPodcastEpisodeIdUseCaseProvider.get(), getMediaProgressUseCaseProvider.get(), getPodcastDetailsUseCaseProvider.get(), getPodcastEpisodeDownloadProgressUseCaseProvider.get(), getPodcastEpisodePremiumLabelStateUseCaseProvider.get(), getPodcastEpisodeProgressUseCaseProvider.get(), getPodcastEpisodeRrnUseCaseProvider.get(), getPodcastEpisodeWithAccessUseCaseProvider.get(), getPodcastRecommendationForContentUseCaseProvider.get(), getPodcastRecommendationForGenreUseCaseProvider.get(), getPodcastRecommendationMultipurposeUseCaseProvider.get(), getPodcastRrnUseCaseProvider.get(), hasPodcastPremiumAccessUseCaseProvider.get(), isMultiPurposeRecommendationsRowEnabledUseCaseProvider.get(), isUserLoggedInUseCaseProvider.get(), loggerProvider.get(), playPausePodcastEpisodeUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get());
  }
}
