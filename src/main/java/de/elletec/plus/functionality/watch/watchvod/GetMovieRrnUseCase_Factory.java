/*
 * Dagger factory for GetMovieRrnUseCase, which is built from a DeeplinkUriRepository and a
 * DeeplinkRrnRepository. get() asks both providers for their current instances and forwards them
 * to newInstance, the only place the constructor is called. Every get() returns a fresh use case.
 */
package de.elletec.plus.functionality.watch.watchvod;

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
public final class GetMovieRrnUseCase_Factory implements Factory<GetMovieRrnUseCase> {
  private Provider<DeeplinkUriRepository> uriRepositoryProvider;

  private Provider<DeeplinkRrnRepository> rrnRepositoryProvider;

  @Override
  public GetMovieRrnUseCase get() {
    // The URI repository goes first and the RRN repository second; the types differ, so swapping
    // them would not compile.
    return newInstance(uriRepositoryProvider.get(), rrnRepositoryProvider.get());
  }

  public static GetMovieRrnUseCase newInstance(DeeplinkUriRepository uriRepository,
      DeeplinkRrnRepository rrnRepository) {
    return new GetMovieRrnUseCase(uriRepository, rrnRepository);
  }
}
