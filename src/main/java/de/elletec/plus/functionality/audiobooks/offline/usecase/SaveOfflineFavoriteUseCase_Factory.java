/*
 * Provides SaveOfflineFavoriteUseCase objects built from an offline favorite repository and the
 * audiobook offline access-status repository. create or the public constructor keeps both
 * providers. Each get() reads the favorite repository provider first, then the access-status one,
 * and passes both to newInstance, which calls the use case constructor. Every call yields a new
 * use case; the Singleton annotation is scope metadata only.
 */
package de.elletec.plus.functionality.audiobooks.offline.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository;
import de.elletec.plus.functionality.audiobooks.offline.favorite.OfflineFavoriteRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SaveOfflineFavoriteUseCase_Factory implements Factory<SaveOfflineFavoriteUseCase> {
  private Provider<OfflineFavoriteRepository> favoriteRepositoryProvider;

  private Provider<AudiobookOfflineAccessStatusRepository> accessStatusRepositoryProvider;

  public SaveOfflineFavoriteUseCase_Factory(
      Provider<OfflineFavoriteRepository> favoriteRepositoryProvider,
      Provider<AudiobookOfflineAccessStatusRepository> accessStatusRepositoryProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.accessStatusRepositoryProvider = accessStatusRepositoryProvider;
  }

  public static SaveOfflineFavoriteUseCase_Factory create(
      Provider<OfflineFavoriteRepository> favoriteRepositoryProvider,
      Provider<AudiobookOfflineAccessStatusRepository> accessStatusRepositoryProvider) {
    return new SaveOfflineFavoriteUseCase_Factory(favoriteRepositoryProvider, accessStatusRepositoryProvider);
  }

  @Override
  public SaveOfflineFavoriteUseCase get() {
    // If the favorite repository provider throws, the access-status provider is never queried and
    // no use case is created.
    return newInstance(favoriteRepositoryProvider.get(), accessStatusRepositoryProvider.get());
  }

  // Takes already resolved repositories and forwards them unchanged, in the use case constructor's
  // order.
  public static SaveOfflineFavoriteUseCase newInstance(
      OfflineFavoriteRepository favoriteRepository,
      AudiobookOfflineAccessStatusRepository accessStatusRepository) {
    return new SaveOfflineFavoriteUseCase(favoriteRepository, accessStatusRepository);
  }
}
