/*
 * Builds SpecialToTopicWorldForwardingViewModel from a provider of the feature toggle use case.
 * create wraps the provider, and get resolves it at call time and passes the result to
 * newInstance, which only calls the constructor. Each get builds a new view model; the factory
 * keeps no instance.
 */
package de.elletec.plus.ui.mobile.music.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpecialToTopicWorldForwardingViewModel_Factory implements Factory<SpecialToTopicWorldForwardingViewModel> {
  private Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider;

  public SpecialToTopicWorldForwardingViewModel_Factory(
      Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider) {
    this.getFeatureToggleUseCaseProvider = getFeatureToggleUseCaseProvider;
  }

  public static SpecialToTopicWorldForwardingViewModel_Factory create(
      Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider) {
    return new SpecialToTopicWorldForwardingViewModel_Factory(getFeatureToggleUseCaseProvider);
  }

  @Override
  public SpecialToTopicWorldForwardingViewModel get() {
    // The use case is fetched from the provider on each get, not when the factory is constructed.
    return newInstance(getFeatureToggleUseCaseProvider.get());
  }

  public static SpecialToTopicWorldForwardingViewModel newInstance(
      GetFeatureToggleUseCase getFeatureToggleUseCase) {
    return new SpecialToTopicWorldForwardingViewModel(getFeatureToggleUseCase);
  }
}
