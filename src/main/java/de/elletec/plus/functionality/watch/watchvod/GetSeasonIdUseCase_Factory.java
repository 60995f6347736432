/*
 * Dagger factory for GetSeasonIdUseCase, whose only dependency is a DeeplinkUriRepository; get()
 * resolves it from repositoryProvider on each call and builds a new use case through newInstance.
 */
package de.elletec.plus.functionality.watch.watchvod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.deeplink.DeeplinkUriRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSeasonIdUseCase_Factory implements Factory<GetSeasonIdUseCase> {
  private Provider<DeeplinkUriRepository> repositoryProvider;

  @Override
  public GetSeasonIdUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so callers can build the use case directly from any repository without going through a
   * provider.
   */
  public static GetSeasonIdUseCase newInstance(DeeplinkUriRepository repository) {
    return new GetSeasonIdUseCase(repository);
  }
}
