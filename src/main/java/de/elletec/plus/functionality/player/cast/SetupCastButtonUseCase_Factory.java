/*
 * Dagger Factory for SetupCastButtonUseCase. It combines the cast connection controller with a
 * feature-toggle use case and the Environment. get() reads the three providers in that order and
 * passes the results to newInstance, which calls the constructor. No instance is kept, so each
 * call gives a new use case.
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
public final class SetupCastButtonUseCase_Factory implements Factory<SetupCastButtonUseCase> {
  private final Provider<CastConnectionController> controllerProvider;

  private final Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider;

  private final Provider<Environment> environmentProvider;

  // Only stores the providers. The controller, toggle lookup and environment are fetched anew on
  // each get().
  public SetupCastButtonUseCase_Factory(Provider<CastConnectionController> controllerProvider,
      Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider,
      Provider<Environment> environmentProvider) {
    this.controllerProvider = controllerProvider;
    this.getFeatureToggleUseCaseProvider = getFeatureToggleUseCaseProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public SetupCastButtonUseCase get() {
    return newInstance(controllerProvider.get(), getFeatureToggleUseCaseProvider.get(), environmentProvider.get());
  }

  // Lets callers that already hold the three values build the use case without providers. The
  // argument order must match the constructor.
  public static SetupCastButtonUseCase newInstance(CastConnectionController controller,
      GetFeatureToggleUseCase getFeatureToggleUseCase, Environment environment) {
    return new SetupCastButtonUseCase(controller, getFeatureToggleUseCase, environment);
  }
}
