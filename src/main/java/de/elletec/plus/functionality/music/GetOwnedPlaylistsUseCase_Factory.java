/*
 * Builds GetOwnedPlaylistsUseCase objects from two providers, a MusicPlaylistRepository and a
 * PaginatedFlowCreator. get() resolves both on each call and hands them to newInstance, repository
 * first, which calls the use case constructor.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository;
import de.elletec.plus.functionality.music.utils.PaginatedFlowCreator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOwnedPlaylistsUseCase_Factory implements Factory<GetOwnedPlaylistsUseCase> {
  private Provider<MusicPlaylistRepository> repositoryProvider;

  private Provider<PaginatedFlowCreator> paginatedFlowCreatorProvider;

  /**
   * Both dependencies are resolved fresh per call; any sharing between use cases comes from the
   * providers' scopes.
   */
  @Override
  public GetOwnedPlaylistsUseCase get() {
    return newInstance(repositoryProvider.get(), paginatedFlowCreatorProvider.get());
  }

  public static GetOwnedPlaylistsUseCase newInstance(MusicPlaylistRepository repository,
      PaginatedFlowCreator paginatedFlowCreator) {
    return new GetOwnedPlaylistsUseCase(repository, paginatedFlowCreator);
  }
}
