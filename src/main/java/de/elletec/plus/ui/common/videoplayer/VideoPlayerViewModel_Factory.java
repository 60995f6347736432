/*
 * Builds VideoPlayerViewModel instances by combining fourteen injected dependencies with two
 * values known only at runtime, a VideoPlayerParamsParcel and a DeviceType. The constructor, or
 * the static create that wraps it, stores one provider per dependency. Each get reads every
 * provider once and hands the results plus the two runtime values to newInstance, which calls the
 * view model constructor. VideoPlayerViewModelAssistedFactory_Impl holds an instance of this class
 * and routes its create calls to get. The class does not implement Factory, because a no-argument
 * get could not supply the parcel and device type.
 */
package de.elletec.plus.ui.common.videoplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.utils.DeviceType;
import de.elletec.plus.functionality.core.app.update.GetAppUpdateStateUseCase;
import de.elletec.plus.functionality.core.settings.IncreaseWatchCompletedCountUseCase;
import de.elletec.plus.functionality.player.mediaplayer.PauseMediaPlayerUseCase;
import de.elletec.plus.functionality.player.mediaplayer.StartPlayableUseCase;
import de.elletec.plus.functionality.player.mediaplayer.StopMediaPlayerUseCase;
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer;
import de.elletec.plus.functionality.shared.watch.download.SetOfflineVideoFirstUsageUseCase;
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetMobileUseCase;
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetTvUseCase;
import de.elletec.plus.functionality.watch.watchvod.formatdetails.GetFormatEpisodeUseCase;
import de.elletec.plus.functionality.watch.watchvod.player.AutoPlayEventsUseCase;
import de.elletec.plus.functionality.watch.watchvod.player.PlayerStartedEventsUseCase;
import de.elletec.plus.functionality.watch.watchvod.player.SubscribeOnContentCompletedUseCase;
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoPlayerViewModel_Factory {
  /**
   * First of fourteen provider fields. Each is set once in the constructor and read on every get,
   * and their declaration order matches the order in which get passes their values to newInstance.
   */
  private Provider<StartPlayableUseCase> startPlayableUseCaseProvider;

  private Provider<StopMediaPlayerUseCase> stopMediaPlayerUseCaseProvider;

  private Provider<PauseMediaPlayerUseCase> pauseMediaPlayerUseCaseProvider;

  /**
   * Supplies the fourth constructor argument. Like the others it is read afresh on each get, so
   * whether two view models share this use case depends only on how the provider is bound.
   */
  private Provider<SubscribeOnContentCompletedUseCase> subscribeOnContentCompletedUseCaseProvider;

  private Provider<GetFormatEpisodeUseCase> getFormatEpisodeUseCaseProvider;

  /**
   * This field and the next are both read on every get; the factory makes no choice by DeviceType,
   * which it only forwards to the view model.
   */
  private Provider<GetPlayNavigationTargetMobileUseCase> getPlayNavigationTargetMobileUseCaseProvider;

  private Provider<GetPlayNavigationTargetTvUseCase> getPlayNavigationTargetTvUseCaseProvider;

  private Provider<AutoPlayEventsUseCase> autoPlayEventsUseCaseProvider;

  private Provider<PlayerStartedEventsUseCase> playerStartedEventsUseCaseProvider;

  private Provider<IncreaseWatchCompletedCountUseCase> increaseWatchCompletedCountUseCaseProvider;

  /**
   * Not a use case: the upsell helper, passed as the eleventh argument.
   */
  private Provider<UpsellDialogParamsHelperWatch> upsellDialogParamsHelperWatchProvider;

  /**
   * The MediaPlayer abstraction itself, passed as the twelfth argument, between the upsell helper
   * and the offline-first-usage use case.
   */
  private Provider<MediaPlayer> mediaPlayerProvider;

  private Provider<SetOfflineVideoFirstUsageUseCase> setOfflineVideoFirstUsageUseCaseProvider;

  /**
   * Last provider field; its value is the fourteenth argument, directly before the two runtime
   * values.
   */
  private Provider<GetAppUpdateStateUseCase> getAppUpdateStateUseCaseProvider;

  /**
   * Every parameter is a Provider of a distinct type, so passing them in the wrong order fails to
   * compile instead of silently wiring one use case in place of another.
   */
  public VideoPlayerViewModel_Factory(Provider<StartPlayableUseCase> startPlayableUseCaseProvider,
      Provider<StopMediaPlayerUseCase> stopMediaPlayerUseCaseProvider,
      Provider<PauseMediaPlayerUseCase> pauseMediaPlayerUseCaseProvider,
      Provider<SubscribeOnContentCompletedUseCase> subscribeOnContentCompletedUseCaseProvider,
      Provider<GetFormatEpisodeUseCase> getFormatEpisodeUseCaseProvider,
      Provider<GetPlayNavigationTargetMobileUseCase> getPlayNavigationTargetMobileUseCaseProvider,
      Provider<GetPlayNavigationTargetTvUseCase> getPlayNavigationTargetTvUseCaseProvider,
      Provider<AutoPlayEventsUseCase> autoPlayEventsUseCaseProvider,
      Provider<PlayerStartedEventsUseCase> playerStartedEventsUseCaseProvider,
      Provider<IncreaseWatchCompletedCountUseCase> increaseWatchCompletedCountUseCaseProvider,
      Provider<UpsellDialogParamsHelperWatch> upsellDialogParamsHelperWatchProvider,
      Provider<MediaPlayer> mediaPlayerProvider,
      Provider<SetOfflineVideoFirstUsageUseCase> setOfflineVideoFirstUsageUseCaseProvider,
      Provider<GetAppUpdateStateUseCase> getAppUpdateStateUseCaseProvider) {
    this.startPlayableUseCaseProvider = startPlayableUseCaseProvider;
    this.stopMediaPlayerUseCaseProvider = stopMediaPlayerUseCaseProvider;
    this.pauseMediaPlayerUseCaseProvider = pauseMediaPlayerUseCaseProvider;
    this.subscribeOnContentCompletedUseCaseProvider = subscribeOnContentCompletedUseCaseProvider;
    this.getFormatEpisodeUseCaseProvider = getFormatEpisodeUseCaseProvider;
    this.getPlayNavigationTargetMobileUseCaseProvider = getPlayNavigationTargetMobileUseCaseProvider;
    this.getPlayNavigationTargetTvUseCaseProvider = getPlayNavigationTargetTvUseCaseProvider;
    this.autoPlayEventsUseCaseProvider = autoPlayEventsUseCaseProvider;
    this.playerStartedEventsUseCaseProvider = playerStartedEventsUseCaseProvider;
    this.increaseWatchCompletedCountUseCaseProvider = increaseWatchCompletedCountUseCaseProvider;
    this.upsellDialogParamsHelperWatchProvider = upsellDialogParamsHelperWatchProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.setOfflineVideoFirstUsageUseCaseProvider = setOfflineVideoFirstUsageUseCaseProvider;
    this.getAppUpdateStateUseCaseProvider = getAppUpdateStateUseCaseProvider;
  }

  /**
   * Static twin of the constructor that forwards all fourteen providers unchanged and in the same
   * order; both are public, so either path gives an equivalent factory.
   */
  public static VideoPlayerViewModel_Factory create(
      Provider<StartPlayableUseCase> startPlayableUseCaseProvider,
      Provider<StopMediaPlayerUseCase> stopMediaPlayerUseCaseProvider,
      Provider<PauseMediaPlayerUseCase> pauseMediaPlayerUseCaseProvider,
      Provider<SubscribeOnContentCompletedUseCase> subscribeOnContentCompletedUseCaseProvider,
      Provider<GetFormatEpisodeUseCase> getFormatEpisodeUseCaseProvider,
      Provider<GetPlayNavigationTargetMobileUseCase> getPlayNavigationTargetMobileUseCaseProvider,
      Provider<GetPlayNavigationTargetTvUseCase> getPlayNavigationTargetTvUseCaseProvider,
      Provider<AutoPlayEventsUseCase> autoPlayEventsUseCaseProvider,
      Provider<PlayerStartedEventsUseCase> playerStartedEventsUseCaseProvider,
      Provider<IncreaseWatchCompletedCountUseCase> increaseWatchCompletedCountUseCaseProvider,
      Provider<UpsellDialogParamsHelperWatch> upsellDialogParamsHelperWatchProvider,
      Provider<MediaPlayer> mediaPlayerProvider,
      Provider<SetOfflineVideoFirstUsageUseCase> setOfflineVideoFirstUsageUseCaseProvider,
      Provider<GetAppUpdateStateUseCase> getAppUpdateStateUseCaseProvider) {
    return new VideoPlayerViewModel_Factory(startPlayableUseCaseProvider, stopMediaPlayerUseCaseProvider, pauseMediaPlayerUseCaseProvider, subscribeOnContentCompletedUseCaseProvider, getFormatEpisodeUseCaseProvider, getPlayNavigationTargetMobileUseCaseProvider, getPlayNavigationTargetTvUseCaseProvider, autoPlayEventsUseCaseProvider, playerStartedEventsUseCaseProvider, increaseWatchCompletedCountUseCaseProvider, upsellDialogParamsHelperWatchProvider, mediaPlayerProvider, setOfflineVideoFirstUsageUseCaseProvider, getAppUpdateStateUseCaseProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in field order before
   * the view model exists. If any provider throws, no view model is built and the later providers
   * are not queried. For a call get(parcel, type), newInstance receives the fourteen provided
   * objects as arguments one to fourteen, with parcel and type as fifteen and sixteen.
   */
  public VideoPlayerViewModel get(VideoPlayerParamsParcel paramsParcel, DeviceType deviceType) {
    return newInstance(startPlayableUseCaseProvider.get(), stopMediaPlayerUseCaseProvider.get(), pauseMediaPlayerUseCaseProvider.get(), subscribeOnContentCompletedUseCaseProvider.get(), getFormatEpisodeUseCaseProvider.get(), getPlayNavigationTargetMobileUseCaseProvider.get(), getPlayNavigationTargetTvUseCaseProvider.get(), autoPlayEventsUseCaseProvider.get(), playerStartedEventsUseCaseProvider.get(), increaseWatchCompletedCountUseCaseProvider.get(), upsellDialogParamsHelperWatchProvider.get(), mediaPlayerProvider.get(), setOfflineVideoFirstUsageUseCaseProvider.get(), getAppUpdateStateUseCaseProvider.get(), paramsParcel, deviceType);
  }

  /**
   * Bypasses all providers, for callers that already hold every dependency. Its order mirrors the
   * view model constructor exactly, so adding a dependency means changing the fields, both
   * constructor paths, get and this method together.
   */
  public static VideoPlayerViewModel newInstance(StartPlayableUseCase startPlayableUseCase,
      StopMediaPlayerUseCase stopMediaPlayerUseCase,
      PauseMediaPlayerUseCase pauseMediaPlayerUseCase,
      SubscribeOnContentCompletedUseCase subscribeOnContentCompletedUseCase,
      GetFormatEpisodeUseCase getFormatEpisodeUseCase,
      GetPlayNavigationTargetMobileUseCase getPlayNavigationTargetMobileUseCase,
      GetPlayNavigationTargetTvUseCase getPlayNavigationTargetTvUseCase,
      AutoPlayEventsUseCase autoPlayEventsUseCase,
      PlayerStartedEventsUseCase playerStartedEventsUseCase,
      IncreaseWatchCompletedCountUseCase increaseWatchCompletedCountUseCase,
      UpsellDialogParamsHelperWatch upsellDialogParamsHelperWatch, MediaPlayer mediaPlayer,
      SetOfflineVideoFirstUsageUseCase setOfflineVideoFirstUsageUseCase,
      GetAppUpdateStateUseCase getAppUpdateStateUseCase, VideoPlayerParamsParcel paramsParcel,
      DeviceType deviceType) {
    // The runtime parcel and device type are the last two constructor parameters, after every
    // injected dependency.
    return new VideoPlayerViewModel(startPlayableUseCase, stopMediaPlayerUseCase, pauseMediaPlayerUseCase, subscribeOnContentCompletedUseCase, getFormatEpisodeUseCase, getPlayNavigationTargetMobileUseCase, getPlayNavigationTargetTvUseCase, autoPlayEventsUseCase, playerStartedEventsUseCase, increaseWatchCompletedCountUseCase, upsellDialogParamsHelperWatch, mediaPlayer, setOfflineVideoFirstUsageUseCase, getAppUpdateStateUseCase, paramsParcel, deviceType);
  }
}
