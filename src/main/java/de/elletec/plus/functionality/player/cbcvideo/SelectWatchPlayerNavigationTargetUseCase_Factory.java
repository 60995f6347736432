/*
 * Builds SelectWatchPlayerNavigationTargetUseCase, whose only dependency is a
 * CastConnectionController. create() wraps the provider, and get() resolves it and passes it to
 * newInstance. Each get() therefore returns a new use case, while the controller's lifetime is
 * decided by its own binding.
 */
package de.elletec.plus.functionality.player.cbcvideo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.cast.abstractions.CastConnectionController;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SelectWatchPlayerNavigationTargetUseCase_Factory implements Factory<SelectWatchPlayerNavigationTargetUseCase> {
  /**
   * This provider is final and set once in the private constructor, so only create() can build the
   * factory.
   */
  private final Provider<CastConnectionController> castConnectionControllerProvider;

  private SelectWatchPlayerNavigationTargetUseCase_Factory(
      Provider<CastConnectionController> castConnectionControllerProvider) {
    this.castConnectionControllerProvider = castConnectionControllerProvider;
  }

  @Override
  public SelectWatchPlayerNavigationTargetUseCase get() {
    return newInstance(castConnectionControllerProvider.get());
  }

  public static SelectWatchPlayerNavigationTargetUseCase_Factory create(
      Provider<CastConnectionController> castConnectionControllerProvider) {
    return new SelectWatchPlayerNavigationTargetUseCase_Factory(castConnectionControllerProvider);
  }

  public static SelectWatchPlayerNavigationTargetUseCase newInstance(
      CastConnectionController castConnectionController) {
    return new SelectWatchPlayerNavigationTargetUseCase(castConnectionController);
  }
}
