/*
 * Builds TrackAdjustHandler instances for Dagger by taking an AdjustRepository from an injected
 * provider and passing it to the handler's constructor. get() resolves that dependency and
 * delegates to the static newInstance, which callers can also use directly with a repository they
 * already hold.
 */
package de.elletec.plus.functionality.tracking.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.analytics.abstraction.AdjustRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackAdjustHandler_Factory implements Factory<TrackAdjustHandler> {
  // Read once per get() call, and the factory does not cache the repository it returns.
  private Provider<AdjustRepository> repositoryProvider;

  public TrackAdjustHandler_Factory(Provider<AdjustRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TrackAdjustHandler get() {
    return newInstance(repositoryProvider.get());
  }

  public static TrackAdjustHandler newInstance(AdjustRepository repository) {
    return new TrackAdjustHandler(repository);
  }
}
