/*
 * Dagger Factory for IsCastPlayerIdleUseCase. get() pulls a CastConnectionController from the
 * provider and hands it to newInstance, which constructs the use case. The factory keeps no built
 * instance, so repeated get() calls produce separate use cases.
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
public final class IsCastPlayerIdleUseCase_Factory implements Factory<IsCastPlayerIdleUseCase> {
  private final Provider<CastConnectionController> controllerProvider;

  public IsCastPlayerIdleUseCase_Factory(Provider<CastConnectionController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  // The provider is read on each call, so the controller comes from however that provider is
  // bound.
  @Override
  public IsCastPlayerIdleUseCase get() {
    return newInstance(controllerProvider.get());
  }

  public static IsCastPlayerIdleUseCase newInstance(CastConnectionController controller) {
    return new IsCastPlayerIdleUseCase(controller);
  }
}
