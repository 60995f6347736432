/*
 * Dagger Factory that builds a CastConnectedUseCase around a CastConnectionController. get() asks
 * the stored provider for a controller and passes it to newInstance, which calls the constructor.
 * Nothing is cached, so every get() call yields a new use case.
 */
package de.elletec.plus.functionality.player.cast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.cast.abstractions.CastConnectionController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CastConnectedUseCase_Factory implements Factory<CastConnectedUseCase> {
  // Queried once for each get() call, never in the constructor.
  private final Provider<CastConnectionController> controllerProvider;

  public CastConnectedUseCase_Factory(Provider<CastConnectionController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public CastConnectedUseCase get() {
    return newInstance(controllerProvider.get());
  }

  public static CastConnectedUseCase newInstance(CastConnectionController controller) {
    return new CastConnectedUseCase(controller);
  }
}
