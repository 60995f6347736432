/*
 * Builds GetTrackUseCase objects: each get() takes a MusicTrackRepository from the provider and
 * hands it to newInstance for a new use case.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicTrackRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTrackUseCase_Factory implements Factory<GetTrackUseCase> {
  private Provider<MusicTrackRepository> repositoryProvider;

  @Override
  public GetTrackUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static path for direct construction from a repository.
   */
  public static GetTrackUseCase newInstance(MusicTrackRepository repository) {
    return new GetTrackUseCase(repository);
  }
}
