/*
 * Builds GetTrackLyricsUseCase objects: get() resolves a MusicTrackRepository from the stored
 * provider and newInstance wraps it in a new use case.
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
public final class GetTrackLyricsUseCase_Factory implements Factory<GetTrackLyricsUseCase> {
  private Provider<MusicTrackRepository> repositoryProvider;

  @Override
  public GetTrackLyricsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Lets callers build the use case directly from a repository.
   */
  public static GetTrackLyricsUseCase newInstance(MusicTrackRepository repository) {
    return new GetTrackLyricsUseCase(repository);
  }
}
