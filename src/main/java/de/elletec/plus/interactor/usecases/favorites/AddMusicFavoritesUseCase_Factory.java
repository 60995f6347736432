/*
 * Creates AddMusicFavoritesUseCase objects for a Dagger graph, handing each one a
 * FavoritesRepository.
 */
package de.elletec.plus.interactor.usecases.favorites;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.interactor.repositories.FavoritesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddMusicFavoritesUseCase_Factory implements Factory<AddMusicFavoritesUseCase> {
  private Provider<FavoritesRepository> repositoryProvider;

  @Override
  public AddMusicFavoritesUseCase get() {
    // One provider read per call, so two get() calls give two separate use case objects.
    return newInstance(repositoryProvider.get());
  }

  // Used by get(); also callable directly when a repository is already at hand, bypassing the
  // provider.
  public static AddMusicFavoritesUseCase newInstance(FavoritesRepository repository) {
    return new AddMusicFavoritesUseCase(repository);
  }
}
