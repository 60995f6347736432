/*
 * Supplies FeatureToggleCriteria instances whose only dependency is a GetFeatureToggleUseCase.
 * That use case is fetched from the provider during each get() call and handed to the constructor
 * via newInstance.
 */
package de.elletec.plus.functionality.core.inappreview.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureToggleCriteria_Factory implements Factory<FeatureToggleCriteria> {
  private final Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider;

  public FeatureToggleCriteria_Factory(
      Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider) {
    this.getFeatureToggleUseCaseProvider = getFeatureToggleUseCaseProvider;
  }

  @Override
  public FeatureToggleCriteria get() {
    // Each call returns a new criteria object. The factory keeps only the provider, never the use
    // case it passes on.
    return newInstance(getFeatureToggleUseCaseProvider.get());
  }

  public static FeatureToggleCriteria newInstance(GetFeatureToggleUseCase getFeatureToggleUseCase) {
    return new FeatureToggleCriteria(getFeatureToggleUseCase);
  }
}
