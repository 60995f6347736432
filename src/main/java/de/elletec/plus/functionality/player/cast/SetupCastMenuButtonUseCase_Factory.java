/*
 * Dagger Factory for SetupCastMenuButtonUseCase, taking the same three dependencies as the cast
 * button factory: controller, feature-toggle use case and Environment. get() resolves each
 * provider left to right and forwards the values to newInstance, which calls the constructor.
 * Because no result is stored, every get() returns a newly built use case.
 */
package de.elletec.plus.functionality.player.cast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.player.cast.abstractions.CastConnectionController;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetupCastMenuButtonUseCase_Factory implements Factory<SetupCastMenuButtonUseCase> {
  private final Provider<CastConnectionController> controllerProvider;

  private final Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider;

  private final Provider<Environment> environmentProvider;

  // Keeps the providers unresolved until get() is called, so building this factory triggers no
  // lookups.
  public SetupCastMenuButtonUseCase_Factory(Provider<CastConnectionController> controllerProvider,
      Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider,
      Provider<Environment> environmentProvider) {
    this.controllerProvider = controllerProvider;
    this.getFeatureToggleUseCaseProvider = getFeatureToggleUseCaseProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public SetupCastMenuButtonUseCase get() {
    return newInstance(controllerProvider.get(), getFeatureToggleUseCaseProvider.get(), environmentProvider.get());
  }

  // Constructs the use case from ready values. The parameter order follows the
  // SetupCastMenuButtonUseCase constructor.
  public static SetupCastMenuButtonUseCase newInstance(CastConnectionController controller,
      GetFeatureToggleUseCase getFeatureToggleUseCase, Environment environment) {
    return new SetupCastMenuButtonUseCase(controller, getFeatureToggleUseCase, environment);
  }
}
