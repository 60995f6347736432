/*
 * Builds GetRecentlyPlayedUseCase objects from a MusicDiscoverPageRepository provider; each get()
 * resolves one repository and returns a new use case built by newInstance.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicDiscoverPageRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRecentlyPlayedUseCase_Factory implements Factory<GetRecentlyPlayedUseCase> {
  private Provider<MusicDiscoverPageRepository> repositoryProvider;

  @Override
  public GetRecentlyPlayedUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static so the use case can be made without going through the provider.
   */
  public static GetRecentlyPlayedUseCase newInstance(MusicDiscoverPageRepository repository) {
    return new GetRecentlyPlayedUseCase(repository);
  }
}
