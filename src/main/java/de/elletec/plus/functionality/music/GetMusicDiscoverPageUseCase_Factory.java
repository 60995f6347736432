/*
 * Builds GetMusicDiscoverPageUseCase objects from a MusicDiscoverPageRepository provider. Since
 * the constructor is private, create() is the only way to get a factory from outside this class;
 * get() then resolves one repository per call and passes it to newInstance.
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
public final class GetMusicDiscoverPageUseCase_Factory implements Factory<GetMusicDiscoverPageUseCase> {
  private Provider<MusicDiscoverPageRepository> repositoryProvider;

  /**
   * Private, so other classes must go through create().
   */
  private GetMusicDiscoverPageUseCase_Factory(
      Provider<MusicDiscoverPageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetMusicDiscoverPageUseCase_Factory create(
      Provider<MusicDiscoverPageRepository> repositoryProvider) {
    return new GetMusicDiscoverPageUseCase_Factory(repositoryProvider);
  }

  /**
   * Each call asks the provider again and returns a new use case; no result is kept here.
   */
  @Override
  public GetMusicDiscoverPageUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetMusicDiscoverPageUseCase newInstance(MusicDiscoverPageRepository repository) {
    return new GetMusicDiscoverPageUseCase(repository);
  }
}
