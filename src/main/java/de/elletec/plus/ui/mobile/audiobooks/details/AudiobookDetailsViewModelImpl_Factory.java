/*
 * Builds AudiobookDetailsViewModelImpl instances by joining three per-screen values from the
 * caller (a slug, an id and a nullable Boolean add-to-favourites flag) with 26 dependencies drawn
 * from providers. The static create method stores the providers in a new factory. Each get call
 * then reads every provider and passes the results, after the three caller values, to newInstance,
 * which calls the view model's constructor. AudiobooksDetailViewModelAssistedFactory_Impl holds
 * one of these factories and routes its create call to get. All fields are final and set once, so
 * one factory can serve any number of get calls.
 */
package de.elletec.plus.ui.mobile.audiobooks.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The assisted factory's delegate, as Dagger's processor writes it for an @AssistedInject constructor (the
 * decompile lacks it): slug, audiobook id and the add-to-favourites flag come from the caller, the rest from
 * the graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobookDetailsViewModelImpl_Factory {
  /**
   * Each field holds a provider rather than an instance, so nothing is built when the factory is
   * made. A dependency is only fetched when get runs. Whether two view models share that
   * dependency or each get their own depends on how the binding is scoped in the graph, not on
   * this class. Every field pairs one-to-one with the constructor parameter of the same name.
   */
  private final Provider<de.elletec.plus.functionality.audiobooks.player.mapper.AudiobookMapper> mapperProvider;

  private final Provider<de.elletec.plus.ui.mobile.audiobooks.common.AudiobookOriginMapper> originMapperProvider;

  private final Provider<de.elletec.plus.ui.mobile.audiobooks.common.AudiobookRrnMapper> rrnMapperProvider;

  /**
   * The five mapper providers from the details package sit between the shared mappers above and
   * the use cases below. Their order here has no effect, but the constructor, get, create and
   * newInstance all list them in this same position.
   */
  private final Provider<de.elletec.plus.ui.mobile.audiobooks.details.AudioButtonStateMapper> audioButtonStateMapperProvider;

  private final Provider<de.elletec.plus.ui.mobile.audiobooks.details.AccessBadgeStateMapper> accessBadgeStateMapperProvider;

  private final Provider<de.elletec.plus.ui.mobile.audiobooks.details.DownloadButtonStateMapper> downloadButtonStateMapperProvider;

  private final Provider<de.elletec.plus.ui.mobile.audiobooks.details.FavoriteButtonStateMapper> favoriteButtonStateMapperProvider;

  private final Provider<de.elletec.plus.ui.mobile.audiobooks.details.DialogContentMapper> dialogContentMapperProvider;

  /**
   * From here down, the providers supply use cases plus a logger and an error handler. The view
   * model receives them as ready instances and never sees a provider.
   */
  private final Provider<de.elletec.plus.interactor.usecases.audiobooks.GetAudiobookUseCase> getAudiobookUseCaseProvider;

  private final Provider<de.elletec.plus.interactor.usecases.audiobooks.GetAudiobookAccountBalanceUseCase> getAudiobookAccountBalanceUseCaseProvider;

  private final Provider<de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider;

  private final Provider<de.elletec.plus.ui.mobile.audiobooks.details.GetAudiobookPlayingStateUseCase> getAudiobookPlayingStateUseCaseProvider;

  private final Provider<de.elletec.plus.ui.mobile.audiobooks.details.UpdateFavoriteUseCase> updateFavoriteUseCaseProvider;

  private final Provider<de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private final Provider<de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase> togglePlayPauseMediaPlayerUseCaseProvider;

  private final Provider<de.elletec.plus.functionality.audiobooks.download.usecase.AddAudiobookToDownloadQueueUseCase> addAudiobookToDownloadQueueUseCaseProvider;

  private final Provider<de.elletec.plus.functionality.audiobooks.download.usecase.GetAudiobookDownloadStateUseCase> getAudiobookDownloadStateUseCaseProvider;

  private final Provider<de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  private final Provider<de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider;

  private final Provider<de.elletec.plus.functionality.shared.mediapermissions.GetAudiobooksProfilePermissionsUseCase> getAudiobooksProfilePermissionsUseCaseProvider;

  private final Provider<de.elletec.plus.ui.mobile.audiobooks.common.GetAudiobookPlayabilityUseCase> getAudiobookPlayabilityUseCaseProvider;

  private final Provider<de.elletec.plus.functionality.audiobooks.mediaplayer.StartAudiobookUseCase> startAudiobookUseCaseProvider;

  /**
   * The logger is fetched like every other dependency. A scoped logger binding hands all view
   * models the same object, while an unscoped one gives each view model a fresh one.
   */
  private final Provider<de.elletec.plus.functionality.utils.core.logger.Logger> loggerProvider;

  private final Provider<de.elletec.plus.functionality.audiobooks.download.usecase.CancelAndDeleteAudiobookDownloadUseCase> cancelAndDeleteAudiobookDownloadUseCaseProvider;

  private final Provider<de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  /**
   * This is the last of the 26 provider fields, and it matches the last parameter of the
   * constructor, create and newInstance. Adding a dependency means adding it at the same position
   * in all four places and in the argument list at the view model's constructor call.
   */
  private final Provider<de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider;

  /**
   * Takes the 26 providers in a fixed order and stores them unchanged. Nothing is checked, so a
   * null provider is accepted here and only fails later, with a NullPointerException, when get
   * calls get() on it.
   */
  public AudiobookDetailsViewModelImpl_Factory(
      Provider<de.elletec.plus.functionality.audiobooks.player.mapper.AudiobookMapper> mapperProvider,
      Provider<de.elletec.plus.ui.mobile.audiobooks.common.AudiobookOriginMapper> originMapperProvider,
      Provider<de.elletec.plus.ui.mobile.audiobooks.common.AudiobookRrnMapper> rrnMapperProvider,
      Provider<de.elletec.plus.ui.mobile.audiobooks.details.AudioButtonStateMapper> audioButtonStateMapperProvider,
      Provider<de.elletec.plus.ui.mobile.audiobooks.details.AccessBadgeStateMapper> accessBadgeStateMapperProvider,
      Provider<de.elletec.plus.ui.mobile.audiobooks.details.DownloadButtonStateMapper> downloadButtonStateMapperProvider,
      Provider<de.elletec.plus.ui.mobile.audiobooks.details.FavoriteButtonStateMapper> favoriteButtonStateMapperProvider,
      Provider<de.elletec.plus.ui.mobile.audiobooks.details.DialogContentMapper> dialogContentMapperProvider,
      Provider<de.elletec.plus.interactor.usecases.audiobooks.GetAudiobookUseCase> getAudiobookUseCaseProvider,
      Provider<de.elletec.plus.interactor.usecases.audiobooks.GetAudiobookAccountBalanceUseCase> getAudiobookAccountBalanceUseCaseProvider,
      Provider<de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider,
      Provider<de.elletec.plus.ui.mobile.audiobooks.details.GetAudiobookPlayingStateUseCase> getAudiobookPlayingStateUseCaseProvider,
      Provider<de.elletec.plus.ui.mobile.audiobooks.details.UpdateFavoriteUseCase> updateFavoriteUseCaseProvider,
      Provider<de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase> togglePlayPauseMediaPlayerUseCaseProvider,
      Provider<de.elletec.plus.functionality.audiobooks.download.usecase.AddAudiobookToDownloadQueueUseCase> addAudiobookToDownloadQueueUseCaseProvider,
      Provider<de.elletec.plus.functionality.audiobooks.download.usecase.GetAudiobookDownloadStateUseCase> getAudiobookDownloadStateUseCaseProvider,
      Provider<de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider,
      Provider<de.elletec.plus.functionality.shared.mediapermissions.GetAudiobooksProfilePermissionsUseCase> getAudiobooksProfilePermissionsUseCaseProvider,
      Provider<de.elletec.plus.ui.mobile.audiobooks.common.GetAudiobookPlayabilityUseCase> getAudiobookPlayabilityUseCaseProvider,
      Provider<de.elletec.plus.functionality.audiobooks.mediaplayer.StartAudiobookUseCase> startAudiobookUseCaseProvider,
      Provider<de.elletec.plus.functionality.utils.core.logger.Logger> loggerProvider,
      Provider<de.elletec.plus.functionality.audiobooks.download.usecase.CancelAndDeleteAudiobookDownloadUseCase> cancelAndDeleteAudiobookDownloadUseCaseProvider,
      Provider<de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase> sendErrorLogUseCaseProvider,
      Provider<de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider) {
    // The assignments copy each parameter to the field of the same name. A mismatch between two
    // providers of the same type, had one existed, would compile and wire the wrong dependency, so
    // the names must line up.
    this.mapperProvider = mapperProvider;
    this.originMapperProvider = originMapperProvider;
    this.rrnMapperProvider = rrnMapperProvider;
    this.audioButtonStateMapperProvider = audioButtonStateMapperProvider;
    this.accessBadgeStateMapperProvider = accessBadgeStateMapperProvider;
    this.downloadButtonStateMapperProvider = downloadButtonStateMapperProvider;
    this.favoriteButtonStateMapperProvider = favoriteButtonStateMapperProvider;
    this.dialogContentMapperProvider = dialogContentMapperProvider;
    this.getAudiobookUseCaseProvider = getAudiobookUseCaseProvider;
    this.getAudiobookAccountBalanceUseCaseProvider = getAudiobookAccountBalanceUseCaseProvider;
    this.getFeatureToggleUseCaseProvider = getFeatureToggleUseCaseProvider;
    this.getAudiobookPlayingStateUseCaseProvider = getAudiobookPlayingStateUseCaseProvider;
    this.updateFavoriteUseCaseProvider = updateFavoriteUseCaseProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.togglePlayPauseMediaPlayerUseCaseProvider = togglePlayPauseMediaPlayerUseCaseProvider;
    this.addAudiobookToDownloadQueueUseCaseProvider = addAudiobookToDownloadQueueUseCaseProvider;
    this.getAudiobookDownloadStateUseCaseProvider = getAudiobookDownloadStateUseCaseProvider;
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
    this.getConnectivityStateUseCaseProvider = getConnectivityStateUseCaseProvider;
    this.getAudiobooksProfilePermissionsUseCaseProvider = getAudiobooksProfilePermissionsUseCaseProvider;
    this.getAudiobookPlayabilityUseCaseProvider = getAudiobookPlayabilityUseCaseProvider;
    this.startAudiobookUseCaseProvider = startAudiobookUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.cancelAndDeleteAudiobookDownloadUseCaseProvider = cancelAndDeleteAudiobookDownloadUseCaseProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
    // After this assignment the factory holds no other state, and it keeps no list of the view
    // models it builds.
    this.fullScreenContentErrorHandlerProvider = fullScreenContentErrorHandlerProvider;
  }

  /**
   * The three parameters come from the caller and never from the graph. addToFavorites is a boxed
   * Boolean, so null reaches the view model as it is. Every call fetches all 26 dependencies again
   * and builds a new view model, so two calls with the same slug and id still give two separate
   * objects.
   */
  public AudiobookDetailsViewModelImpl get(String slug, String id, Boolean addToFavorites) {
    // The arguments are positional and must follow newInstance's parameter order. slug and id are
    // both Strings, so swapping them would compile but hand the id where the slug is expected. For
    // example, get("a-book", "42", true) passes slug "a-book" and id "42" in the first two slots.
    // The providers are read left to right in the order written here.
    return newInstance(slug, id, addToFavorites, mapperProvider.get(), originMapperProvider.get(), rrnMapperProvider.get(), audioButtonStateMapperProvider.get(), accessBadgeStateMapperProvider.get(), downloadButtonStateMapperProvider.get(), favoriteButtonStateMapperProvider.get(), dialogContentMapperProvider.get(), getAudiobookUseCaseProvider.get(), getAudiobookAccountBalanceUseCaseProvider.get(), getFeatureToggleUseCaseProvider.get(), getAudiobookPlayingStateUseCaseProvider.get(), updateFavoriteUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get(), togglePlayPauseMediaPlayerUseCaseProvider.get(), addAudiobookToDownloadQueueUseCaseProvider.get(), getAudiobookDownloadStateUseCaseProvider.get(), getSelectedProfileUseCaseProvider.get(), getConnectivityStateUseCaseProvider.get(), getAudiobooksProfilePermissionsUseCaseProvider.get(), getAudiobookPlayabilityUseCaseProvider.get(), startAudiobookUseCaseProvider.get(), loggerProvider.get(), cancelAndDeleteAudiobookDownloadUseCaseProvider.get(), sendErrorLogUseCaseProvider.get(), fullScreenContentErrorHandlerProvider.get());
  }

  /**
   * This is the static entry point for building the factory from the graph's providers. It
   * forwards them without checks to the constructor, in the same order, and returns a fresh
   * factory on each call.
   */
  public static AudiobookDetailsViewModelImpl_Factory create(
      Provider<de.elletec.plus.functionality.audiobooks.player.mapper.AudiobookMapper> mapperProvider,
      Provider<de.elletec.plus.ui.mobile.audiobooks.common.AudiobookOriginMapper> originMapperProvider,
      Provider<de.elletec.plus.ui.mobile.audiobooks.common.AudiobookRrnMapper> rrnMapperProvider,
      Provider<de.elletec.plus.ui.mobile.audiobooks.details.AudioButtonStateMapper> audioButtonStateMapperProvider,
      Provider<de.elletec.plus.ui.mobile.audiobooks.details.AccessBadgeStateMapper> accessBadgeStateMapperProvider,
      Provider<de.elletec.plus.ui.mobile.audiobooks.details.DownloadButtonStateMapper> downloadButtonStateMapperProvider,
      Provider<de.elletec.plus.ui.mobile.audiobooks.details.FavoriteButtonStateMapper> favoriteButtonStateMapperProvider,
      Provider<de.elletec.plus.ui.mobile.audiobooks.details.DialogContentMapper> dialogContentMapperProvider,
      Provider<de.elletec.plus.interactor.usecases.audiobooks.GetAudiobookUseCase> getAudiobookUseCaseProvider,
      Provider<de.elletec.plus.interactor.usecases.audiobooks.GetAudiobookAccountBalanceUseCase> getAudiobookAccountBalanceUseCaseProvider,
      Provider<de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider,
      Provider<de.elletec.plus.ui.mobile.audiobooks.details.GetAudiobookPlayingStateUseCase> getAudiobookPlayingStateUseCaseProvider,
      Provider<de.elletec.plus.ui.mobile.audiobooks.details.UpdateFavoriteUseCase> updateFavoriteUseCaseProvider,
      Provider<de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase> togglePlayPauseMediaPlayerUseCaseProvider,
      Provider<de.elletec.plus.functionality.audiobooks.download.usecase.AddAudiobookToDownloadQueueUseCase> addAudiobookToDownloadQueueUseCaseProvider,
      Provider<de.elletec.plus.functionality.audiobooks.download.usecase.GetAudiobookDownloadStateUseCase> getAudiobookDownloadStateUseCaseProvider,
      Provider<de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider,
      Provider<de.elletec.plus.functionality.shared.mediapermissions.GetAudiobooksProfilePermissionsUseCase> getAudiobooksProfilePermissionsUseCaseProvider,
      Provider<de.elletec.plus.ui.mobile.audiobooks.common.GetAudiobookPlayabilityUseCase> getAudiobookPlayabilityUseCaseProvider,
      Provider<de.elletec.plus.functionality.audiobooks.mediaplayer.StartAudiobookUseCase> startAudiobookUseCaseProvider,
      Provider<de.elletec.plus.functionality.utils.core.logger.Logger> loggerProvider,
      Provider<de.elletec.plus.functionality.audiobooks.download.usecase.CancelAndDeleteAudiobookDownloadUseCase> cancelAndDeleteAudiobookDownloadUseCaseProvider,
      Provider<de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase> sendErrorLogUseCaseProvider,
      Provider<de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider) {
    // The argument list is identical in order to the constructor's parameters. Any change in one
    // must be mirrored in the other.
    return new AudiobookDetailsViewModelImpl_Factory(mapperProvider, originMapperProvider, rrnMapperProvider, audioButtonStateMapperProvider, accessBadgeStateMapperProvider, downloadButtonStateMapperProvider, favoriteButtonStateMapperProvider, dialogContentMapperProvider, getAudiobookUseCaseProvider, getAudiobookAccountBalanceUseCaseProvider, getFeatureToggleUseCaseProvider, getAudiobookPlayingStateUseCaseProvider, updateFavoriteUseCaseProvider, trackAnalyticsEventUseCaseProvider, togglePlayPauseMediaPlayerUseCaseProvider, addAudiobookToDownloadQueueUseCaseProvider, getAudiobookDownloadStateUseCaseProvider, getSelectedProfileUseCaseProvider, getConnectivityStateUseCaseProvider, getAudiobooksProfilePermissionsUseCaseProvider, getAudiobookPlayabilityUseCaseProvider, startAudiobookUseCaseProvider, loggerProvider, cancelAndDeleteAudiobookDownloadUseCaseProvider, sendErrorLogUseCaseProvider, fullScreenContentErrorHandlerProvider);
  }

  /**
   * Builds a view model from ready instances with no providers involved, so it can be called
   * directly with hand-made dependencies. The three assisted values come first, followed by the 26
   * dependencies in the same order as the fields.
   */
  public static AudiobookDetailsViewModelImpl newInstance(String slug, String id, Boolean addToFavorites,
      de.elletec.plus.functionality.audiobooks.player.mapper.AudiobookMapper mapper,
      de.elletec.plus.ui.mobile.audiobooks.common.AudiobookOriginMapper originMapper,
      de.elletec.plus.ui.mobile.audiobooks.common.AudiobookRrnMapper rrnMapper,
      de.elletec.plus.ui.mobile.audiobooks.details.AudioButtonStateMapper audioButtonStateMapper,
      de.elletec.plus.ui.mobile.audiobooks.details.AccessBadgeStateMapper accessBadgeStateMapper,
      de.elletec.plus.ui.mobile.audiobooks.details.DownloadButtonStateMapper downloadButtonStateMapper,
      de.elletec.plus.ui.mobile.audiobooks.details.FavoriteButtonStateMapper favoriteButtonStateMapper,
      de.elletec.plus.ui.mobile.audiobooks.details.DialogContentMapper dialogContentMapper,
      de.elletec.plus.interactor.usecases.audiobooks.GetAudiobookUseCase getAudiobookUseCase,
      de.elletec.plus.interactor.usecases.audiobooks.GetAudiobookAccountBalanceUseCase getAudiobookAccountBalanceUseCase,
      de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase getFeatureToggleUseCase,
      de.elletec.plus.ui.mobile.audiobooks.details.GetAudiobookPlayingStateUseCase getAudiobookPlayingStateUseCase,
      de.elletec.plus.ui.mobile.audiobooks.details.UpdateFavoriteUseCase updateFavoriteUseCase,
      de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase togglePlayPauseMediaPlayerUseCase,
      de.elletec.plus.functionality.audiobooks.download.usecase.AddAudiobookToDownloadQueueUseCase addAudiobookToDownloadQueueUseCase,
      de.elletec.plus.functionality.audiobooks.download.usecase.GetAudiobookDownloadStateUseCase getAudiobookDownloadStateUseCase,
      de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase getSelectedProfileUseCase,
      de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase getConnectivityStateUseCase,
      de.elletec.plus.functionality.shared.mediapermissions.GetAudiobooksProfilePermissionsUseCase getAudiobooksProfilePermissionsUseCase,
      de.elletec.plus.ui.mobile.audiobooks.common.GetAudiobookPlayabilityUseCase getAudiobookPlayabilityUseCase,
      de.elletec.plus.functionality.audiobooks.mediaplayer.StartAudiobookUseCase startAudiobookUseCase,
      de.elletec.plus.functionality.utils.core.logger.Logger logger,
      de.elletec.plus.functionality.audiobooks.download.usecase.CancelAndDeleteAudiobookDownloadUseCase cancelAndDeleteAudiobookDownloadUseCase,
      de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase sendErrorLogUseCase,
      de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler fullScreenContentErrorHandler) {
    // Passes every argument straight to the view model's constructor, with no null checks and no
    // defaults. Any rule about empty slugs or ids, or a null flag, is left to the view model
    // itself.
    return new AudiobookDetailsViewModelImpl(slug, id, addToFavorites, mapper, originMapper, rrnMapper, audioButtonStateMapper, accessBadgeStateMapper, downloadButtonStateMapper, favoriteButtonStateMapper, dialogContentMapper, getAudiobookUseCase, getAudiobookAccountBalanceUseCase, getFeatureToggleUseCase, getAudiobookPlayingStateUseCase, updateFavoriteUseCase, trackAnalyticsEventUseCase, togglePlayPauseMediaPlayerUseCase, addAudiobookToDownloadQueueUseCase, getAudiobookDownloadStateUseCase, getSelectedProfileUseCase, getConnectivityStateUseCase, getAudiobooksProfilePermissionsUseCase, getAudiobookPlayabilityUseCase, startAudiobookUseCase, logger, cancelAndDeleteAudiobookDownloadUseCase, sendErrorLogUseCase, fullScreenContentErrorHandler);
  }
}
