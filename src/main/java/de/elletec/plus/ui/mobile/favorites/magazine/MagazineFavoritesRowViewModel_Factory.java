/*
 * Builds MagazineFavoritesRowViewModel from four providers. create stores them, and each get()
 * reads one value from every provider and passes them to newInstance. newInstance calls the view
 * model's constructor with the favorites use case, feature toggle use case, teaser listener and
 * error log use case in that order. Nothing is cached, so every get() yields a separate view
 * model.
 */
package de.elletec.plus.ui.mobile.favorites.magazine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.magazine.GetMagazineFavoritesUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MagazineFavoritesRowViewModel_Factory implements Factory<MagazineFavoritesRowViewModel> {
  private Provider<GetMagazineFavoritesUseCase> magazineFavoritesUseCaseProvider;

  private Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider;

  private Provider<OnTrackableTeaserEventListener> listenerProvider;

  private Provider<SendErrorLogUseCase> errorLogUseCaseProvider;

  /**
   * Private, so instances come only through create; the providers are kept as given without null
   * checks.
   */
  private MagazineFavoritesRowViewModel_Factory(
      Provider<GetMagazineFavoritesUseCase> magazineFavoritesUseCaseProvider,
      Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> listenerProvider,
      Provider<SendErrorLogUseCase> errorLogUseCaseProvider) {
    this.magazineFavoritesUseCaseProvider = magazineFavoritesUseCaseProvider;
    this.featureToggleUseCaseProvider = featureToggleUseCaseProvider;
    this.listenerProvider = listenerProvider;
    this.errorLogUseCaseProvider = errorLogUseCaseProvider;
  }

  public static MagazineFavoritesRowViewModel_Factory create(
      Provider<GetMagazineFavoritesUseCase> magazineFavoritesUseCaseProvider,
      Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> listenerProvider,
      Provider<SendErrorLogUseCase> errorLogUseCaseProvider) {
    return new MagazineFavoritesRowViewModel_Factory(magazineFavoritesUseCaseProvider, featureToggleUseCaseProvider, listenerProvider, errorLogUseCaseProvider);
  }

  @Override
  public MagazineFavoritesRowViewModel get() {
    // The four providers are read in the order newInstance takes its arguments; an exception from
    // any provider leaves get() without building the view model.
    return newInstance(magazineFavoritesUseCaseProvider.get(), featureToggleUseCaseProvider.get(), listenerProvider.get(), errorLogUseCaseProvider.get());
  }

  /**
   * Static, so callers that already hold the four dependencies can build the view model without
   * going through providers.
   */
  public static MagazineFavoritesRowViewModel newInstance(
      GetMagazineFavoritesUseCase magazineFavoritesUseCase,
      GetFeatureToggleUseCase featureToggleUseCase, OnTrackableTeaserEventListener listener,
      SendErrorLogUseCase errorLogUseCase) {
    return new MagazineFavoritesRowViewModel(magazineFavoritesUseCase, featureToggleUseCase, listener, errorLogUseCase);
  }
}
