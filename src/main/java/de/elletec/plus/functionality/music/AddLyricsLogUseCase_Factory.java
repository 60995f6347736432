/*
 * Creates AddLyricsLogUseCase objects from a MusicLyricsLogsRepository and a CoroutineDispatcher.
 * get() draws both from their providers and passes them to newInstance.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicLyricsLogsRepository;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddLyricsLogUseCase_Factory implements Factory<AddLyricsLogUseCase> {
  private Provider<MusicLyricsLogsRepository> repositoryProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public AddLyricsLogUseCase get() {
    // A new use case is built on every call, so no instance is shared across calls.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * The dispatcher comes second, after the repository, matching the constructor order.
   */
  public static AddLyricsLogUseCase newInstance(MusicLyricsLogsRepository repository,
      CoroutineDispatcher dispatcher) {
    return new AddLyricsLogUseCase(repository, dispatcher);
  }
}
