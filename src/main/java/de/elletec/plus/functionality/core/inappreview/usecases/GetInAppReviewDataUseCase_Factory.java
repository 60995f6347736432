/*
 * Assembles a GetInAppReviewDataUseCase from three dependencies: the settings repository, the
 * feature toggles repository and the environment. Each get() asks all three providers for a value
 * and constructs a new use case, so no instance is reused across calls. The static newInstance
 * takes its parameters in the constructor's order and is the single place where construction
 * happens.
 */
package de.elletec.plus.functionality.core.inappreview.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository;
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetInAppReviewDataUseCase_Factory implements Factory<GetInAppReviewDataUseCase> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider;

  private final Provider<Environment> environmentProvider;

  /**
   * Only the providers are stored here; each one is queried later, once per get() call.
   */
  public GetInAppReviewDataUseCase_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider,
      Provider<Environment> environmentProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.featureTogglesRepositoryProvider = featureTogglesRepositoryProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public GetInAppReviewDataUseCase get() {
    // Providers are queried left to right in constructor order: settings, then feature toggles,
    // then environment.
    return newInstance(settingsRepositoryProvider.get(), featureTogglesRepositoryProvider.get(), environmentProvider.get());
  }

  public static GetInAppReviewDataUseCase newInstance(SettingsRepository settingsRepository,
      FeatureTogglesRepository featureTogglesRepository, Environment environment) {
    return new GetInAppReviewDataUseCase(settingsRepository, featureTogglesRepository, environment);
  }
}
