/*
 * Dagger factory for GetAirtimeUseCase, which needs an AirtimeRepository and a
 * LiveTvAirtimeRepository. get() resolves each provider on every call and passes the results to
 * newInstance. No instance is kept, so every call returns a new use case.
 */
package de.elletec.plus.functionality.watch.watchvod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.watch.livetv.abstractions.LiveTvAirtimeRepository;
import de.elletec.plus.functionality.watch.watchvod.abstractions.AirtimeRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAirtimeUseCase_Factory implements Factory<GetAirtimeUseCase> {
  private Provider<AirtimeRepository> repositoryProvider;

  private Provider<LiveTvAirtimeRepository> liveTvRepositoryProvider;

  @Override
  public GetAirtimeUseCase get() {
    // The general airtime repository comes first and the live TV one second, matching the
    // constructor; the types differ, so a swap would not compile.
    return newInstance(repositoryProvider.get(), liveTvRepositoryProvider.get());
  }

  public static GetAirtimeUseCase newInstance(AirtimeRepository repository,
      LiveTvAirtimeRepository liveTvRepository) {
    return new GetAirtimeUseCase(repository, liveTvRepository);
  }
}
