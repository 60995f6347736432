/*
 * Builds GetFavoriteUseCase instances by taking an offline favorite repository, an online
 * favorites repository and a favorite mapper from three providers and passing them to the use
 * case's constructor. The constructor only stores the providers. Nothing is resolved until get()
 * runs, and each get() call asks every provider once, in the same order as the constructor's
 * arguments.
 */
package de.elletec.plus.functionality.audiobooks.offline.favorite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.favorites.repository.AudiobooksFavoritesRepository;
import de.elletec.plus.functionality.audiobooks.offline.mapper.AudiobookFavoriteMapper;

/**
 * The Singleton scope is only recorded here; get() itself builds a new use case on every call, so
 * any one-instance behaviour has to come from whoever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetFavoriteUseCase_Factory implements Factory<GetFavoriteUseCase> {
  private final Provider<OfflineFavoriteRepository> offlineFavoriteRepositoryProvider;

  private final Provider<AudiobooksFavoritesRepository> audiobooksFavoritesRepositoryProvider;

  private final Provider<AudiobookFavoriteMapper> audiobookFavoriteMapperProvider;

  public GetFavoriteUseCase_Factory(
      Provider<OfflineFavoriteRepository> offlineFavoriteRepositoryProvider,
      Provider<AudiobooksFavoritesRepository> audiobooksFavoritesRepositoryProvider,
      Provider<AudiobookFavoriteMapper> audiobookFavoriteMapperProvider) {
    this.offlineFavoriteRepositoryProvider = offlineFavoriteRepositoryProvider;
    this.audiobooksFavoritesRepositoryProvider = audiobooksFavoritesRepositoryProvider;
    this.audiobookFavoriteMapperProvider = audiobookFavoriteMapperProvider;
  }

  @Override
  public GetFavoriteUseCase get() {
    // Every call resolves all three providers again, so whether the repositories and mapper are
    // shared between use cases depends on how those providers are scoped.
    return newInstance(offlineFavoriteRepositoryProvider.get(), audiobooksFavoritesRepositoryProvider.get(), audiobookFavoriteMapperProvider.get());
  }

  // Lets callers that already hold the three dependencies build the use case without providers;
  // get() goes through here so construction happens in one place.
  public static GetFavoriteUseCase newInstance(OfflineFavoriteRepository offlineFavoriteRepository,
      AudiobooksFavoritesRepository audiobooksFavoritesRepository,
      AudiobookFavoriteMapper audiobookFavoriteMapper) {
    return new GetFavoriteUseCase(offlineFavoriteRepository, audiobooksFavoritesRepository, audiobookFavoriteMapper);
  }
}
