/*
 * Builds GetBrandNewSeasonEpisodesUseCase objects for Dagger from a repository provider and a
 * media-access mapper provider. Callers get the factory through create. Each get() then pulls a
 * fresh value from both providers and hands them to newInstance, which calls the constructor
 * directly.
 */
package de.elletec.plus.functionality.watch.watchvod.brandnewseasonepisodes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.mediapermissions.MediaAccessMapper;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetBrandNewSeasonEpisodesUseCase_Factory implements Factory<GetBrandNewSeasonEpisodesUseCase> {
  /**
   * Held as a raw Provider, so its result is cast in get(); a provider that yields anything other
   * than a VideoRowsRepository fails there with ClassCastException.
   */
  private Provider repositoryProvider;

  private Provider mapperProvider;

  private GetBrandNewSeasonEpisodesUseCase_Factory(Provider<VideoRowsRepository> repositoryProvider,
      Provider<MediaAccessMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  public static GetBrandNewSeasonEpisodesUseCase_Factory create(
      Provider<VideoRowsRepository> repositoryProvider, Provider<MediaAccessMapper> mapperProvider) {
    return new GetBrandNewSeasonEpisodesUseCase_Factory(repositoryProvider, mapperProvider);
  }

  @Override
  public GetBrandNewSeasonEpisodesUseCase get() {
    // Providers are queried in constructor-argument order, repository first, on every call, and
    // nothing is cached here.
    return newInstance((VideoRowsRepository) repositoryProvider.get(), (MediaAccessMapper) mapperProvider.get());
  }

  public static GetBrandNewSeasonEpisodesUseCase newInstance(VideoRowsRepository repository,
      MediaAccessMapper mapper) {
    return new GetBrandNewSeasonEpisodesUseCase(repository, mapper);
  }
}
