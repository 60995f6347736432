/*
 * Creates GetLatestFavoritedAudiobooksUseCase around a favorites repository taken from its
 * provider. The scope metadata marks the binding as javax.inject.Singleton, but this factory
 * itself calls the constructor again on every get().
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
@ScopeMetadata("javax.inject.Singleton")
public final class GetLatestFavoritedAudiobooksUseCase_Factory implements Factory<GetLatestFavoritedAudiobooksUseCase> {
  private Provider<AudiobooksFavoritesRepository> repositoryProvider;

  @Override
  public GetLatestFavoritedAudiobooksUseCase get() {
    // The repository arrives as the interface type, so whichever implementation is bound to it is
    // the one used.
    return newInstance(repositoryProvider.get());
  }

  public static GetLatestFavoritedAudiobooksUseCase newInstance(
      AudiobooksFavoritesRepository repository) {
    return new GetLatestFavoritedAudiobooksUseCase(repository);
  }
}
