/*
 * Builds PodcastDetailsViewModel instances from three values chosen by the caller (enabled,
 * podcastId and imageSizes) plus 27 dependencies held as Dagger providers. The constructor only
 * stores the providers. createViewModel resolves each one with get() at call time and passes the
 * results, with the caller values, to the static newInstance, which calls the view model
 * constructor. PodcastDetailsViewModelAssistedFactory_Impl reaches createViewModel through its
 * create method after moving enabled to the front. Apart from the final provider fields the
 * factory keeps no state, so one instance can serve any number of createViewModel calls.
 */
package de.elletec.plus.ui.mobile.podcasts.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerProgressUseCase;
import de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase;
import de.elletec.plus.functionality.podcast.GetPodcastDetailsUseCase;
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeProgressUseCaseImpl;
import de.elletec.plus.functionality.podcast.GetPodcastEpisodesPageUseCase;
import de.elletec.plus.functionality.podcast.GetPodcastEpisodesUseCaseImpl;
import de.elletec.plus.functionality.podcast.GetPodcastRrnUseCase;
import de.elletec.plus.functionality.podcast.PlayPausePodcastEpisodeUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.BasePlayPodcastEpisodeUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetFirstFreeEpisodeUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationForContentUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationForGenreUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationMultipurposeUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.HasPodcastPremiumAccessUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.IsMultiPurposeRecommendationsRowEnabledUseCase;
import de.elletec.plus.functionality.podcast.download.CancelDownloadPodcastEpisodeUseCase;
import de.elletec.plus.functionality.podcast.download.DeleteDownloadPodcastEpisodeUseCase;
import de.elletec.plus.functionality.podcast.download.DownloadPodcastEpisodeUseCase;
import de.elletec.plus.functionality.shared.core.feature.spotlight.GetSpotlightToggleForPodcastUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.functionality.utils.core.logger.Logger;
import de.elletec.plus.ui.common.podcasts.viewmodel.BasePodcastDetailsViewModel;
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetPodcastEpisodeDownloadAllowedUseCase;
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetPodcastEpisodeItemPagesUseCase;
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler;

