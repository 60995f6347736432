/*
 * Creates GetAlbumsByArtistUseCase objects from a MusicArtistRepository and a
 * PaginatedFlowCreator. get() draws both from their providers and passes them to newInstance.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicArtistRepository;
import de.elletec.plus.functionality.music.utils.PaginatedFlowCreator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetAlbumsByArtistUseCase_Factory implements Factory<GetAlbumsByArtistUseCase> {
  private Provider<MusicArtistRepository> repositoryProvider;

  private Provider<PaginatedFlowCreator> creatorProvider;

  @Override
  public GetAlbumsByArtistUseCase get() {
    // Both providers are read on each call, and every call yields a newly constructed use case.
    return newInstance(repositoryProvider.get(), creatorProvider.get());
  }

  /**
   * The parameter order is repository, then creator, matching the constructor; the static form
   * needs no factory instance.
   */
  public static GetAlbumsByArtistUseCase newInstance(MusicArtistRepository repository,
      PaginatedFlowCreator creator) {
    return new GetAlbumsByArtistUseCase(repository, creator);
  }
}
