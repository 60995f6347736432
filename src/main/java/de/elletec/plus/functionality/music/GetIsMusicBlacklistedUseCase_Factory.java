/*
 * Builds GetIsMusicBlacklistedUseCase objects from a MusicBlacklistRepository provider. A factory
 * comes from create() or the public constructor, and each get() pulls one repository and wraps it
 * in a new use case through newInstance. The factory keeps no instance between calls.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicBlacklistRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetIsMusicBlacklistedUseCase_Factory implements Factory<GetIsMusicBlacklistedUseCase> {
  private Provider<MusicBlacklistRepository> repositoryProvider;

  public GetIsMusicBlacklistedUseCase_Factory(
      Provider<MusicBlacklistRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Does the same as the constructor, giving callers a static entry point that takes only the
   * provider.
   */
  public static GetIsMusicBlacklistedUseCase_Factory create(
      Provider<MusicBlacklistRepository> repositoryProvider) {
    return new GetIsMusicBlacklistedUseCase_Factory(repositoryProvider);
  }

  @Override
  public GetIsMusicBlacklistedUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Usable without any provider when a repository is already at hand.
   */
  public static GetIsMusicBlacklistedUseCase newInstance(MusicBlacklistRepository repository) {
    return new GetIsMusicBlacklistedUseCase(repository);
  }
}
