/*
 * Creates FetchTrackMixUseCase objects whose single dependency is a MusicTrackRepository.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicTrackRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FetchTrackMixUseCase_Factory implements Factory<FetchTrackMixUseCase> {
  private Provider<MusicTrackRepository> repositoryProvider;

  @Override
  public FetchTrackMixUseCase get() {
    // Each call reads the provider again and returns a freshly constructed use case.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so an existing repository can be turned into a use case without a factory instance.
   */
  public static FetchTrackMixUseCase newInstance(MusicTrackRepository repository) {
    return new FetchTrackMixUseCase(repository);
  }
}
