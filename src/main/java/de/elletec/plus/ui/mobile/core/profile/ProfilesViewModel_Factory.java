/*
 * Builds ProfilesViewModel objects that need one value known only at runtime, isOffline, alongside
 * twelve dependencies held as providers. Unlike the other factories it implements no Factory
 * interface; ProfilesViewModelAssistedFactory_Impl keeps one instance and calls get(isOffline) for
 * each create request. Instances come only from create, since the constructor is private. get
 * resolves every provider and forwards all thirteen values to newInstance, which calls the
 * ProfilesViewModel constructor.
 */
package de.elletec.plus.ui.mobile.core.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.core.auth.GetMaxAmountOfProfilesUseCase;
import de.elletec.plus.functionality.core.auth.IsSingleProfileAccountUseCase;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.core.profile.GetProfilesUseCase;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.core.profile.SetSelectedProfileUseCase;
import de.elletec.plus.functionality.player.cbcvideo.abstractions.CbcVideoPlayerActivityInPipFinisher;
import de.elletec.plus.functionality.player.mediaplayer.StopMediaPlayerUseCase;
import de.elletec.plus.functionality.player.mediaplayer.data.SaveReAccessMediaDataUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.ui.common.utils.ProfileHelper;

/**
 * Empty scope and qualifier metadata: the view model is unscoped, and none of its dependencies
 * carry a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfilesViewModel_Factory {
  /**
   * Each field is assigned once, in the constructor, and only read in get. Every provider is asked
   * again on each get, so whether use cases are shared between view models depends on how each
   * provider is bound.
   */
  private Provider<GetProfilesUseCase> getProfilesUseCaseProvider;

  private Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  private Provider<SetSelectedProfileUseCase> setSelectedProfileUseCaseProvider;

  private Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider;

  private Provider<GetMaxAmountOfProfilesUseCase> getMaxAmountOfProfilesUseCaseProvider;

  private Provider<IsSingleProfileAccountUseCase> isSingleProfileAccountUseCaseProvider;

  private Provider<StopMediaPlayerUseCase> stopMediaPlayerUseCaseProvider;

  private Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider;

  private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private Provider<ProfileHelper> profileHelperProvider;

  private Provider<CbcVideoPlayerActivityInPipFinisher> cbcVideoPlayerActivityInPipFinisherProvider;

  private Provider<SaveReAccessMediaDataUseCase> saveReAccessMediaDataUseCaseProvider;

  /**
   * Private, so create is the only way in. The twelve providers arrive in the same order as the
   * fields and are stored as given, with no null checks.
   */
  private ProfilesViewModel_Factory(Provider<GetProfilesUseCase> getProfilesUseCaseProvider,
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<SetSelectedProfileUseCase> setSelectedProfileUseCaseProvider,
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider,
      Provider<GetMaxAmountOfProfilesUseCase> getMaxAmountOfProfilesUseCaseProvider,
      Provider<IsSingleProfileAccountUseCase> isSingleProfileAccountUseCaseProvider,
      Provider<StopMediaPlayerUseCase> stopMediaPlayerUseCaseProvider,
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<ProfileHelper> profileHelperProvider,
      Provider<CbcVideoPlayerActivityInPipFinisher> cbcVideoPlayerActivityInPipFinisherProvider,
      Provider<SaveReAccessMediaDataUseCase> saveReAccessMediaDataUseCaseProvider) {
    this.getProfilesUseCaseProvider = getProfilesUseCaseProvider;
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
    this.setSelectedProfileUseCaseProvider = setSelectedProfileUseCaseProvider;
    this.getAuthStateUseCaseProvider = getAuthStateUseCaseProvider;
    this.getMaxAmountOfProfilesUseCaseProvider = getMaxAmountOfProfilesUseCaseProvider;
    this.isSingleProfileAccountUseCaseProvider = isSingleProfileAccountUseCaseProvider;
    this.stopMediaPlayerUseCaseProvider = stopMediaPlayerUseCaseProvider;
    this.getConnectivityStateUseCaseProvider = getConnectivityStateUseCaseProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.profileHelperProvider = profileHelperProvider;
    this.cbcVideoPlayerActivityInPipFinisherProvider = cbcVideoPlayerActivityInPipFinisherProvider;
    this.saveReAccessMediaDataUseCaseProvider = saveReAccessMediaDataUseCaseProvider;
  }

  /**
   * Takes the providers in constructor order and passes them on unchanged. isOffline is not among
   * them, because that value changes per view model and is only supplied later to get.
   */
  public static ProfilesViewModel_Factory create(
      Provider<GetProfilesUseCase> getProfilesUseCaseProvider,
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<SetSelectedProfileUseCase> setSelectedProfileUseCaseProvider,
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider,
      Provider<GetMaxAmountOfProfilesUseCase> getMaxAmountOfProfilesUseCaseProvider,
      Provider<IsSingleProfileAccountUseCase> isSingleProfileAccountUseCaseProvider,
      Provider<StopMediaPlayerUseCase> stopMediaPlayerUseCaseProvider,
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<ProfileHelper> profileHelperProvider,
      Provider<CbcVideoPlayerActivityInPipFinisher> cbcVideoPlayerActivityInPipFinisherProvider,
      Provider<SaveReAccessMediaDataUseCase> saveReAccessMediaDataUseCaseProvider) {
    return new ProfilesViewModel_Factory(getProfilesUseCaseProvider, getSelectedProfileUseCaseProvider, setSelectedProfileUseCaseProvider, getAuthStateUseCaseProvider, getMaxAmountOfProfilesUseCaseProvider, isSingleProfileAccountUseCaseProvider, stopMediaPlayerUseCaseProvider, getConnectivityStateUseCaseProvider, trackAnalyticsEventUseCaseProvider, profileHelperProvider, cbcVideoPlayerActivityInPipFinisherProvider, saveReAccessMediaDataUseCaseProvider);
  }

  /**
   * Resolves all twelve providers on each call and places isOffline as the tenth argument, between
   * the analytics use case and the ProfileHelper, to match newInstance's parameter list. For
   * example, get(true) reads getProfilesUseCaseProvider first and
   * saveReAccessMediaDataUseCaseProvider last, and returns a view model built with isOffline true.
   * Calling get(false) right after returns a second, separate view model built with isOffline
   * false.
   */
  public ProfilesViewModel get(boolean isOffline) {
    return newInstance(getProfilesUseCaseProvider.get(), getSelectedProfileUseCaseProvider.get(), setSelectedProfileUseCaseProvider.get(), getAuthStateUseCaseProvider.get(), getMaxAmountOfProfilesUseCaseProvider.get(), isSingleProfileAccountUseCaseProvider.get(), stopMediaPlayerUseCaseProvider.get(), getConnectivityStateUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get(), isOffline, profileHelperProvider.get(), cbcVideoPlayerActivityInPipFinisherProvider.get(), saveReAccessMediaDataUseCaseProvider.get());
  }

  /**
   * Static, so a caller holding ready objects can build a view model without any providers. get is
   * a thin wrapper that fills these thirteen parameters from its providers plus its own boolean
   * argument.
   */
  public static ProfilesViewModel newInstance(GetProfilesUseCase getProfilesUseCase,
      GetSelectedProfileUseCase getSelectedProfileUseCase,
      SetSelectedProfileUseCase setSelectedProfileUseCase, GetAuthStateUseCase getAuthStateUseCase,
      GetMaxAmountOfProfilesUseCase getMaxAmountOfProfilesUseCase,
      IsSingleProfileAccountUseCase isSingleProfileAccountUseCase,
      StopMediaPlayerUseCase stopMediaPlayerUseCase,
      GetConnectivityStateUseCase getConnectivityStateUseCase,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase, boolean isOffline,
      ProfileHelper profileHelper, CbcVideoPlayerActivityInPipFinisher cbcVideoPlayerActivityInPipFinisher,
      SaveReAccessMediaDataUseCase saveReAccessMediaDataUseCase) {
    // Each call constructs a new view model; nothing is cached here, so keeping one view model per
    // screen is left to the caller.
    return new ProfilesViewModel(getProfilesUseCase, getSelectedProfileUseCase, setSelectedProfileUseCase, getAuthStateUseCase, getMaxAmountOfProfilesUseCase, isSingleProfileAccountUseCase, stopMediaPlayerUseCase, getConnectivityStateUseCase, trackAnalyticsEventUseCase, isOffline, profileHelper, cbcVideoPlayerActivityInPipFinisher, saveReAccessMediaDataUseCase);
  }
}
