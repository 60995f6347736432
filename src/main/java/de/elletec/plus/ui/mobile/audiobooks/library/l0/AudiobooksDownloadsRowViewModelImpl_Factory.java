/*
 * Creates AudiobooksDownloadsRowViewModelImpl from five dependencies: a widget list filter, a
 * feature toggle use case, a downloaded-row use case, a teaser event listener and the
 * SavedStateHandle. The factory keeps one provider per dependency, and get() asks each for a value
 * in constructor order and passes them to newInstance(). Because the scope metadata is empty, each
 * get() builds a new view model, while the filter provider may still hand back a shared singleton.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.ui.mobile.audiobooks.library.common.GetAudiobooksDownloadedRowUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobooksDownloadsRowViewModelImpl_Factory implements Factory<AudiobooksDownloadsRowViewModelImpl> {
  private Provider<AudiobookDownloadedWidgetListFilter> filterProvider;

  private Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider;

  private Provider<GetAudiobooksDownloadedRowUseCase> rowUseCaseProvider;

  private Provider<OnTrackableTeaserEventListener> listenerProvider;

  /**
   * In the view model component this handle belongs to the view model being built, so saved state
   * is kept per view model.
   */
  private Provider<SavedStateHandle> handleProvider;

  public AudiobooksDownloadsRowViewModelImpl_Factory(
      Provider<AudiobookDownloadedWidgetListFilter> filterProvider,
      Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider,
      Provider<GetAudiobooksDownloadedRowUseCase> rowUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> listenerProvider,
      Provider<SavedStateHandle> handleProvider) {
    this.filterProvider = filterProvider;
    this.featureToggleUseCaseProvider = featureToggleUseCaseProvider;
    this.rowUseCaseProvider = rowUseCaseProvider;
    this.listenerProvider = listenerProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public AudiobooksDownloadsRowViewModelImpl get() {
    // Providers are read left to right; if one throws, construction stops before the constructor
    // runs and no view model is made.
    return newInstance(filterProvider.get(), featureToggleUseCaseProvider.get(), rowUseCaseProvider.get(), listenerProvider.get(), handleProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static AudiobooksDownloadsRowViewModelImpl_Factory create(
      Provider<AudiobookDownloadedWidgetListFilter> filterProvider,
      Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider,
      Provider<GetAudiobooksDownloadedRowUseCase> rowUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> listenerProvider,
      Provider<SavedStateHandle> handleProvider) {
    return new AudiobooksDownloadsRowViewModelImpl_Factory(filterProvider, featureToggleUseCaseProvider, rowUseCaseProvider, listenerProvider, handleProvider);
  }

  /**
   * Lets callers that already hold all five values build the view model without going through
   * providers.
   */
  public static AudiobooksDownloadsRowViewModelImpl newInstance(
      AudiobookDownloadedWidgetListFilter filter, GetFeatureToggleUseCase featureToggleUseCase,
      GetAudiobooksDownloadedRowUseCase rowUseCase,
      OnTrackableTeaserEventListener listener, SavedStateHandle handle) {
    return new AudiobooksDownloadsRowViewModelImpl(filter, featureToggleUseCase, rowUseCase, listener, handle);
  }
}
