/*
 * Dagger Factory for EndCastSessionUseCase. get() takes a CastConnectionController from its single
 * provider and wraps it through newInstance, the one place the constructor is invoked. A fresh use
 * case is built on each call, since this class stores nothing but the provider.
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
public final class EndCastSessionUseCase_Factory implements Factory<EndCastSessionUseCase> {
  private final Provider<CastConnectionController> controllerProvider;

  public EndCastSessionUseCase_Factory(Provider<CastConnectionController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public EndCastSessionUseCase get() {
    return newInstance(controllerProvider.get());
  }

  // Usable directly when a controller is already at hand, bypassing the provider.
  public static EndCastSessionUseCase newInstance(CastConnectionController controller) {
    return new EndCastSessionUseCase(controller);
  }
}
