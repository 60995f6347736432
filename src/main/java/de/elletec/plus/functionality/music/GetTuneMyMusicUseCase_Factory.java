/*
 * Builds GetTuneMyMusicUseCase objects: get() resolves a TuneMyMusicRepository from the stored
 * provider and newInstance passes it to the use case constructor.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.TuneMyMusicRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTuneMyMusicUseCase_Factory implements Factory<GetTuneMyMusicUseCase> {
  private Provider<TuneMyMusicRepository> repositoryProvider;

  /**
   * Resolved per call, so each use case gets whatever repository the provider returns at that
   * moment.
   */
  @Override
  public GetTuneMyMusicUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetTuneMyMusicUseCase newInstance(TuneMyMusicRepository repository) {
    return new GetTuneMyMusicUseCase(repository);
  }
}