/**
 * Both metadata annotations are given without values, so this factory records no scope and no
 * qualifier for itself or its dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastDetailsViewModel_Factory {
  /**
   * This provider is stored first but resolved last. createViewModel calls its get() after every
   * other provider, and both newInstance and the view model constructor take the handler as their
   * final parameter.
   */
  private final Provider<FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider;

  /**
   * From here down to onTrackableTeaserEventListenerProvider, the fields follow the order of the
   * dependency parameters of newInstance and of the PodcastDetailsViewModel constructor. A new
   * dependency needs a field, a constructor parameter and an assignment here. It also needs a
   * matching position in newInstance, in its constructor call and in createViewModel.
   */
  private final Provider<BasePlayPodcastEpisodeUseCase> basePlayPodcastEpisodeUseCaseProvider;

  private final Provider<CancelDownloadPodcastEpisodeUseCase> cancelDownloadPodcastEpisodeUseCaseProvider;

  private final Provider<DeleteDownloadPodcastEpisodeUseCase> deleteDownloadPodcastEpisodeUseCaseProvider;

  private final Provider<DownloadPodcastEpisodeUseCase> downloadPodcastEpisodeUseCaseProvider;

  /**
   * GetCurrentPlayingMediaInfoUseCase is also taken by PodcastsDiscoverViewModel_Factory. Each
   * factory holds its own provider, so the two get the same object only if the binding hands out
   * the same one.
   */
  private final Provider<GetCurrentPlayingMediaInfoUseCase> getCurrentPlayingMediaInfoUseCaseProvider;

  /**
   * GetFeatureToggleUseCase is a dependency of all three view model factories in this document.
   */
  private final Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider;

  private final Provider<GetFirstFreeEpisodeUseCase> getFirstFreeEpisodeUseCaseProvider;

  private final Provider<GetMediaPlayerProgressUseCase> getMediaPlayerProgressUseCaseProvider;

  /**
   * GetPodcastDetailsUseCase is also passed to the episode details view model by
   * PodcastEpisodeDetailsViewModel_Factory.
   */
  private final Provider<GetPodcastDetailsUseCase> getPodcastDetailsUseCaseProvider;

  /**
   * The download-allowed check below and the download, cancel and delete use cases above are the
   * same four that PodcastEpisodeDetailsViewModel_Factory takes.
   */
  private final Provider<GetPodcastEpisodeDownloadAllowedUseCase> getPodcastEpisodeDownloadAllowedUseCaseProvider;

  private final Provider<GetPodcastEpisodeItemPagesUseCase> getPodcastEpisodeItemPagesUseCaseProvider;

  /**
   * This provider is typed to the concrete GetPodcastEpisodeProgressUseCaseImpl, so the dependency
   * graph has to supply that exact class. The field name leaves out the Impl suffix. The other two
   * factories here take the same type.
   */
  private final Provider<GetPodcastEpisodeProgressUseCaseImpl> getPodcastEpisodeProgressUseCaseProvider;

  private final Provider<GetPodcastEpisodesPageUseCase> getPodcastEpisodesPageUseCaseProvider;

  /**
   * This is also a concrete Impl type, and the suffix is again dropped from the field name.
   */
  private final Provider<GetPodcastEpisodesUseCaseImpl> getPodcastEpisodesUseCaseProvider;

  /**
   * The content, genre and multipurpose recommendation use cases, together with the multipurpose
   * row toggle below, form the same group that PodcastEpisodeDetailsViewModel_Factory takes.
   */
  private final Provider<GetPodcastRecommendationForContentUseCase> getPodcastRecommendationForContentUseCaseProvider;

  private final Provider<GetPodcastRecommendationForGenreUseCase> getPodcastRecommendationForGenreUseCaseProvider;

  private final Provider<GetPodcastRecommendationMultipurposeUseCase> getPodcastRecommendationMultipurposeUseCaseProvider;

  /**
   * GetPodcastRrnUseCase and the premium-access check below are also taken by the episode details
   * factory, which adds an episode-level Rrn use case next to this one.
   */
  private final Provider<GetPodcastRrnUseCase> getPodcastRrnUseCaseProvider;

  private final Provider<GetSpotlightToggleForPodcastUseCase> getSpotlightToggleForPodcastUseCaseProvider;

  private final Provider<HasPodcastPremiumAccessUseCase> hasPodcastPremiumAccessUseCaseProvider;

  private final Provider<IsMultiPurposeRecommendationsRowEnabledUseCase> isMultiPurposeRecommendationsRowEnabledUseCaseProvider;

  /**
   * The logger is resolved through a provider like every other dependency, and nothing in this
   * class writes to it.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<PlayPausePodcastEpisodeUseCase> playPausePodcastEpisodeUseCaseProvider;

  private final Provider<TogglePlayPauseMediaPlayerUseCase> togglePlayPauseMediaPlayerUseCaseProvider;

  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  /**
   * This is the last field of the ordered run. In newInstance only the error handler follows it.
   */
  private final Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider;

  /**
   * Stores the 27 providers without resolving any of them, so creating the factory builds no use
   * case. Any failure inside a provider surfaces only when createViewModel runs.
   */
  public PodcastDetailsViewModel_Factory(
      Provider<FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider,
      Provider<BasePlayPodcastEpisodeUseCase> basePlayPodcastEpisodeUseCaseProvider,
      Provider<CancelDownloadPodcastEpisodeUseCase> cancelDownloadPodcastEpisodeUseCaseProvider,
      Provider<DeleteDownloadPodcastEpisodeUseCase> deleteDownloadPodcastEpisodeUseCaseProvider,
      Provider<DownloadPodcastEpisodeUseCase> downloadPodcastEpisodeUseCaseProvider,
      Provider<GetCurrentPlayingMediaInfoUseCase> getCurrentPlayingMediaInfoUseCaseProvider,
      Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider,
      Provider<GetFirstFreeEpisodeUseCase> getFirstFreeEpisodeUseCaseProvider,
      Provider<GetMediaPlayerProgressUseCase> getMediaPlayerProgressUseCaseProvider,
      Provider<GetPodcastDetailsUseCase> getPodcastDetailsUseCaseProvider,
      Provider<GetPodcastEpisodeDownloadAllowedUseCase> getPodcastEpisodeDownloadAllowedUseCaseProvider,
      Provider<GetPodcastEpisodeItemPagesUseCase> getPodcastEpisodeItemPagesUseCaseProvider,
      Provider<GetPodcastEpisodeProgressUseCaseImpl> getPodcastEpisodeProgressUseCaseProvider,
      Provider<GetPodcastEpisodesPageUseCase> getPodcastEpisodesPageUseCaseProvider,
      Provider<GetPodcastEpisodesUseCaseImpl> getPodcastEpisodesUseCaseProvider,
      Provider<GetPodcastRecommendationForContentUseCase> getPodcastRecommendationForContentUseCaseProvider,
      Provider<GetPodcastRecommendationForGenreUseCase> getPodcastRecommendationForGenreUseCaseProvider,
      Provider<GetPodcastRecommendationMultipurposeUseCase> getPodcastRecommendationMultipurposeUseCaseProvider,
      Provider<GetPodcastRrnUseCase> getPodcastRrnUseCaseProvider,
      Provider<GetSpotlightToggleForPodcastUseCase> getSpotlightToggleForPodcastUseCaseProvider,
      Provider<HasPodcastPremiumAccessUseCase> hasPodcastPremiumAccessUseCaseProvider,
      Provider<IsMultiPurposeRecommendationsRowEnabledUseCase> isMultiPurposeRecommendationsRowEnabledUseCaseProvider,
      Provider<Logger> loggerProvider,
      Provider<PlayPausePodcastEpisodeUseCase> playPausePodcastEpisodeUseCaseProvider,
      Provider<TogglePlayPauseMediaPlayerUseCase> togglePlayPauseMediaPlayerUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider) {
    // There are no null checks. A null provider is kept as is and only throws a
    // NullPointerException when createViewModel calls get() on it.
    this.fullScreenContentErrorHandlerProvider = fullScreenContentErrorHandlerProvider;
    this.basePlayPodcastEpisodeUseCaseProvider = basePlayPodcastEpisodeUseCaseProvider;
    this.cancelDownloadPodcastEpisodeUseCaseProvider = cancelDownloadPodcastEpisodeUseCaseProvider;
    this.deleteDownloadPodcastEpisodeUseCaseProvider = deleteDownloadPodcastEpisodeUseCaseProvider;
    this.downloadPodcastEpisodeUseCaseProvider = downloadPodcastEpisodeUseCaseProvider;
    this.getCurrentPlayingMediaInfoUseCaseProvider = getCurrentPlayingMediaInfoUseCaseProvider;
    this.getFeatureToggleUseCaseProvider = getFeatureToggleUseCaseProvider;
    this.getFirstFreeEpisodeUseCaseProvider = getFirstFreeEpisodeUseCaseProvider;
    this.getMediaPlayerProgressUseCaseProvider = getMediaPlayerProgressUseCaseProvider;
    this.getPodcastDetailsUseCaseProvider = getPodcastDetailsUseCaseProvider;
    this.getPodcastEpisodeDownloadAllowedUseCaseProvider = getPodcastEpisodeDownloadAllowedUseCaseProvider;
    this.getPodcastEpisodeItemPagesUseCaseProvider = getPodcastEpisodeItemPagesUseCaseProvider;
    this.getPodcastEpisodeProgressUseCaseProvider = getPodcastEpisodeProgressUseCaseProvider;
    this.getPodcastEpisodesPageUseCaseProvider = getPodcastEpisodesPageUseCaseProvider;
    this.getPodcastEpisodesUseCaseProvider = getPodcastEpisodesUseCaseProvider;
    this.getPodcastRecommendationForContentUseCaseProvider = getPodcastRecommendationForContentUseCaseProvider;
    this.getPodcastRecommendationForGenreUseCaseProvider = getPodcastRecommendationForGenreUseCaseProvider;
    this.getPodcastRecommendationMultipurposeUseCaseProvider = getPodcastRecommendationMultipurposeUseCaseProvider;
    this.getPodcastRrnUseCaseProvider = getPodcastRrnUseCaseProvider;
    this.getSpotlightToggleForPodcastUseCaseProvider = getSpotlightToggleForPodcastUseCaseProvider;
    this.hasPodcastPremiumAccessUseCaseProvider = hasPodcastPremiumAccessUseCaseProvider;
    this.isMultiPurposeRecommendationsRowEnabledUseCaseProvider = isMultiPurposeRecommendationsRowEnabledUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.playPausePodcastEpisodeUseCaseProvider = playPausePodcastEpisodeUseCaseProvider;
    this.togglePlayPauseMediaPlayerUseCaseProvider = togglePlayPauseMediaPlayerUseCaseProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.onTrackableTeaserEventListenerProvider = onTrackableTeaserEventListenerProvider;
  }

  /**
   * Static, so it needs neither a factory instance nor providers. It takes the three caller values
   * first, then the 27 dependencies in field order with the error handler moved to the end. Every
   * argument is positional and must line up exactly with the PodcastDetailsViewModel constructor.
   */
  public static PodcastDetailsViewModel newInstance(boolean enabled, String podcastId,
      BasePodcastDetailsViewModel.ImageSizes imageSizes, BasePlayPodcastEpisodeUseCase basePlayPodcastEpisodeUseCase,
      CancelDownloadPodcastEpisodeUseCase cancelDownloadPodcastEpisodeUseCase,
      DeleteDownloadPodcastEpisodeUseCase deleteDownloadPodcastEpisodeUseCase,
      DownloadPodcastEpisodeUseCase downloadPodcastEpisodeUseCase,
      GetCurrentPlayingMediaInfoUseCase getCurrentPlayingMediaInfoUseCase,
      GetFeatureToggleUseCase getFeatureToggleUseCase,
      GetFirstFreeEpisodeUseCase getFirstFreeEpisodeUseCase,
      GetMediaPlayerProgressUseCase getMediaPlayerProgressUseCase,
      GetPodcastDetailsUseCase getPodcastDetailsUseCase,
      GetPodcastEpisodeDownloadAllowedUseCase getPodcastEpisodeDownloadAllowedUseCase,
      GetPodcastEpisodeItemPagesUseCase getPodcastEpisodeItemPagesUseCase,
      GetPodcastEpisodeProgressUseCaseImpl getPodcastEpisodeProgressUseCase,
      GetPodcastEpisodesPageUseCase getPodcastEpisodesPageUseCase,
      GetPodcastEpisodesUseCaseImpl getPodcastEpisodesUseCase,
      GetPodcastRecommendationForContentUseCase getPodcastRecommendationForContentUseCase,
      GetPodcastRecommendationForGenreUseCase getPodcastRecommendationForGenreUseCase,
      GetPodcastRecommendationMultipurposeUseCase getPodcastRecommendationMultipurposeUseCase,
      GetPodcastRrnUseCase getPodcastRrnUseCase,
      GetSpotlightToggleForPodcastUseCase getSpotlightToggleForPodcastUseCase,
      HasPodcastPremiumAccessUseCase hasPodcastPremiumAccessUseCase,
      IsMultiPurposeRecommendationsRowEnabledUseCase isMultiPurposeRecommendationsRowEnabledUseCase,
      Logger logger, PlayPausePodcastEpisodeUseCase playPausePodcastEpisodeUseCase,
      TogglePlayPauseMediaPlayerUseCase togglePlayPauseMediaPlayerUseCase,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      OnTrackableTeaserEventListener onTrackableTeaserEventListener,
      FullScreenContentErrorHandler fullScreenContentErrorHandler) {
    // Passes each reference through unchanged and in the same order. Nothing is checked, wrapped
    // or defaulted, so a null argument reaches the view model as null.
    return new PodcastDetailsViewModel(enabled, podcastId, imageSizes, basePlayPodcastEpisodeUseCase, cancelDownloadPodcastEpisodeUseCase, deleteDownloadPodcastEpisodeUseCase, downloadPodcastEpisodeUseCase, getCurrentPlayingMediaInfoUseCase, getFeatureToggleUseCase, getFirstFreeEpisodeUseCase, getMediaPlayerProgressUseCase, getPodcastDetailsUseCase, getPodcastEpisodeDownloadAllowedUseCase, getPodcastEpisodeItemPagesUseCase, getPodcastEpisodeProgressUseCase, getPodcastEpisodesPageUseCase, getPodcastEpisodesUseCase, getPodcastRecommendationForContentUseCase, getPodcastRecommendationForGenreUseCase, getPodcastRecommendationMultipurposeUseCase, getPodcastRrnUseCase, getSpotlightToggleForPodcastUseCase, hasPodcastPremiumAccessUseCase, isMultiPurposeRecommendationsRowEnabledUseCase, logger, playPausePodcastEpisodeUseCase, togglePlayPauseMediaPlayerUseCase, trackAnalyticsEventUseCase, onTrackableTeaserEventListener, fullScreenContentErrorHandler);
  }

  /**
   * Called once per view model. Every provider is asked for a value on each call, so whether two
   * view models receive the same dependency object depends on how that dependency is bound, not on
   * this factory.
   */
  public PodcastDetailsViewModel createViewModel(boolean enabled, String podcastId,
      BasePodcastDetailsViewModel.ImageSizes imageSizes) {
    // Java evaluates arguments left to right, so get() runs in newInstance order and
    // fullScreenContentErrorHandlerProvider is resolved last. If any get() throws, no view model
    // is created, though the providers already called may have built their objects.
    return newInstance(enabled, podcastId, imageSizes, basePlayPodcastEpisodeUseCaseProvider.get(), cancelDownloadPodcastEpisodeUseCaseProvider.get(), deleteDownloadPodcastEpisodeUseCaseProvider.get(), downloadPodcastEpisodeUseCaseProvider.get(), getCurrentPlayingMediaInfoUseCaseProvider.get(), getFeatureToggleUseCaseProvider.get(), getFirstFreeEpisodeUseCaseProvider.get(), getMediaPlayerProgressUseCaseProvider.get(), getPodcastDetailsUseCaseProvider.get(), getPodcastEpisodeDownloadAllowedUseCaseProvider.get(), getPodcastEpisodeItemPagesUseCaseProvider.get(), getPodcastEpisodeProgressUseCaseProvider.get(), getPodcastEpisodesPageUseCaseProvider.get(), getPodcastEpisodesUseCaseProvider.get(), getPodcastRecommendationForContentUseCaseProvider.get(), getPodcastRecommendationForGenreUseCaseProvider.get(), getPodcastRecommendationMultipurposeUseCaseProvider.get(), getPodcastRrnUseCaseProvider.get(), getSpotlightToggleForPodcastUseCaseProvider.get(), hasPodcastPremiumAccessUseCaseProvider.get(), isMultiPurposeRecommendationsRowEnabledUseCaseProvider.get(), loggerProvider.get(), playPausePodcastEpisodeUseCaseProvider.get(), togglePlayPauseMediaPlayerUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get(), onTrackableTeaserEventListenerProvider.get(), fullScreenContentErrorHandlerProvider.get());
  }
}
