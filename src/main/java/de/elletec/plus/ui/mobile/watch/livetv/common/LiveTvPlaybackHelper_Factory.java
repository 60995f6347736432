/*
 * Builds LiveTvPlaybackHelper from four providers: the player target selector, the play navigation
 * target use case, the upsell dialog params helper and the device type. The constructor and create
 * only store the providers. get resolves each provider and hands the results to newInstance, which
 * calls the helper's constructor in the same order.
 */
package de.elletec.plus.ui.mobile.watch.livetv.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.utils.DeviceType;
import de.elletec.plus.functionality.player.cbcvideo.SelectWatchPlayerNavigationTargetUseCase;
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetMobileUseCase;
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveTvPlaybackHelper_Factory implements Factory<LiveTvPlaybackHelper> {
  /**
   * Providers stay unresolved until get runs, so building the factory does not build its
   * dependencies.
   */
  private Provider<SelectWatchPlayerNavigationTargetUseCase> selectPlayerTargetUseCaseProvider;

  private Provider<GetPlayNavigationTargetMobileUseCase> playNavigationTargetUseCaseProvider;

  private Provider<UpsellDialogParamsHelperWatch> upsellDialogParamsHelperProvider;

  private Provider<DeviceType> deviceTypeProvider;

  public LiveTvPlaybackHelper_Factory(
      Provider<SelectWatchPlayerNavigationTargetUseCase> selectPlayerTargetUseCaseProvider,
      Provider<GetPlayNavigationTargetMobileUseCase> playNavigationTargetUseCaseProvider,
      Provider<UpsellDialogParamsHelperWatch> upsellDialogParamsHelperProvider,
      Provider<DeviceType> deviceTypeProvider) {
    this.selectPlayerTargetUseCaseProvider = selectPlayerTargetUseCaseProvider;
    this.playNavigationTargetUseCaseProvider = playNavigationTargetUseCaseProvider;
    this.upsellDialogParamsHelperProvider = upsellDialogParamsHelperProvider;
    this.deviceTypeProvider = deviceTypeProvider;
  }

  public static LiveTvPlaybackHelper_Factory create(
      Provider<SelectWatchPlayerNavigationTargetUseCase> selectPlayerTargetUseCaseProvider,
      Provider<GetPlayNavigationTargetMobileUseCase> playNavigationTargetUseCaseProvider,
      Provider<UpsellDialogParamsHelperWatch> upsellDialogParamsHelperProvider,
      Provider<DeviceType> deviceTypeProvider) {
    // Performs no null checks; a null provider fails only when get calls it.
    return new LiveTvPlaybackHelper_Factory(selectPlayerTargetUseCaseProvider, playNavigationTargetUseCaseProvider, upsellDialogParamsHelperProvider, deviceTypeProvider);
  }

  @Override
  public LiveTvPlaybackHelper get() {
    // Each call resolves all four providers and returns a new helper. Two calls give two helpers,
    // which share a dependency only if its provider returns the same object both times.
    return newInstance(selectPlayerTargetUseCaseProvider.get(), playNavigationTargetUseCaseProvider.get(), upsellDialogParamsHelperProvider.get(), deviceTypeProvider.get());
  }

  public static LiveTvPlaybackHelper newInstance(
      SelectWatchPlayerNavigationTargetUseCase selectPlayerTargetUseCase,
      GetPlayNavigationTargetMobileUseCase playNavigationTargetUseCase,
      UpsellDialogParamsHelperWatch upsellDialogParamsHelper, DeviceType deviceType) {
    // Forwards the arguments without checks, so a null argument reaches the helper's constructor
    // unchanged.
    return new LiveTvPlaybackHelper(selectPlayerTargetUseCase, playNavigationTargetUseCase, upsellDialogParamsHelper, deviceType);
  }
}
