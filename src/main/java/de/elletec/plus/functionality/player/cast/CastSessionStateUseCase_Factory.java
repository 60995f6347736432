/*
 * Dagger Factory for CastSessionStateUseCase. Its only dependency is a CastConnectionController,
 * which get() fetches from the provider and passes to newInstance. No instance is cached: each
 * call constructs a new use case around whatever controller the provider returns.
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
public final class CastSessionStateUseCase_Factory implements Factory<CastSessionStateUseCase> {
  private final Provider<CastConnectionController> controllerProvider;

  public CastSessionStateUseCase_Factory(Provider<CastConnectionController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  // The provider is consulted on every call rather than once at construction.
  @Override
  public CastSessionStateUseCase get() {
    return newInstance(controllerProvider.get());
  }

  public static CastSessionStateUseCase newInstance(CastConnectionController controller) {
    return new CastSessionStateUseCase(controller);
  }
}
