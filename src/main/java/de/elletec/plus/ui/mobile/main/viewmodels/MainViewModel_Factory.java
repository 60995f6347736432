/*
 * Builds MainViewModel objects on demand from 48 dependency providers. The constructor, or the
 * static create that forwards to it, stores one provider per dependency. Each call to get() asks
 * every provider for a value in a fixed order and hands the results to newInstance, which passes
 * them to the MainViewModel constructor in the same order. The factory keeps no view model of its
 * own, so each get() yields a new one. Whether the dependencies inside it are fresh or shared is
 * decided only by the providers passed in. newInstance can also be called on its own by code that
 * already holds the dependency objects.
 */
package de.elletec.plus.ui.mobile.main.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.download.usecase.CleanUpAudiobookDownloadDataUseCase;
import de.elletec.plus.functionality.audiobooks.download.usecase.HandleTakeDownAudiobookDownloadUseCase;
import de.elletec.plus.functionality.audiobooks.download.usecase.TriggerEnsureAudiobookDeviceRestrictionUseCase;
import de.elletec.plus.functionality.audiobooks.listenprogress.TriggerSyncAudiobooksListenProgressUseCase;
import de.elletec.plus.functionality.core.app.update.GetAppUpdateStateUseCase;
import de.elletec.plus.functionality.core.auth.ForceLogoutStateNotifier;
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.core.auth.GetLoginHandlerStateUseCase;
import de.elletec.plus.functionality.core.auth.GetTokenRefreshEventsUseCase;
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase;
import de.elletec.plus.functionality.core.auth.LogInUseCase;
import de.elletec.plus.functionality.core.auth.NotifyLoginResultConsumedUseCase;
import de.elletec.plus.functionality.core.braze.GetBrazeUnreadCardsCountUseCase;
import de.elletec.plus.functionality.core.braze.ShowPushPrimerUseCase;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.core.connectivity.IsConnectivityRestoredUseCase;
import de.elletec.plus.functionality.core.deeplink.DeeplinkEnabledUseCase;
import de.elletec.plus.functionality.core.deeplink.DeeplinkRequiresLoggedInUseCase;
import de.elletec.plus.functionality.core.deeplink.GetDeeplinkUriUseCase;
import de.elletec.plus.functionality.core.inappreview.usecases.ShowInAppReviewUseCase;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.core.settings.IncreaseAppStartVersionUseCase;
import de.elletec.plus.functionality.core.youthprotection.IsYouthProtectionPinCodeSetUseCase;
import de.elletec.plus.functionality.music.offline.TriggerUpdateMusicOfflineUseCase;
import de.elletec.plus.functionality.player.deezerauth.DeezerTokenStateHelper;
import de.elletec.plus.functionality.player.mediaplayer.BindAudioServiceUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerErrorUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetPlayableNotSupportedUseCase;
import de.elletec.plus.functionality.player.mediaplayer.UnbindAudioServiceUseCase;
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer;
import de.elletec.plus.functionality.player.mediaplayer.abstractions.ReAccessMediaRepository;
import de.elletec.plus.functionality.player.mediaplayer.data.SaveReAccessMediaDataUseCase;
import de.elletec.plus.functionality.player.mediaprogress.SyncStoredMediaProgressUseCase;
import de.elletec.plus.functionality.podcast.download.CleanupDownloadedPodcastEpisodesUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.shared.core.request.counter.GetRequestCounterWarningsUseCase;
import de.elletec.plus.functionality.shared.core.telekom.ssi.GetTelekomSsiNavigationCommandChannelUseCase;
import de.elletec.plus.functionality.shared.core.telekom.ssi.RefreshTelekomSsiAvailabilityStateUseCase;
import de.elletec.plus.functionality.shared.download.abstractions.GetDownloadMessagesUseCase;
import de.elletec.plus.functionality.shared.watch.download.GetVideoDownloadCompletedUseCase;
import de.elletec.plus.functionality.shared.watch.download.GetVideoDownloadStateUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackDeeplinkUseCase;
import de.elletec.plus.functionality.tracking.consent.ShowInitialPrivacyCenterUseCase;
import de.elletec.plus.functionality.tracking.consent.data.ForceShowConsentDialogUseCase;
import de.elletec.plus.functionality.watch.watchvod.downloads.ConsumeDownloadErrorUseCase;
import de.elletec.plus.interactor.usecases.IsDownloadedContentAvailableUseCase;
import de.elletec.plus.ui.common.utils.BottomNavigationUtils;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // Each provider field is set once in the constructor and read only in get(). The fields are not
  // final, but no code in this class writes them after construction, so a factory's dependency
  // sources stay fixed for its lifetime. Each field's type argument must equal the MainViewModel
  // constructor parameter type at the same position, because get() feeds the provider's result
  // straight into that slot through newInstance.
  private Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  private Provider<ForceLogoutStateNotifier> forceLogoutStateNotifierProvider;

  private Provider<GetTelekomSsiNavigationCommandChannelUseCase> getTelekomSsiNavigationCommandChannelUseCaseProvider;

  // This provider and the video-download state provider further down are separate dependencies of
  // different types. Each is resolved independently on every get(), so the view model receives one
  // object from each provider and nothing in this class links the two.
  private Provider<GetVideoDownloadCompletedUseCase> getVideoDownloadCompletedUseCaseProvider;

  private Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider;

  private Provider<IsConnectivityRestoredUseCase> isConnectivityRestoredUseCaseProvider;

  private Provider<GetBrazeUnreadCardsCountUseCase> getBrazeUnreadCardsCountUseCaseProvider;

  private Provider<LogInUseCase> logInUseCaseProvider;

  private Provider<SyncStoredMediaProgressUseCase> syncStoredMediaProgressUseCaseProvider;

  private Provider<RefreshTelekomSsiAvailabilityStateUseCase> refreshTelekomSsiAvailabilityStateUseCaseProvider;

  private Provider<TriggerUpdateMusicOfflineUseCase> triggerUpdateMusicOfflineUseCaseProvider;

  private Provider<GetDeeplinkUriUseCase> getDeeplinkUriUseCaseProvider;

  private Provider<GetLoginHandlerStateUseCase> getLoginHandlerStateUseCaseProvider;

  private Provider<NotifyLoginResultConsumedUseCase> notifyLoginResultConsumedUseCaseProvider;

  private Provider<GetAppUpdateStateUseCase> getAppUpdateStateUseCaseProvider;

  private Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider;

  private Provider<ShowPushPrimerUseCase> showPushPrimerUseCaseProvider;

  private Provider<ShowInitialPrivacyCenterUseCase> showInitialPrivacyCenterUseCaseProvider;

  // Unlike almost all the other dependencies, this use case is imported from an interactor package
  // rather than a functionality package. The factory still handles it exactly like the rest: one
  // provider call per get(), passed through in position.
  private Provider<IsDownloadedContentAvailableUseCase> isDownloadedContentAvailableUseCaseProvider;

  private Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider;

  private Provider<IsYouthProtectionPinCodeSetUseCase> isYouthProtectionPinCodeSetUseCaseProvider;

  private Provider<GetDownloadMessagesUseCase> getDownloadMessagesUseCaseProvider;

  private Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider;

  // From here down to the audio-service providers, the podcast and audiobook cleanup and sync
  // dependencies are laid out in the same positions in the constructor, create, get() and
  // newInstance. Each is only stored here and requested once per view model.
  private Provider<CleanupDownloadedPodcastEpisodesUseCase> cleanupDownloadedPodcastEpisodesUseCaseProvider;

  private Provider<TriggerSyncAudiobooksListenProgressUseCase> triggerSyncAudiobooksListenProgressUseCaseProvider;

  private Provider<TriggerEnsureAudiobookDeviceRestrictionUseCase> triggerEnsureAudiobookDeviceRestrictionUseCaseProvider;

  private Provider<HandleTakeDownAudiobookDownloadUseCase> handleTakeDownAudiobookDownloadUseCaseProvider;

  private Provider<CleanUpAudiobookDownloadDataUseCase> cleanUpAudiobookDownloadDataUseCaseProvider;

  private Provider<BindAudioServiceUseCase> bindAudioServiceUseCaseProvider;

  private Provider<UnbindAudioServiceUseCase> unbindAudioServiceUseCaseProvider;

  private Provider<GetPlayableNotSupportedUseCase> getPlayableNotSupportedUseCaseProvider;

  private Provider<TrackDeeplinkUseCase> trackDeeplinkUseCaseProvider;

  private Provider<GetMediaPlayerErrorUseCase> getMediaPlayerErrorUseCaseProvider;

  private Provider<GetRequestCounterWarningsUseCase> getRequestCounterWarningsUseCaseProvider;

  // This repository and the media player below are imported from the mediaplayer abstractions
  // package rather than being use cases. The factory treats them the same as every other
  // dependency, so the implementation the view model receives is whatever the passed-in provider
  // returns.
  private Provider<ReAccessMediaRepository> reAccessMediaRepositoryProvider;

  private Provider<MediaPlayer> mediaPlayerProvider;

  private Provider<SaveReAccessMediaDataUseCase> saveReAccessMediaDataUseCaseProvider;

  private Provider<DeezerTokenStateHelper> deezerTokenStateHelperProvider;

  private Provider<DeeplinkEnabledUseCase> deeplinkEnabledUseCaseProvider;

  private Provider<DeeplinkRequiresLoggedInUseCase> deeplinkRequiresLoggedInUseCaseProvider;

  private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  private Provider<GetTokenRefreshEventsUseCase> getTokenRefreshEventsUseCaseProvider;

  private Provider<GetVideoDownloadStateUseCase> getVideoDownloadStateUseCaseProvider;

  private Provider<ConsumeDownloadErrorUseCase> consumeDownloadErrorUseCaseProvider;

  private Provider<ForceShowConsentDialogUseCase> forceShowConsentDialogUseCaseProvider;

  // Of all 48 dependencies, this is the only one imported from a ui package. The factory still
  // only stores its provider and calls it once per get(), so whether view models share one
  // instance depends on how that provider was built.
  private Provider<BottomNavigationUtils> bottomNavigationUtilsProvider;

  private Provider<ShowInAppReviewUseCase> showInAppReviewUseCaseProvider;

  private Provider<IncreaseAppStartVersionUseCase> increaseAppStartVersionUseCaseProvider;

  // Stores each provider as given, without calling any of them and without null checks. Building
  // the factory therefore resolves no dependencies. A null provider surfaces only when get() runs,
  // as a NullPointerException, and a provider that throws does so at that same point. The
  // parameters arrive in the same order as the fields and as the arguments of the MainViewModel
  // constructor.
  public MainViewModel_Factory(
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<ForceLogoutStateNotifier> forceLogoutStateNotifierProvider,
      Provider<GetTelekomSsiNavigationCommandChannelUseCase> getTelekomSsiNavigationCommandChannelUseCaseProvider,
      Provider<GetVideoDownloadCompletedUseCase> getVideoDownloadCompletedUseCaseProvider,
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider,
      Provider<IsConnectivityRestoredUseCase> isConnectivityRestoredUseCaseProvider,
      Provider<GetBrazeUnreadCardsCountUseCase> getBrazeUnreadCardsCountUseCaseProvider,
      Provider<LogInUseCase> logInUseCaseProvider,
      Provider<SyncStoredMediaProgressUseCase> syncStoredMediaProgressUseCaseProvider,
      Provider<RefreshTelekomSsiAvailabilityStateUseCase> refreshTelekomSsiAvailabilityStateUseCaseProvider,
      Provider<TriggerUpdateMusicOfflineUseCase> triggerUpdateMusicOfflineUseCaseProvider,
      Provider<GetDeeplinkUriUseCase> getDeeplinkUriUseCaseProvider,
      Provider<GetLoginHandlerStateUseCase> getLoginHandlerStateUseCaseProvider,
      Provider<NotifyLoginResultConsumedUseCase> notifyLoginResultConsumedUseCaseProvider,
      Provider<GetAppUpdateStateUseCase> getAppUpdateStateUseCaseProvider,
      Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider,
      Provider<ShowPushPrimerUseCase> showPushPrimerUseCaseProvider,
      Provider<ShowInitialPrivacyCenterUseCase> showInitialPrivacyCenterUseCaseProvider,
      Provider<IsDownloadedContentAvailableUseCase> isDownloadedContentAvailableUseCaseProvider,
      Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider,
      Provider<IsYouthProtectionPinCodeSetUseCase> isYouthProtectionPinCodeSetUseCaseProvider,
      Provider<GetDownloadMessagesUseCase> getDownloadMessagesUseCaseProvider,
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider,
      Provider<CleanupDownloadedPodcastEpisodesUseCase> cleanupDownloadedPodcastEpisodesUseCaseProvider,
      Provider<TriggerSyncAudiobooksListenProgressUseCase> triggerSyncAudiobooksListenProgressUseCaseProvider,
      Provider<TriggerEnsureAudiobookDeviceRestrictionUseCase> triggerEnsureAudiobookDeviceRestrictionUseCaseProvider,
      Provider<HandleTakeDownAudiobookDownloadUseCase> handleTakeDownAudiobookDownloadUseCaseProvider,
      Provider<CleanUpAudiobookDownloadDataUseCase> cleanUpAudiobookDownloadDataUseCaseProvider,
      Provider<BindAudioServiceUseCase> bindAudioServiceUseCaseProvider,
      Provider<UnbindAudioServiceUseCase> unbindAudioServiceUseCaseProvider,
      Provider<GetPlayableNotSupportedUseCase> getPlayableNotSupportedUseCaseProvider,
      Provider<TrackDeeplinkUseCase> trackDeeplinkUseCaseProvider,
      Provider<GetMediaPlayerErrorUseCase> getMediaPlayerErrorUseCaseProvider,
      Provider<GetRequestCounterWarningsUseCase> getRequestCounterWarningsUseCaseProvider,
      Provider<ReAccessMediaRepository> reAccessMediaRepositoryProvider,
      Provider<MediaPlayer> mediaPlayerProvider,
      Provider<SaveReAccessMediaDataUseCase> saveReAccessMediaDataUseCaseProvider,
      Provider<DeezerTokenStateHelper> deezerTokenStateHelperProvider,
      Provider<DeeplinkEnabledUseCase> deeplinkEnabledUseCaseProvider,
      Provider<DeeplinkRequiresLoggedInUseCase> deeplinkRequiresLoggedInUseCaseProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider,
      Provider<GetTokenRefreshEventsUseCase> getTokenRefreshEventsUseCaseProvider,
      Provider<GetVideoDownloadStateUseCase> getVideoDownloadStateUseCaseProvider,
      Provider<ConsumeDownloadErrorUseCase> consumeDownloadErrorUseCaseProvider,
      Provider<ForceShowConsentDialogUseCase> forceShowConsentDialogUseCaseProvider,
      Provider<BottomNavigationUtils> bottomNavigationUtilsProvider,
      Provider<ShowInAppReviewUseCase> showInAppReviewUseCaseProvider,
      Provider<IncreaseAppStartVersionUseCase> increaseAppStartVersionUseCaseProvider) {
    // These are plain one-to-one assignments, each parameter landing in the field of the same
    // name. Since no provider is invoked here, the factory can be constructed well before any view
    // model is needed, and an expensive dependency is not built until get() is called.
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
    this.forceLogoutStateNotifierProvider = forceLogoutStateNotifierProvider;
    this.getTelekomSsiNavigationCommandChannelUseCaseProvider = getTelekomSsiNavigationCommandChannelUseCaseProvider;
    this.getVideoDownloadCompletedUseCaseProvider = getVideoDownloadCompletedUseCaseProvider;
    this.getConnectivityStateUseCaseProvider = getConnectivityStateUseCaseProvider;
    this.isConnectivityRestoredUseCaseProvider = isConnectivityRestoredUseCaseProvider;
    this.getBrazeUnreadCardsCountUseCaseProvider = getBrazeUnreadCardsCountUseCaseProvider;
    this.logInUseCaseProvider = logInUseCaseProvider;
    this.syncStoredMediaProgressUseCaseProvider = syncStoredMediaProgressUseCaseProvider;
    this.refreshTelekomSsiAvailabilityStateUseCaseProvider = refreshTelekomSsiAvailabilityStateUseCaseProvider;
    this.triggerUpdateMusicOfflineUseCaseProvider = triggerUpdateMusicOfflineUseCaseProvider;
    this.getDeeplinkUriUseCaseProvider = getDeeplinkUriUseCaseProvider;
    this.getLoginHandlerStateUseCaseProvider = getLoginHandlerStateUseCaseProvider;
    this.notifyLoginResultConsumedUseCaseProvider = notifyLoginResultConsumedUseCaseProvider;
    this.getAppUpdateStateUseCaseProvider = getAppUpdateStateUseCaseProvider;
    this.isUserLoggedInUseCaseProvider = isUserLoggedInUseCaseProvider;
    this.showPushPrimerUseCaseProvider = showPushPrimerUseCaseProvider;
    this.showInitialPrivacyCenterUseCaseProvider = showInitialPrivacyCenterUseCaseProvider;
    this.isDownloadedContentAvailableUseCaseProvider = isDownloadedContentAvailableUseCaseProvider;
    this.getFeatureToggleUseCaseProvider = getFeatureToggleUseCaseProvider;
    this.isYouthProtectionPinCodeSetUseCaseProvider = isYouthProtectionPinCodeSetUseCaseProvider;
    this.getDownloadMessagesUseCaseProvider = getDownloadMessagesUseCaseProvider;
    this.getAuthStateUseCaseProvider = getAuthStateUseCaseProvider;
    this.cleanupDownloadedPodcastEpisodesUseCaseProvider = cleanupDownloadedPodcastEpisodesUseCaseProvider;
    this.triggerSyncAudiobooksListenProgressUseCaseProvider = triggerSyncAudiobooksListenProgressUseCaseProvider;
    this.triggerEnsureAudiobookDeviceRestrictionUseCaseProvider = triggerEnsureAudiobookDeviceRestrictionUseCaseProvider;
    this.handleTakeDownAudiobookDownloadUseCaseProvider = handleTakeDownAudiobookDownloadUseCaseProvider;
    this.cleanUpAudiobookDownloadDataUseCaseProvider = cleanUpAudiobookDownloadDataUseCaseProvider;
    this.bindAudioServiceUseCaseProvider = bindAudioServiceUseCaseProvider;
    this.unbindAudioServiceUseCaseProvider = unbindAudioServiceUseCaseProvider;
    this.getPlayableNotSupportedUseCaseProvider = getPlayableNotSupportedUseCaseProvider;
    this.trackDeeplinkUseCaseProvider = trackDeeplinkUseCaseProvider;
    this.getMediaPlayerErrorUseCaseProvider = getMediaPlayerErrorUseCaseProvider;
    this.getRequestCounterWarningsUseCaseProvider = getRequestCounterWarningsUseCaseProvider;
    this.reAccessMediaRepositoryProvider = reAccessMediaRepositoryProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.saveReAccessMediaDataUseCaseProvider = saveReAccessMediaDataUseCaseProvider;
    this.deezerTokenStateHelperProvider = deezerTokenStateHelperProvider;
    this.deeplinkEnabledUseCaseProvider = deeplinkEnabledUseCaseProvider;
    this.deeplinkRequiresLoggedInUseCaseProvider = deeplinkRequiresLoggedInUseCaseProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
    this.getTokenRefreshEventsUseCaseProvider = getTokenRefreshEventsUseCaseProvider;
    this.getVideoDownloadStateUseCaseProvider = getVideoDownloadStateUseCaseProvider;
    this.consumeDownloadErrorUseCaseProvider = consumeDownloadErrorUseCaseProvider;
    this.forceShowConsentDialogUseCaseProvider = forceShowConsentDialogUseCaseProvider;
    this.bottomNavigationUtilsProvider = bottomNavigationUtilsProvider;
    this.showInAppReviewUseCaseProvider = showInAppReviewUseCaseProvider;
    this.increaseAppStartVersionUseCaseProvider = increaseAppStartVersionUseCaseProvider;
  }

  // Calls every provider exactly once per invocation. Java evaluates method arguments left to
  // right, so the providers run in the listed order, from the selected-profile provider through to
  // the app-start-version one. If any provider throws, the ones after it are never called and no
  // view model is created. Two calls to get() return two distinct MainViewModel objects, each
  // wired with whatever the providers return at that moment.
  @Override
  public MainViewModel get() {
    // Adding a constructor parameter needs matching edits at the same position: a new provider
    // field, a new parameter in the constructor and create(), a new get() call here, and a new
    // parameter in newInstance. Getting only the order wrong is caught by the compiler because the
    // types all differ.
    return newInstance(getSelectedProfileUseCaseProvider.get(), forceLogoutStateNotifierProvider.get(), getTelekomSsiNavigationCommandChannelUseCaseProvider.get(), getVideoDownloadCompletedUseCaseProvider.get(), getConnectivityStateUseCaseProvider.get(), isConnectivityRestoredUseCaseProvider.get(), getBrazeUnreadCardsCountUseCaseProvider.get(), logInUseCaseProvider.get(), syncStoredMediaProgressUseCaseProvider.get(), refreshTelekomSsiAvailabilityStateUseCaseProvider.get(), triggerUpdateMusicOfflineUseCaseProvider.get(), getDeeplinkUriUseCaseProvider.get(), getLoginHandlerStateUseCaseProvider.get(), notifyLoginResultConsumedUseCaseProvider.get(), getAppUpdateStateUseCaseProvider.get(), isUserLoggedInUseCaseProvider.get(), showPushPrimerUseCaseProvider.get(), showInitialPrivacyCenterUseCaseProvider.get(), isDownloadedContentAvailableUseCaseProvider.get(), getFeatureToggleUseCaseProvider.get(), isYouthProtectionPinCodeSetUseCaseProvider.get(), getDownloadMessagesUseCaseProvider.get(), getAuthStateUseCaseProvider.get(), cleanupDownloadedPodcastEpisodesUseCaseProvider.get(), triggerSyncAudiobooksListenProgressUseCaseProvider.get(), triggerEnsureAudiobookDeviceRestrictionUseCaseProvider.get(), handleTakeDownAudiobookDownloadUseCaseProvider.get(), cleanUpAudiobookDownloadDataUseCaseProvider.get(), bindAudioServiceUseCaseProvider.get(), unbindAudioServiceUseCaseProvider.get(), getPlayableNotSupportedUseCaseProvider.get(), trackDeeplinkUseCaseProvider.get(), getMediaPlayerErrorUseCaseProvider.get(), getRequestCounterWarningsUseCaseProvider.get(), reAccessMediaRepositoryProvider.get(), mediaPlayerProvider.get(), saveReAccessMediaDataUseCaseProvider.get(), deezerTokenStateHelperProvider.get(), deeplinkEnabledUseCaseProvider.get(), deeplinkRequiresLoggedInUseCaseProvider.get(), sendErrorLogUseCaseProvider.get(), getTokenRefreshEventsUseCaseProvider.get(), getVideoDownloadStateUseCaseProvider.get(), consumeDownloadErrorUseCaseProvider.get(), forceShowConsentDialogUseCaseProvider.get(), bottomNavigationUtilsProvider.get(), showInAppReviewUseCaseProvider.get(), increaseAppStartVersionUseCaseProvider.get());
  }

  // Static counterpart of the constructor: it takes the same 48 providers in the same order and
  // returns a new factory. It adds no caching and no checking, so calling it twice with the same
  // providers gives two independent factories that still share those providers and therefore share
  // whatever reuse those providers apply.
  public static MainViewModel_Factory create(
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<ForceLogoutStateNotifier> forceLogoutStateNotifierProvider,
      Provider<GetTelekomSsiNavigationCommandChannelUseCase> getTelekomSsiNavigationCommandChannelUseCaseProvider,
      Provider<GetVideoDownloadCompletedUseCase> getVideoDownloadCompletedUseCaseProvider,
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider,
      Provider<IsConnectivityRestoredUseCase> isConnectivityRestoredUseCaseProvider,
      Provider<GetBrazeUnreadCardsCountUseCase> getBrazeUnreadCardsCountUseCaseProvider,
      Provider<LogInUseCase> logInUseCaseProvider,
      Provider<SyncStoredMediaProgressUseCase> syncStoredMediaProgressUseCaseProvider,
      Provider<RefreshTelekomSsiAvailabilityStateUseCase> refreshTelekomSsiAvailabilityStateUseCaseProvider,
      Provider<TriggerUpdateMusicOfflineUseCase> triggerUpdateMusicOfflineUseCaseProvider,
      Provider<GetDeeplinkUriUseCase> getDeeplinkUriUseCaseProvider,
      Provider<GetLoginHandlerStateUseCase> getLoginHandlerStateUseCaseProvider,
      Provider<NotifyLoginResultConsumedUseCase> notifyLoginResultConsumedUseCaseProvider,
      Provider<GetAppUpdateStateUseCase> getAppUpdateStateUseCaseProvider,
      Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider,
      Provider<ShowPushPrimerUseCase> showPushPrimerUseCaseProvider,
      Provider<ShowInitialPrivacyCenterUseCase> showInitialPrivacyCenterUseCaseProvider,
      Provider<IsDownloadedContentAvailableUseCase> isDownloadedContentAvailableUseCaseProvider,
      Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider,
      Provider<IsYouthProtectionPinCodeSetUseCase> isYouthProtectionPinCodeSetUseCaseProvider,
      Provider<GetDownloadMessagesUseCase> getDownloadMessagesUseCaseProvider,
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider,
      Provider<CleanupDownloadedPodcastEpisodesUseCase> cleanupDownloadedPodcastEpisodesUseCaseProvider,
      Provider<TriggerSyncAudiobooksListenProgressUseCase> triggerSyncAudiobooksListenProgressUseCaseProvider,
      Provider<TriggerEnsureAudiobookDeviceRestrictionUseCase> triggerEnsureAudiobookDeviceRestrictionUseCaseProvider,
      Provider<HandleTakeDownAudiobookDownloadUseCase> handleTakeDownAudiobookDownloadUseCaseProvider,
      Provider<CleanUpAudiobookDownloadDataUseCase> cleanUpAudiobookDownloadDataUseCaseProvider,
      Provider<BindAudioServiceUseCase> bindAudioServiceUseCaseProvider,
      Provider<UnbindAudioServiceUseCase> unbindAudioServiceUseCaseProvider,
      Provider<GetPlayableNotSupportedUseCase> getPlayableNotSupportedUseCaseProvider,
      Provider<TrackDeeplinkUseCase> trackDeeplinkUseCaseProvider,
      Provider<GetMediaPlayerErrorUseCase> getMediaPlayerErrorUseCaseProvider,
      Provider<GetRequestCounterWarningsUseCase> getRequestCounterWarningsUseCaseProvider,
      Provider<ReAccessMediaRepository> reAccessMediaRepositoryProvider,
      Provider<MediaPlayer> mediaPlayerProvider,
      Provider<SaveReAccessMediaDataUseCase> saveReAccessMediaDataUseCaseProvider,
      Provider<DeezerTokenStateHelper> deezerTokenStateHelperProvider,
      Provider<DeeplinkEnabledUseCase> deeplinkEnabledUseCaseProvider,
      Provider<DeeplinkRequiresLoggedInUseCase> deeplinkRequiresLoggedInUseCaseProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider,
      Provider<GetTokenRefreshEventsUseCase> getTokenRefreshEventsUseCaseProvider,
      Provider<GetVideoDownloadStateUseCase> getVideoDownloadStateUseCaseProvider,
      Provider<ConsumeDownloadErrorUseCase> consumeDownloadErrorUseCaseProvider,
      Provider<ForceShowConsentDialogUseCase> forceShowConsentDialogUseCaseProvider,
      Provider<BottomNavigationUtils> bottomNavigationUtilsProvider,
      Provider<ShowInAppReviewUseCase> showInAppReviewUseCaseProvider,
      Provider<IncreaseAppStartVersionUseCase> increaseAppStartVersionUseCaseProvider) {
    // Passes the providers straight through without resolving any of them, which keeps create as
    // cheap as the constructor and defers all failures to get().
    return new MainViewModel_Factory(getSelectedProfileUseCaseProvider, forceLogoutStateNotifierProvider, getTelekomSsiNavigationCommandChannelUseCaseProvider, getVideoDownloadCompletedUseCaseProvider, getConnectivityStateUseCaseProvider, isConnectivityRestoredUseCaseProvider, getBrazeUnreadCardsCountUseCaseProvider, logInUseCaseProvider, syncStoredMediaProgressUseCaseProvider, refreshTelekomSsiAvailabilityStateUseCaseProvider, triggerUpdateMusicOfflineUseCaseProvider, getDeeplinkUriUseCaseProvider, getLoginHandlerStateUseCaseProvider, notifyLoginResultConsumedUseCaseProvider, getAppUpdateStateUseCaseProvider, isUserLoggedInUseCaseProvider, showPushPrimerUseCaseProvider, showInitialPrivacyCenterUseCaseProvider, isDownloadedContentAvailableUseCaseProvider, getFeatureToggleUseCaseProvider, isYouthProtectionPinCodeSetUseCaseProvider, getDownloadMessagesUseCaseProvider, getAuthStateUseCaseProvider, cleanupDownloadedPodcastEpisodesUseCaseProvider, triggerSyncAudiobooksListenProgressUseCaseProvider, triggerEnsureAudiobookDeviceRestrictionUseCaseProvider, handleTakeDownAudiobookDownloadUseCaseProvider, cleanUpAudiobookDownloadDataUseCaseProvider, bindAudioServiceUseCaseProvider, unbindAudioServiceUseCaseProvider, getPlayableNotSupportedUseCaseProvider, trackDeeplinkUseCaseProvider, getMediaPlayerErrorUseCaseProvider, getRequestCounterWarningsUseCaseProvider, reAccessMediaRepositoryProvider, mediaPlayerProvider, saveReAccessMediaDataUseCaseProvider, deezerTokenStateHelperProvider, deeplinkEnabledUseCaseProvider, deeplinkRequiresLoggedInUseCaseProvider, sendErrorLogUseCaseProvider, getTokenRefreshEventsUseCaseProvider, getVideoDownloadStateUseCaseProvider, consumeDownloadErrorUseCaseProvider, forceShowConsentDialogUseCaseProvider, bottomNavigationUtilsProvider, showInAppReviewUseCaseProvider, increaseAppStartVersionUseCaseProvider);
  }

  // Builds one MainViewModel from dependencies that are already resolved. get() goes through here,
  // and so can any caller that holds the objects directly and has no providers. Several parameter
  // names here drop the UseCase suffix that the matching provider fields carry, such as the
  // music-offline trigger, the podcast and audiobook cleanup and sync entries, and the
  // audio-service bind and unbind. Only position and type decide the wiring, so those names have
  // no effect on it.
  public static MainViewModel newInstance(GetSelectedProfileUseCase getSelectedProfileUseCase,
      ForceLogoutStateNotifier forceLogoutStateNotifier,
      GetTelekomSsiNavigationCommandChannelUseCase getTelekomSsiNavigationCommandChannelUseCase,
      GetVideoDownloadCompletedUseCase getVideoDownloadCompletedUseCase,
      GetConnectivityStateUseCase getConnectivityStateUseCase,
      IsConnectivityRestoredUseCase isConnectivityRestoredUseCase,
      GetBrazeUnreadCardsCountUseCase getBrazeUnreadCardsCountUseCase, LogInUseCase logInUseCase,
      SyncStoredMediaProgressUseCase syncStoredMediaProgressUseCase,
      RefreshTelekomSsiAvailabilityStateUseCase refreshTelekomSsiAvailabilityStateUseCase,
      TriggerUpdateMusicOfflineUseCase triggerUpdateMusicOffline,
      GetDeeplinkUriUseCase getDeeplinkUriUseCase,
      GetLoginHandlerStateUseCase getLoginHandlerStateUseCase,
      NotifyLoginResultConsumedUseCase notifyLoginResultConsumedUseCase,
      GetAppUpdateStateUseCase getAppUpdateStateUseCase, IsUserLoggedInUseCase isUserLoggedInUseCase,
      ShowPushPrimerUseCase showPushPrimerUseCase,
      ShowInitialPrivacyCenterUseCase showInitialPrivacyCenterUseCase,
      IsDownloadedContentAvailableUseCase isDownloadedContentAvailableUseCase,
      GetFeatureToggleUseCase getFeatureToggleUseCase,
      IsYouthProtectionPinCodeSetUseCase isYouthProtectionPinCodeSetUseCase,
      GetDownloadMessagesUseCase getDownloadMessagesUseCase, GetAuthStateUseCase getAuthStateUseCase,
      CleanupDownloadedPodcastEpisodesUseCase cleanupDownloadedPodcastEpisodes,
      TriggerSyncAudiobooksListenProgressUseCase triggerSyncAudiobooksListenProgress,
      TriggerEnsureAudiobookDeviceRestrictionUseCase triggerEnsureAudiobookDeviceRestriction,
      HandleTakeDownAudiobookDownloadUseCase handleTakeDownAudiobookDownload,
      CleanUpAudiobookDownloadDataUseCase cleanUpAudiobookDownloadData,
      BindAudioServiceUseCase bindAudioService, UnbindAudioServiceUseCase unbindAudioService,
      GetPlayableNotSupportedUseCase getPlayableNotSupportedUseCase,
      TrackDeeplinkUseCase trackDeeplinkUseCase, GetMediaPlayerErrorUseCase getMediaPlayerErrorUseCase,
      GetRequestCounterWarningsUseCase getRequestCounterWarningsUseCase,
      ReAccessMediaRepository reAccessMediaRepository, MediaPlayer mediaPlayer,
      SaveReAccessMediaDataUseCase saveReAccessMediaDataUseCase,
      DeezerTokenStateHelper deezerTokenStateHelper, DeeplinkEnabledUseCase deeplinkEnabledUseCase,
      DeeplinkRequiresLoggedInUseCase deeplinkRequiresLoggedInUseCase,
      SendErrorLogUseCase sendErrorLogUseCase,
      GetTokenRefreshEventsUseCase getTokenRefreshEventsUseCase,
      GetVideoDownloadStateUseCase getVideoDownloadStateUseCase,
      ConsumeDownloadErrorUseCase consumeDownloadErrorUseCase,
      ForceShowConsentDialogUseCase forceShowConsentDialogUseCase,
      BottomNavigationUtils bottomNavigationUtils, ShowInAppReviewUseCase showInAppReviewUseCase,
      IncreaseAppStartVersionUseCase increaseAppStartVersionUseCase) {
    // Forwards every argument unchanged and in declaration order, and does nothing besides the
    // constructor call. Any work MainViewModel does while being constructed therefore happens
    // inside this call. Null arguments are not checked here and reach that constructor as null.
    return new MainViewModel(getSelectedProfileUseCase, forceLogoutStateNotifier, getTelekomSsiNavigationCommandChannelUseCase, getVideoDownloadCompletedUseCase, getConnectivityStateUseCase, isConnectivityRestoredUseCase, getBrazeUnreadCardsCountUseCase, logInUseCase, syncStoredMediaProgressUseCase, refreshTelekomSsiAvailabilityStateUseCase, triggerUpdateMusicOffline, getDeeplinkUriUseCase, getLoginHandlerStateUseCase, notifyLoginResultConsumedUseCase, getAppUpdateStateUseCase, isUserLoggedInUseCase, showPushPrimerUseCase, showInitialPrivacyCenterUseCase, isDownloadedContentAvailableUseCase, getFeatureToggleUseCase, isYouthProtectionPinCodeSetUseCase, getDownloadMessagesUseCase, getAuthStateUseCase, cleanupDownloadedPodcastEpisodes, triggerSyncAudiobooksListenProgress, triggerEnsureAudiobookDeviceRestriction, handleTakeDownAudiobookDownload, cleanUpAudiobookDownloadData, bindAudioService, unbindAudioService, getPlayableNotSupportedUseCase, trackDeeplinkUseCase, getMediaPlayerErrorUseCase, getRequestCounterWarningsUseCase, reAccessMediaRepository, mediaPlayer, saveReAccessMediaDataUseCase, deezerTokenStateHelper, deeplinkEnabledUseCase, deeplinkRequiresLoggedInUseCase, sendErrorLogUseCase, getTokenRefreshEventsUseCase, getVideoDownloadStateUseCase, consumeDownloadErrorUseCase, forceShowConsentDialogUseCase, bottomNavigationUtils, showInAppReviewUseCase, increaseAppStartVersionUseCase);
  }
}
