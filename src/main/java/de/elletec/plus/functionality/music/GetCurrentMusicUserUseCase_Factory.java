/*
 * Creates GetCurrentMusicUserUseCase objects from a MusicUserRepository. create() wraps the
 * repository provider in a factory, get() reads that provider, and newInstance calls the use case
 * constructor with the value.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicUserRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetCurrentMusicUserUseCase_Factory implements Factory<GetCurrentMusicUserUseCase> {
  private Provider<MusicUserRepository> repositoryProvider;

  /**
   * The provider is stored rather than resolved, so the repository is not requested until get() is
   * called.
   */
  public GetCurrentMusicUserUseCase_Factory(Provider<MusicUserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Gives the same result as the public constructor, wrapping the given provider in a new factory.
   */
  public static GetCurrentMusicUserUseCase_Factory create(
      Provider<MusicUserRepository> repositoryProvider) {
    return new GetCurrentMusicUserUseCase_Factory(repositoryProvider);
  }

  @Override
  public GetCurrentMusicUserUseCase get() {
    // The repository is fetched again on every call, and each call builds a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static GetCurrentMusicUserUseCase newInstance(MusicUserRepository repository) {
    return new GetCurrentMusicUserUseCase(repository);
  }
}
