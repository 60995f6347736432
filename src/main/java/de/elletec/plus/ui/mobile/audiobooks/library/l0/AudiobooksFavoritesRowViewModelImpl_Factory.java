/*
 * Creates AudiobooksFavoritesRowViewModelImpl from eight dependencies: a profile permissions use
 * case, a feature toggle use case, a latest-favorites use case, a selected-profile use case, a
 * teaser widget list mapper, a teaser event listener, the SavedStateHandle and an error-log use
 * case. create() stores one provider per dependency, and get() resolves all eight in constructor
 * order and passes them to newInstance(), which calls the constructor. With empty scope metadata,
 * each get() builds a new view model, although individual providers may return shared objects.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.favorites.usecase.GetLatestFavoritedAudiobooksUseCase;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.GetAudiobooksProfilePermissionsUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobooksTeaserWidgetListMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobooksFavoritesRowViewModelImpl_Factory implements Factory<AudiobooksFavoritesRowViewModelImpl> {
  /**
   * The provider fields are set only by the constructor; their order matches the order in which
   * get() reads them and newInstance() takes them.
   */
  private Provider<GetAudiobooksProfilePermissionsUseCase> permissionsUseCaseProvider;

  private Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider;

  private Provider<GetLatestFavoritedAudiobooksUseCase> latestFavoritesUseCaseProvider;

  private Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider;

  private Provider<AudiobooksTeaserWidgetListMapper> mapperProvider;

  private Provider<OnTrackableTeaserEventListener> listenerProvider;

  /**
   * In the view model component this handle belongs to the view model under construction, so its
   * saved state is not shared with other view models.
   */
  private Provider<SavedStateHandle> handleProvider;

  private Provider<SendErrorLogUseCase> errorLogUseCaseProvider;

  public AudiobooksFavoritesRowViewModelImpl_Factory(
      Provider<GetAudiobooksProfilePermissionsUseCase> permissionsUseCaseProvider,
      Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider,
      Provider<GetLatestFavoritedAudiobooksUseCase> latestFavoritesUseCaseProvider,
      Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider,
      Provider<AudiobooksTeaserWidgetListMapper> mapperProvider,
      Provider<OnTrackableTeaserEventListener> listenerProvider,
      Provider<SavedStateHandle> handleProvider,
      Provider<SendErrorLogUseCase> errorLogUseCaseProvider) {
    this.permissionsUseCaseProvider = permissionsUseCaseProvider;
    this.featureToggleUseCaseProvider = featureToggleUseCaseProvider;
    this.latestFavoritesUseCaseProvider = latestFavoritesUseCaseProvider;
    this.selectedProfileUseCaseProvider = selectedProfileUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.listenerProvider = listenerProvider;
    this.handleProvider = handleProvider;
    this.errorLogUseCaseProvider = errorLogUseCaseProvider;
  }

  @Override
  public AudiobooksFavoritesRowViewModelImpl get() {
    // Resolves all eight providers before calling the constructor; if any provider throws, no view
    // model is created and the providers read earlier have already run.
    return newInstance(permissionsUseCaseProvider.get(), featureToggleUseCaseProvider.get(), latestFavoritesUseCaseProvider.get(), selectedProfileUseCaseProvider.get(), mapperProvider.get(), listenerProvider.get(), handleProvider.get(), errorLogUseCaseProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called, so a cheap factory can
   * be made before its dependencies are ready.
   */
  public static AudiobooksFavoritesRowViewModelImpl_Factory create(
      Provider<GetAudiobooksProfilePermissionsUseCase> permissionsUseCaseProvider,
      Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider,
      Provider<GetLatestFavoritedAudiobooksUseCase> latestFavoritesUseCaseProvider,
      Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider,
      Provider<AudiobooksTeaserWidgetListMapper> mapperProvider,
      Provider<OnTrackableTeaserEventListener> listenerProvider,
      Provider<SavedStateHandle> handleProvider,
      Provider<SendErrorLogUseCase> errorLogUseCaseProvider) {
    return new AudiobooksFavoritesRowViewModelImpl_Factory(permissionsUseCaseProvider, featureToggleUseCaseProvider, latestFavoritesUseCaseProvider, selectedProfileUseCaseProvider, mapperProvider, listenerProvider, handleProvider, errorLogUseCaseProvider);
  }

  /**
   * Lets code that already holds all eight values build the view model directly; the parameter
   * order must match the constructor, since several parameters would otherwise be passed in the
   * wrong place only where their types coincide.
   */
  public static AudiobooksFavoritesRowViewModelImpl newInstance(
      GetAudiobooksProfilePermissionsUseCase permissionsUseCase,
      GetFeatureToggleUseCase featureToggleUseCase,
      GetLatestFavoritedAudiobooksUseCase latestFavoritesUseCase,
      GetSelectedProfileUseCase selectedProfileUseCase, AudiobooksTeaserWidgetListMapper mapper,
      OnTrackableTeaserEventListener listener, SavedStateHandle handle,
      SendErrorLogUseCase errorLogUseCase) {
    return new AudiobooksFavoritesRowViewModelImpl(permissionsUseCase, featureToggleUseCase, latestFavoritesUseCase, selectedProfileUseCase, mapper, listener, handle, errorLogUseCase);
  }
}
