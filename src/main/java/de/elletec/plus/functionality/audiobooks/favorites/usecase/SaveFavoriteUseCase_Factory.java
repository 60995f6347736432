/*
 * Creates SaveFavoriteUseCase around the favorites repository, which is fetched from its provider
 * on each get(). No scope is recorded, so every call builds a new use case.
 */
package de.elletec.plus.functionality.audiobooks.favorites.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.favorites.repository.AudiobooksFavoritesRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SaveFavoriteUseCase_Factory implements Factory<SaveFavoriteUseCase> {
  private Provider<AudiobooksFavoritesRepository> repositoryProvider;

  @Override
  public SaveFavoriteUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Because this method is static, code that already holds a repository can build the use case
   * without the factory.
   */
  public static SaveFavoriteUseCase newInstance(AudiobooksFavoritesRepository repository) {
    return new SaveFavoriteUseCase(repository);
  }
}
