/*
 * Builds SelectArtistWelcomeViewModel for Dagger, passing it a TrackAnalyticsEventUseCase obtained
 * from a provider at each get().
 */
package de.elletec.plus.ui.mobile.music.selectartist.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectArtistWelcomeViewModel_Factory implements Factory<SelectArtistWelcomeViewModel> {
  /**
   * Read only in get(); create() and the constructor are the only places it is set.
   */
  private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  public SelectArtistWelcomeViewModel_Factory(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
  }

  public static SelectArtistWelcomeViewModel_Factory create(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    return new SelectArtistWelcomeViewModel_Factory(trackAnalyticsEventUseCaseProvider);
  }

  /**
   * Static path that builds the view model from a ready instance, without needing a provider.
   */
  public static SelectArtistWelcomeViewModel newInstance(
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase) {
    return new SelectArtistWelcomeViewModel(trackAnalyticsEventUseCase);
  }

  @Override
  public SelectArtistWelcomeViewModel get() {
    // Asks the provider on every call, so whether view models share one use case depends on how
    // that provider is scoped.
    return newInstance(trackAnalyticsEventUseCaseProvider.get());
  }
}
