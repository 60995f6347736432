/*
 * Creates GetLiveEventExploreTeasersFeatureToggleUseCase objects for Dagger. get takes a
 * FeatureTogglesRepository from its provider, and newInstance passes it to the constructor. The
 * binding is unscoped, so every get call wraps whatever repository the provider returns in a new
 * use case.
 */
package de.elletec.plus.functionality.watch.watchvod.discover.liveevent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetLiveEventExploreTeasersFeatureToggleUseCase_Factory implements Factory<GetLiveEventExploreTeasersFeatureToggleUseCase> {
  private Provider<FeatureTogglesRepository> repositoryProvider;

  @Override
  public GetLiveEventExploreTeasersFeatureToggleUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetLiveEventExploreTeasersFeatureToggleUseCase newInstance(
      FeatureTogglesRepository repository) {
    return new GetLiveEventExploreTeasersFeatureToggleUseCase(repository);
  }
}
