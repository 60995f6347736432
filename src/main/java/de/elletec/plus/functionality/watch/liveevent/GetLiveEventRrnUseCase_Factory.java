/*
 * Builds GetLiveEventRrnUseCase for Dagger from a deeplink URI repository and a deeplink RRN
 * repository. get() resolves both providers and passes them to newInstance, which calls the
 * constructor with the URI repository first.
 */
package de.elletec.plus.functionality.watch.liveevent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.deeplink.DeeplinkRrnRepository;
import de.elletec.plus.functionality.core.deeplink.DeeplinkUriRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetLiveEventRrnUseCase_Factory implements Factory<GetLiveEventRrnUseCase> {
  private final Provider<DeeplinkUriRepository> uriRepositoryProvider;

  private final Provider<DeeplinkRrnRepository> rrnRepositoryProvider;

  public GetLiveEventRrnUseCase_Factory(Provider<DeeplinkUriRepository> uriRepositoryProvider,
      Provider<DeeplinkRrnRepository> rrnRepositoryProvider) {
    this.uriRepositoryProvider = uriRepositoryProvider;
    this.rrnRepositoryProvider = rrnRepositoryProvider;
  }

  @Override
  public GetLiveEventRrnUseCase get() {
    // The two repositories have different types, so the compiler would reject a swapped argument
    // order here.
    return newInstance(uriRepositoryProvider.get(), rrnRepositoryProvider.get());
  }

  public static GetLiveEventRrnUseCase newInstance(DeeplinkUriRepository uriRepository,
      DeeplinkRrnRepository rrnRepository) {
    return new GetLiveEventRrnUseCase(uriRepository, rrnRepository);
  }
}
