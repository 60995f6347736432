/*
 * Builds GetMusicImagePathUseCase objects from a MusicOfflineRepository provider. Either create()
 * or the public constructor stores the provider, and get() resolves one repository per call and
 * turns it into a new use case through newInstance.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMusicImagePathUseCase_Factory implements Factory<GetMusicImagePathUseCase> {
  private Provider<MusicOfflineRepository> repositoryProvider;

  public GetMusicImagePathUseCase_Factory(Provider<MusicOfflineRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Wraps the same provider as the constructor would.
   */
  public static GetMusicImagePathUseCase_Factory create(
      Provider<MusicOfflineRepository> repositoryProvider) {
    return new GetMusicImagePathUseCase_Factory(repositoryProvider);
  }

  @Override
  public GetMusicImagePathUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Lets callers holding a repository skip the provider step entirely.
   */
  public static GetMusicImagePathUseCase newInstance(MusicOfflineRepository repository) {
    return new GetMusicImagePathUseCase(repository);
  }
}
